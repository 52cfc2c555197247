/*
 * Shows the main item menu beside an anchor view, with detail, rename, export and delete entries.
 * Each tap passes a fixed string to the caller and closes the menu. Unlike the other menus, the
 * export entry sends "Exported" in mixed case, so a shared handler must match that exact text. The
 * callback type is the export menu's interface, which lets one listener serve all three menus.
 */
package com.sollalor.pdf.ultils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollalor.document.scanner.R;

public class PopUpItemMain {
    PopupWindow mypopupWindow;

    public interface ItemExportCallback {
        public void callback(String type);
    }

    /**
     * Needs the inflated layout to contain views with the ids detail, rename, export and delete;
     * if an id is missing, findViewById returns null and setting its listener throws.
     */
    public void setPopUpWindow(Activity context, View anchor, PopUpExport.ItemExportCallback itemExportCallback) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_doc_main, null);

        // Wraps its content and takes focus, so touching outside dismisses the menu with no
        // callback.
        mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tvDetail = popupView.findViewById(R.id.detail);
        TextView tvRename = popupView.findViewById(R.id.rename);
        TextView tvExport = popupView.findViewById(R.id.export);
        TextView tvDelete = popupView.findViewById(R.id.delete);

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("DETAIL");
                mypopupWindow.dismiss();
            }
        });

        tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("RENAME");
                mypopupWindow.dismiss();
            }
        });

        tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("Exported");
                mypopupWindow.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("DELETE");
                mypopupWindow.dismiss();
            }
        });

        // Shifted 300 pixels to the left of the anchor's left edge, matching the document manager
        // menu's placement.
        mypopupWindow.showAsDropDown(anchor, -300, 0);
    }
}
