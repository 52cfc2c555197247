/*
 * Binds the file-options dialog layout to typed fields. inflate turns R.layout.dialog_file_options
 * into a view tree, bind looks up two dividers and three buttons beneath that root, and the
 * private constructor stores them. Both inflate overloads end in bind, so every instance comes
 * from one lookup pass in which each view must exist. If a view is absent, the pass stops with a
 * NullPointerException naming that view's id. Callers read the buttons as public final fields and
 * get the root through getRoot.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

/**
 * Holds direct view references so callers skip repeated findViewById calls; every field is set
 * once in the constructor and never reassigned.
 */
public final class DialogFileOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dialogFileOptionsDivider1;

    @NonNull
    public final View dialogFileOptionsDivider2;

    @NonNull
    public final Button dialogFileOptionsJpegButton;

    @NonNull
    public final Button dialogFileOptionsLongImageButton;

    @NonNull
    public final Button dialogFileOptionsPdfButton;

    private DialogFileOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogFileOptionsDivider1, @NonNull View dialogFileOptionsDivider2, @NonNull Button dialogFileOptionsJpegButton, @NonNull Button dialogFileOptionsLongImageButton, @NonNull Button dialogFileOptionsPdfButton) {
        this.rootView = rootView;
        this.dialogFileOptionsDivider1 = dialogFileOptionsDivider1;
        this.dialogFileOptionsDivider2 = dialogFileOptionsDivider2;
        this.dialogFileOptionsJpegButton = dialogFileOptionsJpegButton;
        this.dialogFileOptionsLongImageButton = dialogFileOptionsLongImageButton;
        this.dialogFileOptionsPdfButton = dialogFileOptionsPdfButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens separately
        // below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_file_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileOptionsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.dialog_file_options_divider_1;
            View dialogFileOptionsDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogFileOptionsDivider1 == null) {
                break missingId;
            }

            id = R.id.dialog_file_options_divider_2;
            View dialogFileOptionsDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogFileOptionsDivider2 == null) {
                break missingId;
            }

            id = R.id.dialog_file_options_jpeg_button;
            Button dialogFileOptionsJpegButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogFileOptionsJpegButton == null) {
                break missingId;
            }

            id = R.id.dialog_file_options_long_image_button;
            Button dialogFileOptionsLongImageButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogFileOptionsLongImageButton == null) {
                break missingId;
            }

            id = R.id.dialog_file_options_pdf_button;
            Button dialogFileOptionsPdfButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogFileOptionsPdfButton == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogFileOptionsBinding((ConstraintLayout) rootView, dialogFileOptionsDivider1,
                    dialogFileOptionsDivider2, dialogFileOptionsJpegButton, dialogFileOptionsLongImageButton,
                    dialogFileOptionsPdfButton);
        }
        // getResourceName gives the package:type/entry form, so a missing second divider reports
        // "Missing required view with ID: <package>:id/dialog_file_options_divider_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
