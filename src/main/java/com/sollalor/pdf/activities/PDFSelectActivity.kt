/*
 * Lists the device's PDF files for picking one, from a cached path list or from a fresh scan of
 * external storage. getAllPDF delivers Loader snapshots through a callback, and onCreate switches
 * each one to the main thread before handing it to checkData. checkData shows progress for Loading
 * snapshots; for Loaded ones it saves the paths back to the cache, copies them into searchs and
 * rebuilds the adapter over that list. Searching and sorting both rewrite searchs or loader.data
 * in place and then refresh the adapter. Picking a file either opens PDFReader or stores the path
 * in PDF_SELECTED and finishes with RESULT_OK.
 */
package com.sollalor.pdf.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.document.scanner.databinding.ItemPdfFileBinding
import com.sollalor.document.scanner.databinding.PdfSelectActivityBinding
import com.sollalor.pdf.ultils.ContexthideSoftKeyBoard
import app.module.utils.MyCache
import com.sollalor.pdf.ultils.getData
import com.sollalor.pdf.ultils.getDateFromLastModified
import com.sollalor.pdf.ultils.getSizebyByte
import com.sollalor.pdf.ultils.setData
import com.sollalor.pdf.utils.FileHelper
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PDFSelectActivity : AppCompatActivity() {
    /**
     * Bound in onCreate before any listener is attached, so every later callback may use it.
     */
    lateinit var pdfSelectActivityBinding: PdfSelectActivityBinding
    lateinit var pdfAdaptor: PDFAdaptor
    lateinit var progressDialog: ProgressDialog
    /**
     * Cache key under which the found paths are stored as JSON between visits.
     */
    val PDF_DATA = "PDF_DATA"
    private lateinit var loader: Loader
    /**
     * The list the adapter shows: the full list after a load, or the filtered subset during a
     * search. It is mutated in place, so every change must be followed by notifyDataSetChanged,
     * which checkEmpty does.
     */
    var searchs: MutableList<String> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        pdfSelectActivityBinding = PdfSelectActivityBinding.inflate(layoutInflater)
        setContentView(pdfSelectActivityBinding.root)
        progressDialog = ProgressDialog(this)

        // The first load either answers at once from the cache or starts a background scan.
        pdfSelectActivityBinding.swiperefresh.isRefreshing = false
        getAllPDF {
            lifecycleScope.launch(Dispatchers.Main) {
                checkData(it)
            }
        }

        pdfSelectActivityBinding.imBack.setOnClickListener {
            onBackPressed()
        }

        // Writing "[]" empties the cache, so getAllPDF finds no cached paths and walks storage
        // again instead of returning the old list.
        pdfSelectActivityBinding.swiperefresh.setOnRefreshListener {
            MyCache.putStringValueByName(this, PDF_DATA, "[]")
            searchs.clear()
            // After the clear, this redraws the adapter with an empty list while the new scan
            // runs.
            checkEmpty()
            getAllPDF {
                lifecycleScope.launch(Dispatchers.Main) {
                    checkData(it)
                }
            }
        }

        // Opening search swaps the toolbar for the search bar. The clear button stays hidden until
        // text is typed.
        pdfSelectActivityBinding.search.setOnClickListener {
            pdfSelectActivityBinding.searchxxx.visibility = View.VISIBLE
            pdfSelectActivityBinding.searchBar.imgDelete.visibility = View.GONE
            pdfSelectActivityBinding.bar.visibility = View.GONE
        }
        pdfSelectActivityBinding.searchBar.imgDelete.setOnClickListener {
            pdfSelectActivityBinding.searchBar.edt.setText("")
        }
        pdfSelectActivityBinding.searchBar.backSearch.setOnClickListener {
            pdfSelectActivityBinding.searchxxx.visibility = View.GONE
            pdfSelectActivityBinding.bar.visibility = View.VISIBLE
            searchs.clear()
            checkEmpty()
            // Rerunning checkData with the full loader puts the unfiltered list back in the
            // adapter, once the first scan has delivered one.
            if (::loader.isInitialized) checkData(loader)

            ContexthideSoftKeyBoard(pdfSelectActivityBinding.searchBar.edt)
        }

        setPopUpWindow()
        pdfSelectActivityBinding.menu.setOnClickListener {
            // The popup opens below the menu button, shifted 300 px to the right, once there is
            // a list to sort.
            if (::loader.isInitialized) mypopupWindow.showAsDropDown(it, 300, 0)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkData(data: Loader) {
        if (data.state == State.Loading) {

            pdfSelectActivityBinding.llLoading.visibility = View.VISIBLE
            // Example: the scan reports at 24 and 48 files, so the label reads "Found 24 files"
            // and then "Found 48 files".
            pdfSelectActivityBinding.tvLoading.text = "Found ${data.data.size} files"
            pdfSelectActivityBinding.swiperefresh.isRefreshing = true
        } else {
            MyCache.putStringValueByName(
                this, PDF_DATA, FileHelper.toJSON(
                    data.data.toList()
                )
            )
            pdfSelectActivityBinding.swiperefresh.isRefreshing = false
            pdfSelectActivityBinding.llLoading.visibility = View.GONE
            loader = data
            searchs.clear()
            searchs.addAll(data.data)
            pdfAdaptor =
                PDFAdaptor(this, searchs, {
                    startActivity(
                        Intent(
                            this, PDFReader::class.java
                        ).apply {
                            putExtra("PREVIEW_PDF_EXPORT", it)
                        }
                    )
                }) {
                    // The add-page button stores the chosen path in the shared PDF_SELECTED field
                    // and returns RESULT_OK before closing.
                    PDF_SELECTED = it
                    setResult(RESULT_OK)
                    finish()
                }
            pdfSelectActivityBinding.rcvPdfs.adapter = pdfAdaptor

            pdfSelectActivityBinding.searchBar.edt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Each keystroke refilters against the full loader list, so deleting
                    // characters brings back entries an earlier query removed.
                    findPDF(s.toString())
                    if (s.toString() != "") {
                        pdfSelectActivityBinding.searchBar.imgDelete.visibility = View.VISIBLE
                    } else {
                        pdfSelectActivityBinding.searchBar.imgDelete.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            checkEmpty()
        }
    }

    private fun checkEmpty() {
        // Emptiness is judged on the full list, not the search results, so a search with no
        // matches still shows the list area. Before the first scan result there is nothing to judge.
        if (!::loader.isInitialized) return
        if (loader.data.size > 0) {
            pdfSelectActivityBinding.imPdfEmpty.visibility = View.GONE
            pdfSelectActivityBinding.swiperefresh.visibility = View.VISIBLE
        } else {
            pdfSelectActivityBinding.imPdfEmpty.visibility = View.VISIBLE
            pdfSelectActivityBinding.swiperefresh.visibility = View.GONE
        }
        // Both branches end here because searchs is changed in place, and the adapter holds that
        // same list.
        pdfAdaptor.notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring test on the file name only, not the folder.
     * Example: the query "rep" matches "/x/Report.pdf" but not "/rep/a.pdf". An empty query
     * matches every file.
     */
    private fun findPDF(query: String) {
        // text cho search
        searchs.clear()
        // Relies on loader being set, which holds because this is only reached through the
        // listener that checkData attaches after assigning it.
        searchs.addAll(loader.data.filter { File(it).name.lowercase().contains(query.lowercase()) })

        // With a non-empty query the icon changes, and tapping it clears the text. Clearing
        // retriggers onTextChanged, which restores the full list.
        if (query.isEmpty()) pdfSelectActivityBinding.searchBar.imgSearch.setImageResource(com.sollalor.document.scanner.R.drawable.ic_search)
        else pdfSelectActivityBinding.searchBar.imgSearch.setImageResource(com.sollalor.document.scanner.R.drawable.ic_share)

        pdfSelectActivityBinding.searchBar.imgSearch.setOnClickListener {
            pdfSelectActivityBinding.searchBar.edt.setText("")
        }
        checkEmpty()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getAllPDF(onResult: (Loader) -> Unit) {
        val cachedPaths =
            FileHelper.fromJSON(MyCache.getStringValueByName(this, PDF_DATA))
        // A missing cache entry or "[]" both lead to a fresh scan.
        if (!cachedPaths.isNullOrEmpty()) {
            onResult(Loader(State.Loaded, cachedPaths))
        } else {
            // The scan belongs to this activity and ends when it is destroyed.
            lifecycleScope.launch(Dispatchers.Default) {
                val datas: MutableList<String> = mutableListOf()
                File(Environment.getExternalStorageDirectory().absolutePath).walk().filter {
                    // Throws CancellationException once lifecycleScope is cancelled, stopping the
                    // directory walk at the next entry.
                    ensureActive()
                    // The extension test is case-sensitive, so "A.PDF" is not picked up.
                    it.isFile && it.extension == "pdf"
                }.forEach {
                    datas.add(it.absolutePath)
                    // Every snapshot passes the same growing list. Example: with 50 PDFs, Loading
                    // is reported at 24 and 48, then Loaded with all 50.
                    if (datas.size % 24 == 0) onResult(Loader(State.Loading, datas))
                }
                onResult(Loader(State.Loaded, datas))
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field, so code outside this class can read the chosen path after
         * RESULT_OK.
         */
        @JvmField
        var PDF_SELECTED = ""

    }

    /**
     * Couples a scan state with the path list. Sorting reorders data in place, so the change also
     * shows up in anything else holding that list.
     */
    data class Loader(var state: State, var data: MutableList<String>)
    enum class State {
        Loading, Loaded
    }

    class PDFAdaptor(
        var context: Context,
        val pdfs: List<String>,
        val itemClick: (path: String) -> Unit,
        val addPageClick: (path: String) -> Unit,
    ) : RecyclerView.Adapter<PDFFileHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDFFileHolder {
            return PDFFileHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    com.sollalor.document.scanner.R.layout.item_pdf_file, parent, false
                )
            )

        }

        /**
         * Picks the unit from the base-1024 logarithm and divides by that power. Example: 1536
         * gives log10(1536)/log10(1024) ≈ 1.06, which truncates to 1, so 1536/1024 = 1.5 and the
         * result is "1.5 kB". Zero or negative sizes return "0".
         */
        fun readableFileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(
                size / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }

        @SuppressLint("CheckResult")
        override fun onBindViewHolder(holder: PDFFileHolder, position: Int) {
            val pdfFile = File(pdfs[position])
            // Rows are numbered from 1 in the current list order, so numbers shift after a sort or
            // filter.
            holder.stt.text = "${position + 1}"
            holder.tv_name.text = pdfFile.name
            holder.tv_name.isSelected = true
            holder.tvInfor.text =
                "${getDateFromLastModified(pdfFile)} | ${getSizebyByte(File(pdfs[position]).length())}"
            // Both callbacks receive the absolute path, not the list index.
            holder.root.setOnClickListener { itemClick(pdfFile.absolutePath) }
            holder.icAddPage.setOnClickListener { addPageClick(pdfFile.absolutePath) }
        }

        override fun getItemCount(): Int {
            return pdfs.size
        }

    }

    class PDFFileHolder(item: ViewDataBinding) : RecyclerView.ViewHolder(item.root) {
        /**
         * The cast holds because onCreateViewHolder always inflates item_pdf_file.
         */
        var itemPdfFileBinding: ItemPdfFileBinding = item as ItemPdfFileBinding
        var stt: TextView = itemPdfFileBinding.stt
        var tv_name: TextView = itemPdfFileBinding.tvName
        var tvInfor: TextView = itemPdfFileBinding.tvInfor
        var icAddPage: ImageView = itemPdfFileBinding.icAddPage
        var root: View = itemPdfFileBinding.root

    }

    //pop up
    lateinit var mypopupWindow: PopupWindow
    fun setPopUpWindow() {
        val inflater =
            applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the popup window supplies its own container.
        val view = inflater.inflate(com.sollalor.document.scanner.R.layout.pop_sort_export, null)

        val sortName = view.findViewById<View>(com.sollalor.document.scanner.R.id.sortName)
        val sortSize = view.findViewById<View>(com.sollalor.document.scanner.R.id.sortSize)
        val sortDate = view.findViewById<View>(com.sollalor.document.scanner.R.id.sort_date)

        // Created as focusable, so it takes input focus while shown.
        mypopupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        // The first run starts the toggle state at "SORTAZ".
        if (getData(this, "SORT") == "") setData(this, "SORT", "SORTAZ")
        // Each tap flips the stored SORT value and the direction together. From "SORTAZ" it sorts
        // ascending by name; from any other value it sorts descending. The new order is then
        // pushed through checkData, which rebuilds the list and saves it to the cache.
        sortName.setOnClickListener {
            if (getData(this, "SORT") == "SORTAZ") {
                setData(this, "SORT", "SORTZA")
                loader.data.sortBy { s -> File(s).name }
                searchs.clear()
                checkEmpty()
                checkData(this.loader)
            } else {
                setData(this, "SORT", "SORTAZ")
                loader.data.sortBy { s -> File(s).name }
                // sortBy is stable and reverse runs after it, so files with equal names end up in
                // reverse of their ascending order.
                loader.data.reverse()
                searchs.clear()
                checkEmpty()
                checkData(this.loader)
            }

            mypopupWindow.dismiss()
        }
        // Size sorting uses File.length at tap time. Files that no longer exist read as 0, so they
        // land at one end of the list.
        sortSize.setOnClickListener {
            if (getData(this, "SORT") == "SORT_SIZE_B") {
                setData(this, "SORT", "SORT_SIZE_S")
                loader.data.sortBy { s -> File(s).length() }
                searchs.clear()
                checkEmpty()
                checkData(this.loader)
            } else {
                setData(this, "SORT", "SORT_SIZE_B")
                loader.data.sortBy { s -> File(s).length() }
                searchs.clear()
                loader.data.reverse()
                checkEmpty()
                checkData(this.loader)
            }
            mypopupWindow.dismiss()
        }
        // The date toggle works the same way on lastModified. From "TimeL" it sorts oldest first;
        // otherwise it sorts newest first.
        sortDate.setOnClickListener {
            if (getData(this, "SORT") == "TimeL") {
                setData(this, "SORT", "TimeF")
                loader.data.sortBy { s -> File(s).lastModified() }
                searchs.clear()
                checkEmpty()
                checkData(this.loader)
            } else {
                setData(this, "SORT", "TimeL")
                loader.data.sortBy { s -> File(s).lastModified() }
                searchs.clear()
                loader.data.reverse()
                checkEmpty()
                checkData(this.loader)
            }
            mypopupWindow.dismiss()
        }
    }

}
