/*
 * Binds the tutorial dialog layout, a ConstraintLayout holding an ImageView and four TextViews
 * (done, dontShow, txtContent and txtTutorial), to typed fields. inflate creates the tree from
 * R.layout.dialog_tutorial and always finishes in bind. bind finds the five views in declaration
 * order and builds the instance only if each exists. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class DialogTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView done;

    @NonNull
    public final TextView dontShow;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtTutorial;

    /**
     * Private; instances come only from bind, so no field is ever null.
     */
    private DialogTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView done,
            @NonNull TextView dontShow, @NonNull ImageView img, @NonNull TextView txtContent,
            @NonNull TextView txtTutorial) {
        this.rootView = rootView;
        this.done = done;
        this.dontShow = dontShow;
        this.img = img;
        this.txtContent = txtContent;
        this.txtTutorial = txtTutorial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always told not to attach; attachToParent is honoured by the addView call
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.dontShow;
            TextView dontShow = ViewBindings.findChildViewById(rootView, id);
            if (dontShow == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txtTutorial;
            TextView txtTutorial = ViewBindings.findChildViewById(rootView, id);
            if (txtTutorial == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogTutorialBinding((ConstraintLayout) rootView, done, dontShow, img,
                    txtContent, txtTutorial);
        }
        // If only txtTutorial is missing, the first four lookups succeed and the message reads
        // "Missing required view with ID: <package>:id/txtTutorial".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
