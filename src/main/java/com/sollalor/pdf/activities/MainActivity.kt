/*
 * Shows the user's scanned documents in a list kept in step with a live database query, and starts
 * the flows that create new documents from the camera, a PDF or the gallery. The observer in
 * autoUpdateDocuments copies each emitted list into mDocuments, which is used for name clash
 * checks, and into mDocumentsShow, which backs the adapter, then reapplies the sort order stored
 * under "SORT". The popup menu's two entries toggle that stored order. To create a document, the
 * add button checks permissions, showDialogCreat starts a child activity, and its result in
 * onActivityResult leads to createNewDocument. That method turns the buffered images into database
 * pages and opens PageManagerActivity.
 */
package com.sollalor.pdf.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.module.activities.DialogRateAndReview
import app.module.utils.MyCache
import app.module.utils.elog
import app.module.utils.sollalorAskExitApp
import app.module.utils.sollalorDialogLoadAndShowAdInterstitial
import app.module.utils.sollalorInitReturnAppAd
import app.module.utils.sollalorLoadAndShowAdInLayout

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sollalor.document.scanner.R
import com.sollalor.document.scanner.databinding.ActivityMainBinding
import com.sollalor.pdf.App
import com.sollalor.pdf.customadapters.DocumentsAdapter
import com.sollalor.pdf.localdatabase.Document
import com.sollalor.pdf.ultils.checkPermissionFileManager
import com.sollalor.pdf.ultils.dialogDelete
import com.sollalor.pdf.ultils.dialogDetail
import com.sollalor.pdf.ultils.dialogExportAs
import com.sollalor.pdf.ultils.dialogRename
import com.sollalor.pdf.ultils.getData
import com.sollalor.pdf.ultils.requestPermision
import com.sollalor.pdf.ultils.requestPermission
import com.sollalor.pdf.ultils.saveImage
import com.sollalor.pdf.ultils.setData
import com.sollalor.pdf.ultils.showDialogConfirmRequest
import com.sollalor.pdf.ultils.showDialogDocsCreateFrom
import com.sollalor.pdf.utils.BufferedImagesHelper
import com.sollalor.pdf.utils.DatabaseHelper
import com.sollalor.pdf.utils.ExtractImagesListener
import com.sollalor.pdf.utils.PdfToImages
import com.sollalor.pdf.utils.SavePDf
import com.sollalor.pdf.utils.SortComparator

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Random

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var mDocumentsAdapter: DocumentsAdapter
    lateinit var mypopupWindow: PopupWindow
    /**
     * Kept as a field so the PDF import in onActivityResult can show it and createNewDocument can
     * dismiss it later.
     */
    var progressDialog: ProgressDialog? = null
    private val readExtStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * The same list instance is handed to DocumentsAdapter, so it is sorted and refilled in place
     * and then followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    var mDocumentsShow: ArrayList<Document> = ArrayList()
    /**
     * Raw copy of the last list from the live query, in emission order; only isDocNameAvailable
     * reads it.
     */
    var mDocuments = ArrayList<Document>()
    private val cameraPermission = Manifest.permission.CAMERA


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before autoUpdateDocuments, because the observer registered there uses
        // mDocumentsAdapter, which initView assigns.
        initView()
        autoUpdateDocuments()

        sollalorInitReturnAppAd(this, "au:return_app_full")
        sollalorLoadAndShowAdInLayout(this, "au:home_top_small", binding.llAdTop)
        sollalorLoadAndShowAdInLayout(this, "au:home_bottom_small", binding.llAdBottom)
        // On the first onCreate the flag is only stored; from the next onCreate on, the rating
        // dialog is shown each time.
        if (MyCache.getBooleanValueByName(this, "is_app_opened", false)) {
            DialogRateAndReview().showDialogRateAndFeedback(this) {}
        } else {
            MyCache.putBooleanValueByName(this, "is_app_opened", true)
        }
    }

    override fun onBackPressed() {
        // The exit callback calls finishAffinity both on the object it receives and on this
        // activity.
        sollalorAskExitApp(this, "au:exit_app_medium", 1500L) {
            it.finishAffinity()
            finishAffinity()
        }
    }

    private fun initView() {
        binding.apply {
            tlBar.imgSearch.visibility = View.VISIBLE
            tlBar.imgMenu.visibility = View.VISIBLE
            imgAdd.setOnClickListener {
                // Camera permission is checked first and storage second. On API 30 and up,
                // checkPermissionFileManager decides. Below that, WRITE then READ external storage
                // are requested in a chain, both with code 111, whose denial is handled in
                // onRequestPermissionsResult. If the camera is refused, nothing happens.
                Dexter.withContext(this@MainActivity).withPermissions(cameraPermission).withListener(object :
                    MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (this@MainActivity.checkPermissionFileManager()) showDialogCreat()
                                else showDialogConfirmRequest(this@MainActivity) {
                                    this@MainActivity.requestPermission(111)
                                }

                            } else this@MainActivity.requestPermision(Manifest.permission.WRITE_EXTERNAL_STORAGE, 111) {
                                this@MainActivity.requestPermision(readExtStoragePermission, 111) { showDialogCreat() }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        list: List<PermissionRequest>, permissionToken: PermissionToken
                    ) {
                        // Continuing lets the system prompt appear again without a custom
                        // rationale screen.
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
            }

            // The callback dispatches on an action string, and position indexes mDocumentsShow as
            // currently sorted.
            mDocumentsAdapter = DocumentsAdapter(this@MainActivity, mDocumentsShow) { action, position ->
                when (action) {
                    "Exported" -> {
                        onClickSaveButton(mDocumentsShow[position!!])
                    }

                    "DELETE" -> {
                        // Only the database row is deleted here; mDocumentsShow changes only when
                        // the observer in autoUpdateDocuments receives a new list.
                        this@MainActivity.dialogDelete {
                            DatabaseHelper.deleteDocument(mDocumentsShow[position!!].id)
                        }
                    }

                    "DETAIL" -> {
                        this@MainActivity.dialogDetail(mDocumentsShow[position!!])
                    }

                    "RENAME" -> {
                        this@MainActivity.dialogRename(mDocumentsShow[position!!].name) {
                            DatabaseHelper.updateDocumentName(mDocumentsShow[position!!].id, it)
                            // Replaces the shown entry with a fresh copy read back from the
                            // database, so the item carries the new name.
                            mDocumentsShow[position] = DatabaseHelper.getDocumentById(mDocumentsShow[position!!].id)
                        }
                    }
                }
            }
            rcv.setHasFixedSize(true)
            rcv.adapter = mDocumentsAdapter


            btnSetting.setOnClickListener {
                sollalorDialogLoadAndShowAdInterstitial(this@MainActivity, "au:home_click_settings") {
                    startActivity(
                        Intent(
                            this@MainActivity, SettingAc::class.java
                        )
                    )
                }

            }
            // Assigns mypopupWindow, which the menu click below needs, and applies the stored sort
            // once.
            setPopUpWindow()
            tlBar.imgMenu.setOnClickListener {
                // Drops the popup below the menu icon, shifted 300 pixels to the right.
                mypopupWindow.showAsDropDown(it, 300, 0)
            }
            tlBar.imgSearch.setOnClickListener {
                val intent = Intent(this@MainActivity, SearchAc::class.java)
                val bundle = Bundle()
                // SearchAc receives the key "SEARCH" with the value "Main".
                bundle.putString("SEARCH", "Main")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            btnExported.setOnClickListener {
                sollalorDialogLoadAndShowAdInterstitial(this@MainActivity, "au:home_click_export") {
                    startActivity(
                        Intent(
                            this@MainActivity, ExportedAc::class.java
                        )
                    )
                }

            }
        }
    }

    /**
     * Camera results return with request code 1 and PDF results with 101. The gallery path uses
     * code 5; all three are handled in onActivityResult.
     */
    private fun showDialogCreat() {
        this@MainActivity.showDialogDocsCreateFrom { from ->
            when (from) {
                "CAMERA" -> {
                    val mIntent = Intent(this@MainActivity, CameraActivity::class.java)
                    startActivityForResult(mIntent, 1)
                }

                "PDF" -> {
                    val mIntent = Intent(this@MainActivity, PDFSelectActivity::class.java)
                    startActivityForResult(mIntent, 101)
                }

                "GALLERY" -> openGalleryWithPermissions()
            }
        }
    }


    private fun onClickSaveButton(doc: Document) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            saveDocument(doc)
            return
        }
        saveDocument(doc)
    }

    private fun saveDocument(doc: Document) {
        this@MainActivity.dialogExportAs { dialog, format, fileName ->
            if (format == "PDF") {
                SavePDf().savePdf(this@MainActivity, doc, fileName, object : SavePDf.CallSavePdf {
                    override fun SaveSucc() {
                        dialog.dismiss()
                    }

                    override fun SaveFail() {}
                })
            } else if (format == "JPG") {
                val allPagesOfDocument = DatabaseHelper.getAllPagesOfDocument(doc.id)
                this@MainActivity.saveImage(allPagesOfDocument, doc)
            }
        }
    }


    private fun openGalleryWithPermissions() {
        elog("openGalleryWithPermissions")
        openGallery()
    }

    /**
     * Picked URIs are decoded into bitmaps by App.ProcessGalleryUris. An empty result starts
     * nothing.
     */
    private fun openGallery() {
        TedImagePicker.with(this@MainActivity).startMultiImage(object : OnMultiSelectedListener {
            override fun onSelected(uriList: List<Uri>) {
                elog("slect", uriList.size)
                App.ProcessGalleryUris(this@MainActivity, uriList, contentResolver, object :
                    App.ProcessGalleryUris.OnProcessGalleryDoneListener {
                    override fun onProcessGalleryDone(imagesList: MutableList<Bitmap>) {
                        if (imagesList.size > 0) {
                            // Clearing first matters because createNewDocument turns every
                            // buffered image into a page, so leftovers from an earlier capture
                            // would join this document. Each bitmap is passed as both arguments.
                            BufferedImagesHelper.clearBufferedImages()
                            for (bitmap in imagesList) {
                                BufferedImagesHelper.addImageToBuffer(
                                    bitmap, bitmap
                                )
                            }
                            startActivityForResult(
                                Intent(this@MainActivity, CapturedImagesActivity::class.java), 5
                            )
                        }
                    }
                }).execute()
            }
        })
    }

    /**
     * Builds the sort popup. When getData returns an empty string for "SORT", "SORTAZ" is stored
     * as the default before the first sort.
     */
    fun setPopUpWindow() {
        val layoutInflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.pop_up_main, null)
        val sortName = popupView.findViewById<View>(R.id.sortName)
        val sortDate = popupView.findViewById<View>(R.id.sort_date)
        // The last argument makes the popup focusable.
        mypopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        if (getData(this, "SORT") == "") {
            setData(this, "SORT", "SORTAZ")
        }
        sort()
        // The name entry flips between A–Z and Z–A. Only a stored "SORTAZ" leads to descending;
        // any other value, such as "TimeF", leads to ascending and stores "SORTAZ".
        sortName.setOnClickListener { view: View? ->
            if (getData(this, "SORT") == "SORTAZ") {
                Collections.sort(mDocumentsShow, SortComparator.SortByDocNameDescending())
                setData(this, "SORT", "SORTZA")
            } else {
                Collections.sort(mDocumentsShow, SortComparator.SortByDocNameAscending())
                setData(this, "SORT", "SORTAZ")
            }
            mDocumentsAdapter.notifyDataSetChanged()
            mypopupWindow.dismiss()
        }
        sortDate.setOnClickListener {
            // The mapping is the same as in sort(): "TimeF" means newest-created first and "TimeL"
            // means oldest first. A stored "TimeL" switches to descending; anything else,
            // including a name order, switches to ascending.
            if (getData(this@MainActivity, "SORT") == "TimeL") {
                Collections.sort(mDocumentsShow, SortComparator.SortByCreatedDescending())
                setData(this@MainActivity, "SORT", "TimeF")
            } else {
                Collections.sort(mDocumentsShow, SortComparator.SortByCreatedAscending())
                setData(this@MainActivity, "SORT", "TimeL")
            }
            mDocumentsAdapter.notifyDataSetChanged()
            mypopupWindow.dismiss()
        }
    }

    /**
     * Reorders mDocumentsShow in place by the stored key. An unknown value leaves the order
     * unchanged. It does not notify the adapter, so callers must do that.
     */
    fun sort() {
        when (getData(this, "SORT")) {
            "SORTAZ" -> Collections.sort(mDocumentsShow, SortComparator.SortByDocNameAscending())
            "SORTZA" -> Collections.sort(mDocumentsShow, SortComparator.SortByDocNameDescending())
            "TimeF" -> Collections.sort(mDocumentsShow, SortComparator.SortByCreatedDescending())
            "TimeL" -> Collections.sort(mDocumentsShow, SortComparator.SortByCreatedAscending())
        }
    }

    /**
     * The timestamp uses the 12-hour "hh" pattern without an AM/PM marker, so names made twelve
     * hours apart can clash. Each clash appends another random int, which may be negative, to the
     * previous candidate, so the name grows until it is free among mDocuments.
     */
    private fun getNewDocumentName(): String {
        val title = "Document " + SimpleDateFormat(
            "yyyy-MM-dd hh.mm.ss", Locale.getDefault()
        ).format(Calendar.getInstance().time)
        val random = Random()
        var newDocName = title
        while (!isDocNameAvailable(newDocName)) {
            newDocName = newDocName + random.nextInt()
        }
        return newDocName
    }

    /**
     * A linear scan with exact, case-sensitive equality over the last observed list.
     */
    private fun isDocNameAvailable(newDocName: String): Boolean {
        for (d in mDocuments) {
            if (d.name == newDocName) return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both the WRITE and READ requests use code 111, so this runs for either result, and only
        // below API 30. A denied first result reopens the confirm dialog and restarts the chain. A
        // granted or empty result goes straight to the create dialog.
        if (requestCode == 111 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // WRITE_EXTERNAL_STORAGE denied: explain and ask again
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showDialogConfirmRequest(this@MainActivity) {
                    this@MainActivity.requestPermision(Manifest.permission.WRITE_EXTERNAL_STORAGE, 111) {
                        this@MainActivity.requestPermision(readExtStoragePermission, 111) {
                            showDialogCreat()
                        }
                    }
                }
            } else showDialogCreat()

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result (code 1) or code 4 creates the document from whatever is in the image
        // buffer.
        if ((requestCode == 1 || requestCode == 4) && resultCode == RESULT_OK) {
            createNewDocument()
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Non-cancelable so the user waits for the page extraction; createNewDocument
            // dismisses it.
            progressDialog = ProgressDialog(this@MainActivity)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setMessage("Loading...")
            progressDialog!!.setTitle("Document from PDF")
            progressDialog!!.show()
            val updateViewTask =
                PdfToImages(this@MainActivity, PDFSelectActivity.PDF_SELECTED, object : ExtractImagesListener {
                    override fun extractionStarted() {}
                    override fun updateProgress(content: String) {
                        progressDialog!!.setMessage("High quality page output: $content....")
                    }

                    override fun updateView(noOfFiles: Int, files: ArrayList<String>) {
                        createNewDocument()
                    }

                    override fun resetView() {}
                })
            updateViewTask.execute()
        }
        // A gallery result returns from CapturedImagesActivity with code 5.
        if ((requestCode == 2 || requestCode == 5) && resultCode == RESULT_OK) {
            createNewDocument()
        }
    }

    /**
     * Creates the document row, then adds one page per buffered image in buffer order, with its
     * original path, modified path and corners. It relies on the child flow having filled
     * BufferedImagesHelper before returning.
     */
    private fun createNewDocument() {
        val newDocName = getNewDocumentName()
        val newDoc = DatabaseHelper.createDocument(newDocName)
        for (bufferedImage in BufferedImagesHelper.getBufferedImages()) {
            DatabaseHelper.createPage(
                newDoc,
                bufferedImage.originalImagePath,
                bufferedImage.modifiedImagePath,
                bufferedImage.corners
            )
        }


        // The new document is stored as the current one before PageManagerActivity opens.
        App.setCurrentDocument(newDoc)
        // UI work is posted to the main thread whatever thread calls this, since it is also
        // reached from the PdfToImages callback. The dialog is dismissed only if the PDF path
        // created and still shows it.
        runOnUiThread {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            }
            val openCurrentDoc = Intent(this@MainActivity, PageManagerActivity::class.java)
            startActivity(openCurrentDoc)
        }
    }

    private fun autoUpdateDocuments() {
        val observer = Observer<List<Document>> { list ->
            mDocuments.clear()
            mDocuments.addAll(list)
            // The refill is put in the stored sort order, so the choice holds across updates and
            // restarts.
            mDocumentsShow.clear()
            mDocumentsShow.addAll(list)
            sort()
            mDocumentsAdapter.notifyDataSetChanged()
            checkListEmpty()
        }

        DatabaseHelper.getAllDocumentsLive(this, observer)
    }


    override fun onResume() {
        super.onResume()
        try {
            if (mDocumentsAdapter != null) {
                // Drops the adapter's bitmap cache and redraws on each return to this screen, then
                // rechecks the empty state; any exception here is ignored.
                mDocumentsAdapter.invalidateBitmapCache()
                mDocumentsAdapter.notifyDataSetChanged()
                checkListEmpty()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Swaps the empty-state view and the list by the size of mDocumentsShow; zero shows ctNoData
     * and hides rcv.
     */
    private fun checkListEmpty() {
        if (mDocumentsShow.size == 0) {
            binding.ctNoData.visibility = View.VISIBLE
            binding.rcv.visibility = View.GONE
        } else {
            binding.ctNoData.visibility = View.GONE
            binding.rcv.visibility = View.VISIBLE
        }
    }
}
