/*
 * Binds the item_export layout, whose root is a ConstraintLayout, to fields for two ImageViews,
 * two TextViews, a plain View and the root itself. Inflation creates the tree, and bind resolves
 * each child by ID. If any child is absent, bind throws with that child's resource name, so a
 * returned binding has every field set.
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

public final class ItemExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as the root view. bind assigns the cast root here rather than
   * searching for a child, so item and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView txtDateSize;

  @NonNull
  public final TextView txtName;

  private ItemExportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout item, @NonNull View line, @NonNull ImageView option,
      @NonNull TextView txtDateSize, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.line = line;
    this.option = option;
    this.txtDateSize = txtDateSize;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params, while
    // bind still receives the root. Manual attachment then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup or null check is needed for item because it is rootView itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any further child is
      // searched.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.txtDateSize;
      TextView txtDateSize = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSize == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemExportBinding((ConstraintLayout) rootView, icon, item, line, option,
          txtDateSize, txtName);
    }
    // For example, if txtName is absent, id is R.id.txtName here, and the message ends with its
    // resource name of the form package:id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
