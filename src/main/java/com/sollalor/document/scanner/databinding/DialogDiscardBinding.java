/*
 * Binds the dialog_discard layout to typed fields: a ConstraintLayout root with cancel, discard
 * and txtcentent TextViews. inflate creates the view tree and forwards its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up the three children in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView discard;

  @NonNull
  public final TextView txtcentent;

  private DialogDiscardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView discard, @NonNull TextView txtcentent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discard = discard;
    this.txtcentent = txtcentent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // A break from any failed lookup lands after this block, where id still holds the ID of the
    // view that was missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.txtcentent;
      TextView txtcentent = ViewBindings.findChildViewById(rootView, id);
      if (txtcentent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new DialogDiscardBinding((ConstraintLayout) rootView, cancel, discard, txtcentent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
