/*
 * Binds the pop_up_doc_manager layout, a LinearLayout root with delete, next and previos
 * TextViews. inflate creates the view without attaching it through the inflater and hands it to
 * bind. bind resolves each child by id and throws NullPointerException naming the first one
 * missing.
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

public final class PopUpDocManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView previos;

    private PopUpDocManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
            @NonNull TextView next, @NonNull TextView previos) {
        this.rootView = rootView;
        this.delete = delete;
        this.next = next;
        this.previos = previos;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpDocManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpDocManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it set layout parameters, while attaching stays under the
        // control of attachToParent.
        View root = inflater.inflate(R.layout.pop_up_doc_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpDocManagerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that failed.
        int id;
        // A break from this block skips the constructor and reaches the throw below.
        missingId: {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            // For example, if delete and next are found but previos is absent, id now equals
            // R.id.previos, so the message carries that resource name.
            id = R.id.previos;
            TextView previos = ViewBindings.findChildViewById(rootView, id);
            if (previos == null) {
                break missingId;
            }

            // A root of another class fails here with ClassCastException.
            return new PopUpDocManagerBinding((LinearLayout) rootView, delete, next, previos);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
