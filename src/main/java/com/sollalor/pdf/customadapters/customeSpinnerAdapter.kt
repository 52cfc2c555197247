/*
 * Supplies a spinner with one row per string of list, and the string itself is the item. The
 * position doubles as the item id, and list is read on every call, so changes to it show once the
 * spinner refreshes.
 */
package com.sollalor.pdf.customadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.sollalor.document.scanner.databinding.CustomeSpinnerBinding

/**
 * Spinner adapter showing each string in a custome_spinner row.
 */
class customeSpinnerAdapter(val context: Context, val list: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is bound again instead of inflated, and inflating with
        // attachToRoot false leaves adding the row to the spinner. BaseAdapter's default
        // getDropDownView calls this method too, so the open list shows the same rows.
        val binding = if (convertView == null) {
            CustomeSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            CustomeSpinnerBinding.bind(convertView)
        }
        binding.txt.text = list[position]
        return binding.root
    }
}
