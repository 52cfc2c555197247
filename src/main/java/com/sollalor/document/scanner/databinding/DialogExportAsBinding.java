/*
 * Gives typed access to the dialog_export_as layout: a LinearLayout root holding cancel, dropdown,
 * save, txtExport and txtQuality TextViews, jpg and pdf RadioButtons, and a txtName EditText.
 * inflate builds the tree from the layout and passes its root to bind, which can also wrap an
 * existing tree. bind resolves the eight children in a fixed order. At the first one not found it
 * stops and throws a NullPointerException naming that resource, so the binding is built only when
 * all eight are found.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class DialogExportAsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dropdown;

  @NonNull
  public final RadioButton jpg;

  @NonNull
  public final RadioButton pdf;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView txtExport;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtQuality;

  private DialogExportAsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView dropdown, @NonNull RadioButton jpg, @NonNull RadioButton pdf,
      @NonNull TextView save, @NonNull TextView txtExport, @NonNull EditText txtName,
      @NonNull TextView txtQuality) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dropdown = dropdown;
    this.jpg = jpg;
    this.pdf = pdf;
    this.save = save;
    this.txtExport = txtExport;
    this.txtName = txtName;
    this.txtQuality = txtQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's root, which bind requires;
    // attaching happens below if asked.
    View root = inflater.inflate(R.layout.dialog_export_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportAsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the ID of
    // the child that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dropdown;
      TextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.jpg;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // RadioButton fails with ClassCastException here rather than returning null.
      RadioButton jpg = ViewBindings.findChildViewById(rootView, id);
      if (jpg == null) {
        break missingId;
      }

      id = R.id.pdf;
      RadioButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.txtExport;
      TextView txtExport = ViewBindings.findChildViewById(rootView, id);
      if (txtExport == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQuality;
      TextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      return new DialogExportAsBinding((LinearLayout) rootView, cancel, dropdown, jpg, pdf, save,
          txtExport, txtName, txtQuality);
    }
    // Example: if all lookups through save succeed but txtExport is absent, id is R.id.txtExport
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
