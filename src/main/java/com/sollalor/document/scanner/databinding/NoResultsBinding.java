/*
 * Wraps the root LinearLayout of R.layout.no_results so callers reach it through the ViewBinding
 * interface; both inflate overloads end in bind, which checks and casts the root.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollalor.document.scanner.R;

public final class NoResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NoResultsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed with attach set to false so it can supply layout parameters;
        // attaching is done separately by addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoResultsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class fails here with ClassCastException.
        return new NoResultsBinding((LinearLayout) rootView);
    }
}
