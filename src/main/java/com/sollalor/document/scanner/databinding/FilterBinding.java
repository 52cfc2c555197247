/*
 * Binds R.layout.filter, a ConstraintLayout holding five LinearLayouts (filter1 to filter4 and
 * original) and a Switch named swicth, to public final fields. inflate creates the tree and always
 * calls bind. bind looks up the six views in a fixed order and constructs the binding only when
 * every one is found. The first missing view ends the lookup with a NullPointerException carrying
 * its resource name, so later views are not checked.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

/**
 * Fields are plain references to views inside rootView, so state such as the switch's checked
 * value is read from the view itself.
 */
public final class FilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout filter1;

    @NonNull
    public final LinearLayout filter2;

    @NonNull
    public final LinearLayout filter3;

    @NonNull
    public final LinearLayout filter4;

    @NonNull
    public final LinearLayout original;

    @NonNull
    public final Switch swicth;

    /**
     * Private; bind is its only caller, which guarantees every field is non-null.
     */
    private FilterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout filter1,
            @NonNull LinearLayout filter2, @NonNull LinearLayout filter3,
            @NonNull LinearLayout filter4, @NonNull LinearLayout original,
            @NonNull Switch swicth) {
        this.rootView = rootView;
        this.filter1 = filter1;
        this.filter2 = filter2;
        this.filter3 = filter3;
        this.filter4 = filter4;
        this.original = original;
        this.swicth = swicth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attachment happens through the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.filter1;
            LinearLayout filter1 = ViewBindings.findChildViewById(rootView, id);
            if (filter1 == null) {
                break missingId;
            }

            id = R.id.filter2;
            LinearLayout filter2 = ViewBindings.findChildViewById(rootView, id);
            if (filter2 == null) {
                break missingId;
            }

            id = R.id.filter3;
            LinearLayout filter3 = ViewBindings.findChildViewById(rootView, id);
            if (filter3 == null) {
                break missingId;
            }

            id = R.id.filter4;
            LinearLayout filter4 = ViewBindings.findChildViewById(rootView, id);
            if (filter4 == null) {
                break missingId;
            }

            id = R.id.original;
            LinearLayout original = ViewBindings.findChildViewById(rootView, id);
            if (original == null) {
                break missingId;
            }

            id = R.id.swicth;
            Switch swicth = ViewBindings.findChildViewById(rootView, id);
            if (swicth == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FilterBinding((ConstraintLayout) rootView, filter1, filter2, filter3,
                    filter4, original, swicth);
        }
        // If filter3 is absent, the lookup stops after filter2 and reports "Missing required view
        // with ID: <package>:id/filter3", leaving filter4, original and swicth unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
