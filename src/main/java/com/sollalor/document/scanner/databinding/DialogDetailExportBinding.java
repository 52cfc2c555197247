/*
 * Wraps the dialog_detail_export layout, holding a LinearLayout root and five TextViews: edited,
 * name, ok, path and size. The inflate overloads build the tree and pass its root to bind, which
 * can also be given an existing tree. bind searches for each child by ID in the listed order. The
 * first miss skips the rest and throws a NullPointerException whose message is built from that
 * ID's resource name.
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

public final class DialogDetailExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edited;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView size;

  private DialogDetailExportBinding(@NonNull LinearLayout rootView, @NonNull TextView edited,
      @NonNull TextView name, @NonNull TextView ok, @NonNull TextView path, @NonNull TextView size) {
    this.rootView = rootView;
    this.edited = edited;
    this.name = name;
    this.ok = ok;
    this.path = path;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching returns the layout's root view, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_detail_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailExportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Each lookup sets id first; a null result breaks out of this block, skipping construction and
    // leaving id at the failed view.
    missingId: {
      id = R.id.edited;
      TextView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new DialogDetailExportBinding((LinearLayout) rootView, edited, name, ok, path, size);
    }
    // Example: with edited and name present but ok absent, id is R.id.ok here, so the resource
    // name of ok goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
