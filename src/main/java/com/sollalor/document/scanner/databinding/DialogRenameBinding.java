/*
 * Binds the rename dialog layout, a LinearLayoutCompat root holding an edit text plus cancel and
 * OK buttons, to public final fields. inflate creates the tree from R.layout.dialog_rename and
 * always passes it to bind. bind checks the cancel button, the edit text and the OK button in that
 * order, and builds the instance only when all three are found. The first absent view ends the
 * lookup with a NullPointerException naming its id, so later views are not checked.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button dialogRenameCancelButton;

    @NonNull
    public final EditText dialogRenameEditText;

    @NonNull
    public final Button dialogRenameOkButton;

    /**
     * Private, so instances exist only through bind, after every view has been found.
     */
    private DialogRenameBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button dialogRenameCancelButton, @NonNull EditText dialogRenameEditText,
            @NonNull Button dialogRenameOkButton) {
        this.rootView = rootView;
        this.dialogRenameCancelButton = dialogRenameCancelButton;
        this.dialogRenameEditText = dialogRenameEditText;
        this.dialogRenameOkButton = dialogRenameOkButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; a true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.dialog_rename_cancel_button;
            Button dialogRenameCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogRenameCancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_rename_edit_text;
            EditText dialogRenameEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialogRenameEditText == null) {
                break missingId;
            }

            id = R.id.dialog_rename_ok_button;
            Button dialogRenameOkButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogRenameOkButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new DialogRenameBinding((LinearLayoutCompat) rootView, dialogRenameCancelButton,
                    dialogRenameEditText, dialogRenameOkButton);
        }
        // If the layout lacks both the edit text and the OK button, id still holds
        // dialog_rename_edit_text, since the lookup stopped there, and only that name appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
