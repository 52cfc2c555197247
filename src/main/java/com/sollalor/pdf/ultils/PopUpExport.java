/*
 * Shows a focusable drop-down menu below an anchor view with four text items. Each item passes a
 * fixed action string to the caller's callback and then closes the menu. The callback runs before
 * dismiss, so the popup is still showing while the caller handles the choice. Each call to
 * setPopUpWindow inflates a fresh layout and replaces the stored window reference.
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

public class PopUpExport {
    /**
     * Kept so that each click listener can dismiss the window it belongs to; reassigned on every
     * setPopUpWindow call.
     */
    PopupWindow mypopupWindow;

    /**
     * Receives one of "RENAME", "SHARE", "DETAIL" or "DELETE" from this menu.
     */
    public interface ItemExportCallback {
        public void callback(String type);
    }

    public void setPopUpWindow(Activity context, View anchor, ItemExportCallback itemExportCallback) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_export, null);

        // The final true makes the window focusable, so it takes touch and key input and closes
        // when the user touches outside it.
        mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tvRename = popupView.findViewById(R.id.rename);
        TextView tvShare = popupView.findViewById(R.id.share);
        TextView tvDetail = popupView.findViewById(R.id.detail);
        TextView tvDelete = popupView.findViewById(R.id.delete);

        tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("RENAME");
                mypopupWindow.dismiss();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("SHARE");
                mypopupWindow.dismiss();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("DETAIL");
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
        // Opens directly below the anchor's bottom-left corner with no offset.
        mypopupWindow.showAsDropDown(anchor);
    }
}
