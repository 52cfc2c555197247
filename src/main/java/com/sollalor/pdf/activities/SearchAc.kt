/*
 * Runs a search screen in one of two modes, chosen by the "SEARCH" extra: "Main" filters scanned
 * documents from the database, and "Exported" filters exported files from a stored list. In Main
 * mode, a database observer refills mDocuments on each emission. Each emission or keystroke then
 * rebuilds mDocumentsShow with a case-insensitive substring match on the name and notifies the
 * adapter. In Exported mode, each keystroke rereads the stored export list, filters it by file
 * name and hands the result to adapterExported. Both paths end in checkListEmpty, which swaps the
 * list for the no-data view; row actions go through the dialog helpers.
 */
package com.sollalor.pdf.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.sollalor.document.scanner.databinding.ActivitySearchBinding
import com.sollalor.pdf.customadapters.AdapterExported
import com.sollalor.pdf.customadapters.DocumentsAdapter
import com.sollalor.pdf.localdatabase.Document
import com.sollalor.pdf.model.Exported
import com.sollalor.pdf.model.PdfScanner
import com.sollalor.pdf.ultils.dialogDelete
import com.sollalor.pdf.ultils.dialogDetail
import com.sollalor.pdf.ultils.dialogDetailExport
import com.sollalor.pdf.ultils.dialogExportAs
import com.sollalor.pdf.ultils.dialogRename
import com.sollalor.pdf.ultils.getListExport
import com.sollalor.pdf.ultils.listExposrtToJson
import com.sollalor.pdf.ultils.saveImage
import com.sollalor.pdf.ultils.setData
import com.sollalor.pdf.ultils.ShareFile
import com.sollalor.pdf.ultils.showKeyBoard
import com.sollalor.pdf.utils.DatabaseHelper
import com.sollalor.pdf.utils.SavePDf
import com.sollalor.pdf.utils.Utils
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException
import java.util.Locale

class SearchAc : AppCompatActivity() {
    lateinit var binding : ActivitySearchBinding
    lateinit var mDocumentsAdapter: DocumentsAdapter
    /**
     * The list handed to DocumentsAdapter; filterDocuments clears and refills this same instance
     * rather than assigning a new one, then calls notifyDataSetChanged.
     */
    var mDocumentsShow = ArrayList<Document>()
    /**
     * Full result of the latest database emission; filtering only reads from it and never removes
     * from it.
     */
    var mDocuments = ArrayList<Document>()
    lateinit var adapterExported: AdapterExported
    var searchMode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras the safe call yields null, and toString turns it into "null". That
        // matches neither branch, so no list, adapter or text watcher is set up.
        searchMode = intent.extras?.getString("SEARCH").toString()
        when(searchMode){
            "Main" -> {initRcvDocument()}
            "Exported" -> {initRcvExported() }
        }

