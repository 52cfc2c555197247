/*
 * Binds R.layout.dialog_processing, a FrameLayout root holding one ProgressBar, to a typed object.
 * inflate builds the view tree and always ends in bind. bind looks up the progress bar under the
 * root and either wraps both in a new instance or throws a NullPointerException naming the id when
 * the bar is absent.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class DialogProcessingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar editImage1ProgressBar;

    private DialogProcessingBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar editImage1ProgressBar) {
        this.rootView = rootView;
        this.editImage1ProgressBar = editImage1ProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attachToParent controls the addView below, so true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProcessingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.edit_image1_progress_bar;
            ProgressBar editImage1ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (editImage1ProgressBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new DialogProcessingBinding((FrameLayout) rootView, editImage1ProgressBar);
        }
        // Only one lookup exists, so id here is always edit_image1_progress_bar, reported as
        // "Missing required view with ID: <package>:id/edit_image1_progress_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
