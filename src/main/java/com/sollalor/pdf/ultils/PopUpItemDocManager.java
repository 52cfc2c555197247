/*
 * Shows a three-item drop-down menu beside an anchor view, sending "PREVIOS", "NEXT" or "DELETE"
 * to the caller and closing after each choice. It follows the same inflate, bind and show sequence
 * as the export menu. It also takes that menu's callback type, so one listener can serve both
 * menus by switching on the string.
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

public class PopUpItemDocManager {

    PopupWindow mypopupWindow;

    public interface ItemExportCallback {
        public void callback(String type);
    }

    /**
     * The string sent for the first item is "PREVIOS", so callers matching on it must use that
     * literal.
     */
    public void setPopUpWindow(Activity context, View anchor, PopUpExport.ItemExportCallback itemExportCallback) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_doc_manager, null);

        // Focusable, like the export menu, so a touch outside closes it without any callback.
        mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tvPrevious = popupView.findViewById(R.id.previos);
        TextView tvNext = popupView.findViewById(R.id.next);
        TextView tvDelete = popupView.findViewById(R.id.delete);

        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("PREVIOS");
                mypopupWindow.dismiss();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExportCallback.callback("NEXT");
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

        // The x offset of -300 pixels places the menu's left edge 300 pixels to the left of the
        // anchor's left edge, directly below the anchor.
        mypopupWindow.showAsDropDown(anchor, -300, 0);
    }
}
