/*
 * Binds the pop_up_main layout, a LinearLayout root with the two TextViews sortDate and sortName.
 * inflate creates the view and passes it to bind. bind needs both children and otherwise throws
 * with the name of the missing id.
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

public final class PopUpMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sortDate;

    @NonNull
    public final TextView sortName;

    private PopUpMainBinding(@NonNull LinearLayout rootView, @NonNull TextView sortDate,
            @NonNull TextView sortName) {
        this.rootView = rootView;
        this.sortDate = sortDate;
        this.sortName = sortName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.pop_up_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpMainBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error can name the missing view.
        int id;
        missingId: {
            // If sort_date is missing, sortName is never looked up and the message names sort_date
            // alone.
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

            // A root that is not a LinearLayout throws ClassCastException here.
            return new PopUpMainBinding((LinearLayout) rootView, sortDate, sortName);
        }
        // getResourceName gives the full resource name of the id recorded above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
