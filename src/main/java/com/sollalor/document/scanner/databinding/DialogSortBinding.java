/*
 * Binds the sort dialog layout: six RadioButtons for creation time, document name and modified
 * time, each in an inc and a dec variant, plus the RadioGroup, all under a LinearLayout root.
 * inflate builds R.layout.dialog_sort and always hands the root to bind. bind resolves the seven
 * views in a fixed order and constructs the object only when each one is present. The first absent
 * view stops the lookup and throws a NullPointerException carrying its resource name. Callers read
 * the buttons and the group as public final fields; nothing is stored beyond these references.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

/**
 * Fields hold view references only, so a radio button's checked state lives in the view and must
 * be read there.
 */
public final class DialogSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton dialogSortCreationTimeDecRadioButton;

    @NonNull
    public final RadioButton dialogSortCreationTimeIncRadioButton;

    @NonNull
    public final RadioButton dialogSortDocumentNameDecRadioButton;

    @NonNull
    public final RadioButton dialogSortDocumentNameIncRadioButton;

    @NonNull
    public final RadioButton dialogSortModifiedTimeDecRadioButton;

    @NonNull
    public final RadioButton dialogSortModifiedTimeIncRadioButton;

    @NonNull
    public final RadioGroup dialogSortRadioGroup;

    /**
     * Private constructor; bind is its only caller, so every field is non-null by the time an
     * instance exists.
     */
    private DialogSortBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton dialogSortCreationTimeDecRadioButton,
            @NonNull RadioButton dialogSortCreationTimeIncRadioButton,
            @NonNull RadioButton dialogSortDocumentNameDecRadioButton,
            @NonNull RadioButton dialogSortDocumentNameIncRadioButton,
            @NonNull RadioButton dialogSortModifiedTimeDecRadioButton,
            @NonNull RadioButton dialogSortModifiedTimeIncRadioButton,
            @NonNull RadioGroup dialogSortRadioGroup) {
        this.rootView = rootView;
        this.dialogSortCreationTimeDecRadioButton = dialogSortCreationTimeDecRadioButton;
        this.dialogSortCreationTimeIncRadioButton = dialogSortCreationTimeIncRadioButton;
        this.dialogSortDocumentNameDecRadioButton = dialogSortDocumentNameDecRadioButton;
        this.dialogSortDocumentNameIncRadioButton = dialogSortDocumentNameIncRadioButton;
        this.dialogSortModifiedTimeDecRadioButton = dialogSortModifiedTimeDecRadioButton;
        this.dialogSortModifiedTimeIncRadioButton = dialogSortModifiedTimeIncRadioButton;
        this.dialogSortRadioGroup = dialogSortRadioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below through addView rather than passed to inflate, so a true
        // value with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in the order of the fields, not the layout order, and the RadioGroup is
            // checked last, so a layout missing several views reports the earliest one in this
            // sequence.
            id = R.id.dialog_sort_creation_time_dec_radio_button;
            RadioButton dialogSortCreationTimeDecRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortCreationTimeDecRadioButton == null) {
                break missingId;
            }

            id = R.id.dialog_sort_creation_time_inc_radio_button;
            RadioButton dialogSortCreationTimeIncRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortCreationTimeIncRadioButton == null) {
                break missingId;
            }

            id = R.id.dialog_sort_document_name_dec_radio_button;
            RadioButton dialogSortDocumentNameDecRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortDocumentNameDecRadioButton == null) {
                break missingId;
            }

            id = R.id.dialog_sort_document_name_inc_radio_button;
            RadioButton dialogSortDocumentNameIncRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortDocumentNameIncRadioButton == null) {
                break missingId;
            }

            id = R.id.dialog_sort_modified_time_dec_radio_button;
            RadioButton dialogSortModifiedTimeDecRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortModifiedTimeDecRadioButton == null) {
                break missingId;
            }

            id = R.id.dialog_sort_modified_time_inc_radio_button;
            RadioButton dialogSortModifiedTimeIncRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortModifiedTimeIncRadioButton == null) {
                break missingId;
            }

            // findChildViewById searches beneath rootView, so the group is found whether the
            // buttons are its children or its siblings.
            id = R.id.dialog_sort_radio_group;
            RadioGroup dialogSortRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (dialogSortRadioGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new DialogSortBinding((LinearLayout) rootView, dialogSortCreationTimeDecRadioButton,
                    dialogSortCreationTimeIncRadioButton, dialogSortDocumentNameDecRadioButton,
                    dialogSortDocumentNameIncRadioButton, dialogSortModifiedTimeDecRadioButton,
                    dialogSortModifiedTimeIncRadioButton, dialogSortRadioGroup);
        }
        // If both creation-time buttons are present but document_name_dec is absent, id is
        // dialog_sort_document_name_dec_radio_button and the message ends in
        // ":id/dialog_sort_document_name_dec_radio_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
