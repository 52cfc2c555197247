/*
 * Shows exported files as RecyclerView rows, each with the file name and the file's modification
 * date and size read from disk. Rows come from listExported, which setData replaces and then
 * redraws in full. onBindViewHolder and getItemCount both read that list. Tapping a row calls
 * clickItem. Tapping a row's option button opens a popup menu: printing is handled here, and the
 * other actions go to clickListener with their label.
 */
package com.sollalor.pdf.customadapters

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.document.scanner.databinding.ItemExportBinding
import com.sollalor.pdf.model.Exported
import com.sollalor.pdf.ultils.PdfDocumentAdapter
import com.sollalor.pdf.ultils.ShowFilePopupMenu
import com.sollalor.pdf.ultils.getDateFromLastModified
import com.sollalor.pdf.ultils.getSizebyByte
import java.io.File

class AdapterExported(
    var activity: Activity,
    val clickListener: (Exported, String) -> Unit,
    var clickItem: (Exported) -> Unit,
) :
    ListAdapter<Exported, AdapterExported.ViewHolder>(NoteDiffCallBack()) {
    /**
     * Backing list for every row: position N binds listExported[N], and the item count is its
     * size.
     */
    var listExported = arrayListOf<Exported>()
    class ViewHolder(
        var activity: Activity,
        private val binding: ItemExportBinding,
        val clickListener: (Exported, String) -> Unit,
        val clickItem: (Exported) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: Exported, position: Int) {
            itemView.setOnClickListener {
                clickItem(item)
            }
            // Hides the divider on the first row only, so the list starts without a leading line.
            binding.line.visibility = if (position == 0) View.GONE else View.VISIBLE
            val file = File(item.filePath)
            binding.txtName.text = file.name
            // Selecting the name view lets a marquee-configured TextView scroll long names.
            binding.txtName.isSelected = true
            binding.txtDateSize.text =
                getDateFromLastModified(file) + " | " + getSizebyByte(file.length())
            binding.option.setOnClickListener {
                // Blocks repeated taps while the popup is open; only the else branch below sets it
                // clickable again.
                binding.option.isClickable = false
                // The popup reports the chosen action as a label string.
                activity.ShowFilePopupMenu(binding.option) {
                    when (it) {
                        "RENAME" -> clickListener(item, "RENAME")

                        "PRINT" -> {
                            val printManager =
                                activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val jobName = "Document"
                            try {
                                // Prints the PDF at item.filePath with default attributes and the
                                // fixed job name "Document".
                                printManager.print(
                                    jobName, PdfDocumentAdapter(
                                        activity, item.filePath
                                    ), PrintAttributes.Builder().build()
                                )
                            } catch (e: Exception) {
                                // printing failures are ignored
                            }
                        }

                        "SHARE" -> clickListener(item, "SHARE")
                        "DELETE" -> clickListener(item, "DELETE")
                        "DETAIL" -> clickListener(item, "DETAIL")
                        else -> {
                            binding.option.isClickable = true
                        }
                    }
                }
            }
        }
    }

    class NoteDiffCallBack : DiffUtil.ItemCallback<Exported>() {
        override fun areItemsTheSame(oldItem: Exported, newItem: Exported): Boolean {
            // Rows with the same file path count as the same item.
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: Exported, newItem: Exported): Boolean {
            // Uses data class equality, which for Exported compares only filePath.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val exported = listExported[position]
        holder.bindData(exported, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            activity,
            ItemExportBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener,
            clickItem
        )
    }

    /**
     * Copies data into listExported, so later changes to the caller's list don't affect rows until
     * setData is called again.
     */
    fun setData(data: ArrayList<Exported>) {
        listExported.clear()
        listExported.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listExported.size
    }
}