        binding.searchBar.backSearch.setOnClickListener {
            finish()
        }
        binding.searchBar.imgDelete.visibility = View.GONE
        // Clearing the text fires the mode's text watcher with an empty query, and an empty query
        // is contained in every name, so the full list comes back.
        binding.searchBar.imgDelete.setOnClickListener { binding.searchBar.edt.setText("") }
        showKeyBoard(this, binding.searchBar.edt)
    }

    private fun onSearchMain() {
        binding.searchBar.edt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows the clear icon while there is any text and the search icon only when the
                // field is empty.
                if(binding.searchBar.edt.text.toString() != ""){
                    binding.searchBar.imgDelete.visibility = View.VISIBLE
                    binding.searchBar.imgSearch.visibility = View.GONE

                }else{
                    binding.searchBar.imgDelete.visibility = View.GONE
                    binding.searchBar.imgSearch.visibility = View.VISIBLE
                }
                filterDocuments()
            }


            override fun afterTextChanged(s: Editable?) {
            }

        })
    }
    private fun filterDocuments() {
        mDocumentsShow.clear()
        // Tìm kiếm và thêm các tài liệu vào danh sách
        for (i in 0 until mDocuments.size) {
            // Both sides are lowercased and trimmed of leading and trailing characters up to
            // space. For example, the name " Invoice 2 " becomes "invoice 2", the query "INV "
            // becomes "inv", and the document matches.
            if (mDocuments[i].name.lowercase(Locale.getDefault()).trim { it <= ' ' }.contains(binding.searchBar.edt.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' })) {
                mDocumentsShow.add(mDocuments[i])
            }
        }
        mDocumentsAdapter.notifyDataSetChanged()
        // Runs after every refill, so the no-data view follows both typing and database changes.
        checkListEmpty()
    }
    private fun initRcvDocument(){
        autoUpdateDocuments()
        mDocumentsAdapter = DocumentsAdapter(this, mDocumentsShow) { action, position ->

            when (action) {
                "RENAME" -> {
                    // The document is looked up again by position inside the callback, so the
                    // position must still point to the same document when the dialog returns.
                    val nameF = mDocumentsShow[position].name

                    this@SearchAc.dialogRename(nameF) { newFileName ->
                        // Cập nhật tên tài liệu trong cơ sở dữ liệu
                        DatabaseHelper.updateDocumentName(mDocumentsShow[position].id, newFileName)

                        // Lấy phiên bản mới của tài liệu và cập nhật danh sách
                        val updatedDocument = DatabaseHelper.getDocumentById(mDocumentsShow[position].id)
                        // Only this slot is replaced and no notify call follows here; the next
                        // observer emission rebuilds mDocumentsShow from mDocuments anyway.
                        mDocumentsShow[position] = updatedDocument
                    }
                }
                "Exported" -> {
                    onClickSaveButton(mDocumentsShow[position])
                }
                "DELETE" -> {
                    this@SearchAc.dialogDelete {
                        // Only the database row is deleted here; the shown list changes only when
                        // the observer registered in autoUpdateDocuments delivers new data.
                        DatabaseHelper.deleteDocument(mDocumentsShow[position].id)

                    }
                }
                "DETAIL" ->{
                    this@SearchAc.dialogDetail(mDocumentsShow[position])

                }
            }
        }

        binding.rcv.setHasFixedSize(true)
        binding.rcv.adapter = mDocumentsAdapter
        onSearchMain()
    }
    /**
     * Each branch reads only the state its mode created: adapterExported exists only when
     * searchMode is "Exported".
     */
    fun checkListEmpty() {
        when (searchMode) {
            "Exported" -> {

                // Reads the adapter's own list, which holds the last filtered result passed to
                // setData.
                if (adapterExported.listExported.size == 0) {
                    binding.rcv.visibility = View.GONE
                    binding.ctNoData.visibility = View.VISIBLE
                } else {
                    binding.rcv.visibility = View.VISIBLE
                    binding.ctNoData.visibility = View.GONE
                }
            }

            "Main" -> {
                if (mDocumentsShow.size == 0) {
                    binding.rcv.visibility = View.GONE
                    binding.ctNoData.visibility = View.VISIBLE
                } else {
                    binding.rcv.visibility = View.VISIBLE
                    binding.ctNoData.visibility = View.GONE
                }
            }
        }
    }
    private fun onClickSaveButton(doc: Document){

        // Both branches call saveDocument, so the outcome does not depend on the SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveDocument(doc)

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saveDocument(doc)
        }
    }
    private fun saveDocument(doc: Document) {
        this@SearchAc.dialogExportAs { dialog, format, nameDocument ->
            if (format == "PDF") {
                SavePDf().savePdf(
                    this@SearchAc,
                    doc,
                    nameDocument,
                    object : SavePDf.CallSavePdf {
                        // The export dialog is dismissed only on success; on failure nothing runs
                        // and the dialog stays open.
                        override fun SaveSucc() {

                            dialog.dismiss()
                        }

                        override fun SaveFail() {

                        }
                    })
            } else if (format == "JPG") {
                // The JPG path saves every page of the document, fetched by its id, and does not
                // dismiss the dialog itself.
                val listImage = DatabaseHelper.getAllPagesOfDocument(doc.id)
                saveImage(listImage,doc)
            }
        }
    }
    private fun initRcvExported(){
        adapterExported = AdapterExported(
            this@SearchAc,
            { exported, action ->
                val f = File(exported.filePath)
                when (action) {
                    "RENAME" -> {
                        val currentData = this@SearchAc.getListExport()
                        val itemToRemove = Exported(f.path)
                        // The position is taken before removal so the renamed entry goes back into
                        // the same slot. For example, renaming b in [a, b, c] gives position 1,
                        // then [a, c], then [a, b', c].
                        val position = currentData.indexOf(itemToRemove)

                        currentData.remove(Exported(f.path))

                        this@SearchAc.dialogRename("${f.name}") { newName ->
                            val originFile = File(f.path)
                            val parentDirectory = f.parentFile
                            // The dialog is shown the full file name, but ".pdf" is appended to
                            // whatever is entered. For example, "scan.pdf" renamed to "report"
                            // becomes "report.pdf" in the same folder.
                            val newFile = File(parentDirectory.absolutePath, "$newName.pdf")
                            newFile.parentFile.mkdirs()
                            // A taken name or a failed move changes nothing.
                            try {
                                FileUtils.moveFile(originFile, newFile)
                            } catch (e: IOException) {
                                // The earlier removal from currentData exists only in memory, so
                                // returning here skips setData and the save, and the old entry
                                // stays in the adapter and in storage.
                                Utils.showToast(this@SearchAc, "Fail to rename file", Toast.LENGTH_SHORT)
                                return@dialogRename
                            }

                            currentData.add(position, Exported(newFile.path))
                            adapterExported.setData(currentData)

                            val jsonArray = listExposrtToJson(currentData)!!
                            // Writes the reordered list back under the "Exported" key, keeping the
                            // stored order in step with what the adapter shows.
                            setData(this@SearchAc, "Exported", jsonArray)
                        }
                    }

                    "SHARE" -> {
                        this@SearchAc.ShareFile(f)
                    }

                    "DELETE" ->
                        this@SearchAc.dialogDelete {

                            // The entry is removed from the stored list, then the file is deleted,
                            // then the whole stored list is reloaded without the current query
                            // applied.
                            PdfScanner.deleteExported(this@SearchAc, f)
                            f.delete()
                            adapterExported.setData(this@SearchAc.getListExport())
                            checkListEmpty()
                        }

                    "DETAIL" ->
                        this@SearchAc.dialogDetailExport(f)

                }
            }
        ) { itemSelected ->
            val intent = Intent(this, PDFReader::class.java)
            // Tapping a row opens PDFReader on the exported file's path.
            intent.putExtra("PREVIEW_PDF_EXPORT", itemSelected.filePath)
            startActivity(intent)
        }
        // Starts with the full stored list, before any text has been typed.
        adapterExported.setData(getListExport())
        binding.rcv.adapter = adapterExported
        checkListEmpty()
        onSearchExport()
    }
    private fun onSearchExport() {
        binding.searchBar.edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters the freshly read stored list rather than the adapter's current one, so
                // deleting characters widens the result again. For example, "rep" then "re" can
                // bring back "receipt.pdf".
                val filteredList = this@SearchAc.getListExport().filter { exported ->
                    val fileName = File(exported.filePath).name.lowercase(Locale.getDefault()).trim { it <= ' ' }
                    val searchText = binding.searchBar.edt.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    fileName.contains(searchText)
                }

                // A new ArrayList is built from the filter result for each keystroke.
                adapterExported.setData(ArrayList(filteredList))
                checkListEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
    private fun autoUpdateDocuments() {
        // Each database update refills the shown list through the current query.
        val observer = Observer<List<Document>> { documents ->
            mDocuments.clear()
            mDocuments.addAll(documents)
            filterDocuments()
        }
        // The observer is registered with DatabaseHelper together with this activity. It runs
        // filterDocuments, which reads mDocumentsAdapter, so the adapter must be assigned before
        // the first emission arrives.
        DatabaseHelper.getAllDocumentsLive(this, observer)

    }
}
