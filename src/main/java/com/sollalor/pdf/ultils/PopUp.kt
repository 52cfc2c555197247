/*
 * Builds three icon popup menus anchored to a view, each reporting the chosen action to a callback
 * as a fixed string key. Callers compare these keys verbatim, spelling included. Each menu also
 * sends a key when it closes: an empty string for the first two, "NOMAL" for the document-manager
 * menu.
 */
package com.sollalor.pdf.ultils

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.sollalor.document.scanner.R

fun Context.ShowFilePopupMenu(view : View, callback: (String) -> Unit) {
    // The Holo popup style is applied explicitly, so the menu's look does not follow the app
    // theme.
    val popup = PopupMenu(this, view, android.R.style.Widget_Holo_PopupMenu)
    // setForceShowIcon exists only from API 29, and without it PopupMenu hides item icons.
    popup.setForceShowIcon(true)
    popup.menu.add(R.string.details).setIcon(R.drawable.ic_detail).setOnMenuItemClickListener {
        // Returning true marks the click as handled, so the menu performs no further default
        // handling.
        callback.invoke("DETAIL")
        true
    }
    popup.menu.add(R.string.rename).setIcon(R.drawable.ic_rename).setOnMenuItemClickListener {
        callback.invoke("RENAME")
        true
    }
    popup.menu.add(R.string.share).setIcon(R.drawable.ic_share_popup).setOnMenuItemClickListener {
        callback.invoke("SHARE")
        true
    }
    popup.menu.add(R.string.Print).setIcon(R.drawable.ic_print_popup).setOnMenuItemClickListener {
        callback.invoke("PRINT")
        true
    }
    popup.menu.add(R.string.delete).setIcon(R.drawable.ic_delete_popup).setOnMenuItemClickListener {
        callback.invoke("DELETE")
        true
    }
    popup.show()
    // PopupMenu also dismisses after an item click, so a click delivers its key first and then
    // this empty string.
    popup.setOnDismissListener{
        callback.invoke("")
    }
}

fun Context.ShowFilePopupItemMain(view : View,callback: (String) -> Unit) {
    val popup = PopupMenu(this, view, android.R.style.Widget_Holo_PopupMenu)
    popup.setForceShowIcon(true)
    popup.menu.add(R.string.details).setIcon(R.drawable.ic_detail).setOnMenuItemClickListener {
        callback.invoke("DETAIL")
        true
    }
    popup.menu.add(R.string.rename).setIcon(R.drawable.ic_rename).setOnMenuItemClickListener {
        callback.invoke("RENAME")
        true
    }
    popup.menu.add(R.string.export).setIcon(R.drawable.ic_export_popup).setOnMenuItemClickListener {
        // This key is mixed case, unlike the upper-case keys of the other items, and callers must
        // match it exactly.
        callback.invoke("Exported")
        true
    }

    popup.menu.add(R.string.delete).setIcon(R.drawable.ic_delete_popup).setOnMenuItemClickListener {
        callback.invoke("DELETE")
        true
    }
    popup.show()
    popup.setOnDismissListener{
        callback.invoke("")
    }
}

fun Context.ShowFilePopupDocManager(view : View, callback: (String) -> Unit) {
    val popup = PopupMenu(this, view, android.R.style.Widget_Holo_PopupMenu)
    popup.setForceShowIcon(true)
    // The key is spelled "PREVIOS" and must be matched in that form.
    popup.menu.add(R.string.move_to_previous).setIcon(R.drawable.ic_pervios).setOnMenuItemClickListener {
        callback.invoke("PREVIOS")
        true
    }
    popup.menu.add(R.string.move_to_next).setIcon(R.drawable.ic_next).setOnMenuItemClickListener {
        callback.invoke("NEXT")
        true
    }
    popup.menu.add(R.string.delete).setIcon(R.drawable.ic_delete_popup).setOnMenuItemClickListener {
        callback.invoke("DELETE")
        true
    }
    popup.show()
    popup.setOnDismissListener{
        // This menu reports dismissal as "NOMAL", not the empty string used by the other two
        // menus.
        callback.invoke("NOMAL")
    }
}
