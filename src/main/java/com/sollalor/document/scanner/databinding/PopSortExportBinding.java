/*
 * Binds the pop_sort_export layout, a LinearLayout root holding three TextViews looked up by id.
 * inflate creates the view and defers to bind. bind requires all three children and otherwise
 * fails with the resource name of the first missing id.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class PopSortExportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sortDate;

    @NonNull
    public final TextView sortName;

    @NonNull
    public final TextView sortSize;

    private PopSortExportBinding(@NonNull LinearLayout rootView, @NonNull TextView sortDate,
            @NonNull TextView sortName, @NonNull TextView sortSize) {
        this.rootView = rootView;
        this.sortDate = sortDate;
        this.sortName = sortName;
        this.sortSize = sortSize;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSortExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSortExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach set to false only to supply layout parameters; addView
        // attaches the view when asked.
        View root = inflater.inflate(R.layout.pop_sort_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSortExportBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor call and landing
        // on the error below.
        missingId: {
            id = R.id.sort_date;
            TextView sortDate = ViewBindings.findChildViewById(rootView, id);
            if (sortDate == null) {
                break missingId;
            }

            id = R.id.sortName;
            TextView sortName = ViewBindings.findChildViewById(rootView, id);
            if (sortName == null) {
                break missingId;
            }

            id = R.id.sortSize;
            TextView sortSize = ViewBindings.findChildViewById(rootView, id);
            if (sortSize == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new PopSortExportBinding((LinearLayout) rootView, sortDate, sortName, sortSize);
        }
        // For example, if sort_date is found but sortName is not, id still holds R.id.sortName,
        // and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
