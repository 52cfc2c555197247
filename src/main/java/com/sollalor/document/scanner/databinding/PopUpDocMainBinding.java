/*
 * Binds the pop_up_doc_main layout, a LinearLayout root with four TextViews for delete, detail,
 * export and rename. Both inflate overloads create the view and pass it to bind. bind looks up
 * each child in order and throws on the first one that is absent, so a returned binding has every
 * field set.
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

public final class PopUpDocMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView export;

    @NonNull
    public final TextView rename;

    private PopUpDocMainBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
            @NonNull TextView detail, @NonNull TextView export, @NonNull TextView rename) {
        this.rootView = rootView;
        this.delete = delete;
        this.detail = detail;
        this.export = export;
        this.rename = rename;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpDocMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpDocMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; the view is attached afterwards by addView
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.pop_up_doc_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpDocMainBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so that on failure it holds the id that was missing.
        int id;
        missingId: {
            // Lookups run in the order delete, detail, export, rename; only the first missing id
            // is reported, even if several are absent.
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.export;
            TextView export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.rename;
            TextView rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            // Casts the root; a root that is not a LinearLayout throws ClassCastException.
            return new PopUpDocMainBinding((LinearLayout) rootView, delete, detail, export, rename);
        }
        // getResourceName turns the numeric id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
