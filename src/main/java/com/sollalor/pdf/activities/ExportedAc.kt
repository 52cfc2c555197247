/*
 * Shows a list of PDF files in one of two modes chosen by the checkbox. Unchecked, it shows the
 * list read by getListExport. Checked, it shows every .pdf found by walking external storage with
 * getAllPDF. Both modes feed the same AdapterExported, whose item events and clicks come back to
 * the lambdas built in onCreate; rename and delete edit adapter.listExported, and a rename also
 * rewrites the saved list stored as JSON under "Exported". onResume reloads the current mode each
 * time the screen returns, asking for file permission before a storage scan and answered in
 * onRequestPermissionsResult. A popup menu sorts the shown list by name, size or date, keeping the
 * next direction under the "SORT" key.
 */
package com.sollalor.pdf.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.sollalor.document.scanner.R
import com.sollalor.document.scanner.databinding.ActivityExportedBinding
import com.sollalor.pdf.customadapters.AdapterExported
import com.sollalor.pdf.model.Exported
import com.sollalor.pdf.model.PdfScanner
import com.sollalor.pdf.ultils.PDFPermistion
import com.sollalor.pdf.ultils.checkPermissionFileManager
import com.sollalor.pdf.ultils.dialogDelete
import com.sollalor.pdf.ultils.dialogDetailExport
import com.sollalor.pdf.ultils.dialogRename
import com.sollalor.pdf.ultils.getData
import com.sollalor.pdf.ultils.getListExport
import com.sollalor.pdf.ultils.listExposrtToJson
import com.sollalor.pdf.ultils.requestPermission
import com.sollalor.pdf.ultils.setData
import com.sollalor.pdf.ultils.ShareFile
import com.sollalor.pdf.ultils.showDialogLoading
import com.sollalor.pdf.utils.AppPDFUtils
import com.sollalor.pdf.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ExportedAc: AppCompatActivity() {
    /**
     * Created in onCreate; its listExported is the list on screen, which sort, rename and delete
     * edit in place before handing a copy back through setData.
     */
    lateinit var adapter: AdapterExported;
    lateinit var binding: ActivityExportedBinding;
    /**
     * True while the saved export list is shown and false in whole-storage mode; every branch that
     * switches mode sets it.
     */
    var isExportedListShown = false;
    /**
     * Built by setPopUpWindow, which onCreate calls before the menu button's listener can show it.
     */
    lateinit var mypopupWindow: PopupWindow;

    private val readExtStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;

    val PDF_DATA = "PDF_DATA";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportedBinding.inflate(layoutInflater);
        setContentView(binding.root);

        // The first lambda gets an item and an event name; the file is rebuilt from the item's
        // filePath for every event.
        adapter = AdapterExported(this, { it, event ->
            val file = File(it.filePath);
            when(event) {
                "RENAME" -> {
                    // The saved list is read when the dialog opens, before any name is chosen.
                    val list = getListExport()
                    dialogRename(file.name) {
                        // indexOf finds the file only when an Exported built from the same path
                        // compares equal; -1 means the file is not in the saved list, such as a
                        // file seen only through the whole-storage scan.
                        val index = list.indexOf(Exported(file.path));
                        val oldFile = File(file.path);
                        // The new file stays in the same folder with .pdf appended to the entered
                        // name, so entering scan1 for /docs/report.pdf gives /docs/scan1.pdf.
                        val renamedFile = File(file.parentFile.absolutePath, "$it.pdf");
                        renamedFile.parentFile.mkdirs();
                        // A taken name or a failed rename changes nothing.
                        if (renamedFile.exists() || !oldFile.renameTo(renamedFile)) {
                            Utils.showToast(this, "Fail to rename file", Toast.LENGTH_SHORT)
                            return@dialogRename
                        }
                        // A saved file's new entry takes the old one's slot, so the saved order
                        // holds; the edited list is then written back as JSON under "Exported".
                        if (index != -1) {
                            list.remove(Exported(file.path));
                            list.add(index, Exported(renamedFile.path));
                            // With the box checked the whole-storage list stays, with the file
                            // renamed in its slot.
                            if (binding.checkBox.isChecked) {
                                val shown = adapter.listExported
                                shown[shown.indexOf(Exported(file.path))] = Exported(renamedFile.path)
                                adapter.setData(ArrayList(shown))
                            } else {
                                adapter.setData(list);
                            }
                            val listJson = listExposrtToJson(list);
                            setData(this, "Exported", listJson!!);
                        }
                        else {
                            // A file outside the saved list changes only the shown list; nothing
                            // is stored.
                            val list = adapter.listExported;
                            val index = list.indexOf(Exported(file.path));
                            list.remove(Exported(file.path));
                            list.add(index, Exported(renamedFile.path))
                            val arrayList = arrayListOf<Exported>()
                            arrayList.addAll(list)
                            adapter.setData(arrayList);
                        }
                        // The header names the mode and counts what the adapter now holds, e.g. 7
                        // entries in saved mode read PDF Export ( 7 files).
                        if (binding.checkBox.isChecked) {
                            isExportedListShown = false;
                            binding.txtNum.text = "ALL PDF ( ${adapter.listExported.size} files)"
                        } else {
                            binding.txtNum.text = "PDF Export ( ${adapter.listExported.size} files)"
                        }
                    }
                }

                "SHARE" -> {
                    ShareFile(file)
                }
                "DELETE" -> {
                    // After confirmation the entry leaves the shown list,
                    // PdfScanner.deleteExported is given the file, and the file is removed from
                    // disk; the adapter then gets a copy of the list.
                    dialogDelete {
                        val listExported = adapter.listExported;
                        listExported.remove(Exported(file.path));
                        PdfScanner.deleteExported(this, file);
                        file.delete();
                        val arrayList = arrayListOf<Exported>();
                        arrayList.addAll(listExported)
                        adapter.setData(arrayList)
                        // Deleting the last entry swaps the list for the empty-state view.
                        checkListEmpty()
                        if (binding.checkBox.isChecked) {
                            isExportedListShown = false;
                            binding.txtNum.text = "ALL PDF ( ${adapter.listExported.size} files)"
                        } else {
                            binding.txtNum.text = "PDF Export ( ${adapter.listExported.size} files)"
                        }
                    };
                }
                "DETAIL" -> {
                    dialogDetailExport(file)
                }
            }
        }, {

            // The second lambda handles a plain item click, opening PDFReader with the path under
            // PREVIEW_PDF_EXPORT.
            val intent = Intent(this, PDFReader::class.java)
            intent.putExtra("PREVIEW_PDF_EXPORT", it.filePath)
            startActivity(intent)
        })

        binding.rcv.adapter = adapter

        binding.back.setOnClickListener {
            finish();
        }

        // Programmatic changes to isChecked, in onResume and onRequestPermissionsResult, also land
        // here whenever the checked state actually changes.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, b ->
            if (!binding.checkBox.isChecked) {
                isExportedListShown = true;
                val list = getListExport()
                adapter.setData(list)
                checkListEmpty()
                binding.txtNum.text = "PDF Export ( ${list.size} files)"
            } else {
                isExportedListShown = false;
                // Checked: the scan runs inside the PDFPermistion callback, under a loading dialog
                // that the Loaded report dismisses. The same scan-and-display block appears in
                // onRequestPermissionsResult and onResume, so a change to one needs the others.
                PDFPermistion(this, { granted ->
                    showDialogLoading { dialog ->
                        getAllPDF { loader ->
                            lifecycleScope.launch {
                                runOnUiThread {
                                    // Loading reports only update the progress row; only the
                                    // Loaded report replaces the adapter list and closes the
                                    // dialog, while the header count is refreshed on both.
                                    if (loader.state == PDFSelectActivity.State.Loading) {
                                        binding.llLoading.visibility = View.VISIBLE
                                        binding.tvLoading.text = "Found ${loader.data.size} files"
                                    } else {
                                        binding.llLoading.visibility = View.GONE
                                        val list = ArrayList(loader.data.map { Exported(it) })
                                        adapter.setData(list)
                                        checkListEmpty()
                                        dialog.dismiss()
                                    }
                                    binding.txtNum.text = "ALL PDF ( ${loader.data.size} files)"
                                }
                            }
                        }
                    }
                });
            }
        };

        binding.search.setOnClickListener {
            // SearchAc is told its source with SEARCH set to "Exported".
            startActivity(Intent(this, SearchAc::class.java).also {
                it.putExtras(Bundle().also {
                    it.putString("SEARCH", "Exported")
                });
            })
        }

        setPopUpWindow();

        binding.menu.setOnClickListener {
            // The popup drops below the menu button, shifted 300 pixels to the right.
            mypopupWindow.showAsDropDown(it, 300, 0)
        }




    }

    /**
     * One progress or final report from getAllPDF; data holds absolute file paths.
     */
    data class Loader(var state: PDFSelectActivity.State, var data: List<String>)

    /**
     * Walks all of external storage on a background coroutine of this activity, which ends when the
     * activity is destroyed. The callback runs off the main thread and callers must switch to the
     * UI thread themselves. Every Loader gets the same growing list, so a progress report may show
     * a larger size by the time the UI reads it. For example, 50 PDFs give progress at 24 and 48,
     * then Loaded with 50. With no PDFs, only the Loaded call fires, with an empty list.
     */
    fun getAllPDF(callback: (loader: Loader) -> Unit) {
        /**
         * A single list shared by every report, written only by the scanning coroutine.
         */
        val datas = ArrayList<String>()
        lifecycleScope.launch(Dispatchers.Default) {
            // Starts at the external storage root; walk visits folders top-down through every
            // level below it.
            val rootFile = File(Environment.getExternalStorageDirectory().absolutePath)
            rootFile.walk().apply {
                // ensureActive inside the filter lets cancellation stop the walk between entries.
                // Only regular files whose extension is exactly pdf count, so Report.PDF is
                // skipped.
                filter { ensureActive(); it.isFile && it.extension == "pdf" }.forEach {
                    datas.add(it.absolutePath)
                    // report progress every 24 files found
                    if (datas.size % 24 == 0)
                        callback(Loader(PDFSelectActivity.State.Loading, datas))
                }
                // A cancelled walk throws from ensureActive, so no Loaded report follows it.
                callback(Loader(PDFSelectActivity.State.Loaded, datas))
            }
        }
    }

    fun setPopUpWindow(){
        val layoutInflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = layoutInflater.inflate(R.layout.pop_sort_export, null)
        val sortName = contentView.findViewById<View>(R.id.sortName)
        val sortSize = contentView.findViewById<View>(R.id.sortSize)
        val sortDate = contentView.findViewById<View>(R.id.sort_date)
        // A focusable popup sized by its inflated layout.
        mypopupWindow = PopupWindow(
            contentView,
             ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT,
            true)

        // An empty SORT value becomes SORTAZ, so the first name tap sorts A to Z.
        if(getData(this, "SORT") == ""){
            setData(this, "SORT", "SORTAZ")
        }

        // The stored value names the order the next tap applies: SORTAZ sorts ascending by file
        // name and stores SORTZA; any other value sorts descending and stores SORTAZ. Names
        // compare as plain strings, so Zeta.pdf comes before alpha.pdf.
        sortName.setOnClickListener {
            if(getData(this, "SORT")=="SORTAZ"){
                setData(this, "SORT", "SORTZA")
                val list = adapter.listExported;
                // sortBy reorders the adapter's own list in place and is stable, so entries with
                // equal keys keep their order.
                list.sortBy { File(it.filePath).name }
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list)
                adapter.setData(arrayList)
            }
            else {
                setData(this, "SORT", "SORTAZ")
                val list = adapter.listExported;
                list.sortBy { File(it.filePath).name }
                // Descending comes from sorting ascending then reversing, so entries with equal
                // names end up in the reverse of their prior order.
                list.reverse()
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list);
                adapter.setData(arrayList);
            }
            mypopupWindow.dismiss()
        }

        // Size works the same way on byte length: a stored SORT_SIZE_B sorts smallest first and
        // stores SORT_SIZE_S; any other value sorts largest first. SORT is shared by all three
        // buttons, so after a name sort the first size tap orders files of 10, 300 and 50 bytes as
        // 300, 50, 10.
        sortSize.setOnClickListener {
            if(getData(this, "SORT")=="SORT_SIZE_B"){
                setData(this, "SORT", "SORT_SIZE_S")
                val list = adapter.listExported;
                // File.length gives 0 for a missing file, so such an entry sorts as an empty file.
                list.sortBy { File(it.filePath).length() }
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list);
                adapter.setData(arrayList)
            }
            else {
                setData(this, "SORT", "SORT_SIZE_B")
                val list = adapter.listExported;
                list.sortBy { File(it.filePath).length() }
                list.reverse()
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list)
                adapter.setData(arrayList)
            }
            mypopupWindow.dismiss()
        }


        // TimeL sorts oldest first and stores TimeF; any other value puts the newest first and
        // stores TimeL. A missing file's lastModified is 0, which places it as the oldest.
        sortDate.setOnClickListener {
            if(getData(this, "SORT")=="TimeL"){
                setData(this, "SORT", "TimeF")
                val list = adapter.listExported;
                list.sortBy { File(it.filePath).lastModified() }
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list);
                adapter.setData(arrayList)
            }
            else {
                setData(this, "SORT", "TimeL")
                val list = adapter.listExported;
                list.sortBy { File(it.filePath).lastModified() }
                list.reverse()
                val arrayList = arrayListOf<Exported>()
                arrayList.addAll(list)
                adapter.setData(arrayList);
            }
            mypopupWindow.dismiss()
        }
    }

    /**
     * Shows either the list or the empty-state view, judged by the adapter's current size; loads
     * and deletes call it after setData.
     */
    fun checkListEmpty(){
        if(adapter.listExported.size == 0) {
            binding.rcv.visibility = View.GONE
            binding.ctNoData.visibility = View.VISIBLE
        } else {
            binding.rcv.visibility = View.VISIBLE
            binding.ctNoData.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 101, the read request from onResume, is answered here; the result for the 102
        // write request passes through with no action.
        when (requestCode) {
            101 -> {
                // A denial, or an empty result array as when the request is cancelled, shows a
                // toast. A grant checks the box again, whose listener scans; a box already
                // checked scans here.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppPDFUtils.showToast(this, "Need Permissions for loading images", Toast.LENGTH_SHORT, Gravity.CENTER)
                } else if (!binding.checkBox.isChecked) {
                    binding.checkBox.isChecked = true
                } else {
                    // The scan starts here because setting isChecked to the value it already has
                    // does not call the listener.
                    showDialogLoading { dialog ->
                        getAllPDF { loader ->
                            lifecycleScope.launch {
                                runOnUiThread {
                                    if (loader.state == PDFSelectActivity.State.Loading) {
                                        binding.llLoading.visibility = View.VISIBLE
                                        binding.tvLoading.text = "Found ${loader.data.size} files"
                                    } else {
                                        binding.llLoading.visibility = View.GONE
                                        val list = ArrayList(loader.data.map { Exported(it) })
                                        adapter.setData(list)
                                        checkListEmpty()
                                        dialog.dismiss()
                                    }
                                    binding.txtNum.text = "ALL PDF ( ${loader.data.size} files)"
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume();
        // onCreate sets no list, so this also makes the first load; each return to the screen
        // reloads the current mode, picking up renames or deletions made elsewhere.
        if (!binding.checkBox.isChecked) {
            isExportedListShown = true;
            val list = getListExport()
            adapter.setData(list)
            checkListEmpty()
            binding.txtNum.text = "PDF Export ( ${list.size} files)"
        } else {
            isExportedListShown = false;
            // Without file permission the box is unchecked, which fires its listener and shows the
            // saved list, and then permission is requested: through requestPermission(11) on
            // Android 11 and up, otherwise as runtime requests 101 and 102.
            if (!checkPermissionFileManager()) {
                binding.checkBox.isChecked = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestPermission(11);
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(readExtStoragePermission), 101)
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                }
            } else {
                // With permission, every resume in whole-storage mode walks storage again under a
                // new loading dialog.
                showDialogLoading { dialog ->
                    getAllPDF { loader ->
                        lifecycleScope.launch {
                            runOnUiThread {
                                if (loader.state == PDFSelectActivity.State.Loading) {
                                    binding.llLoading.visibility = View.VISIBLE
                                    binding.tvLoading.text = "Found ${loader.data.size} files"
                                } else {
                                    binding.llLoading.visibility = View.GONE
                                    val list = ArrayList(loader.data.map { Exported(it) })
                                    adapter.setData(list)
                                    checkListEmpty()
                                    dialog.dismiss()
                                }
                                binding.txtNum.text = "ALL PDF ( ${loader.data.size} files)"
                            }
                        }
                    }
                }
            }
        }
    }
}
