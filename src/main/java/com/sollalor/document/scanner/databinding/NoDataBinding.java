/*
 * Binds the no_data layout, a ConstraintLayout root holding two ImageViews, to typed fields.
 * inflate builds the tree and hands the root to bind. bind finds both children by ID or throws
 * with the resource name of the first one that is missing.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNodeData;

  /**
   * Typed as ImageView, and bind looks up R.id.txt into an ImageView variable, so the view with
   * that ID in no_data must be an ImageView.
   */
  @NonNull
  public final ImageView txt;

  private NoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNodeData,
      @NonNull ImageView txt) {
    this.rootView = rootView;
    this.imgNodeData = imgNodeData;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept off during inflation so the root, not parent, is what bind receives.
    // Manual attachment then needs a non-null parent.
    View root = inflater.inflate(R.layout.no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so if img_node_data is missing, the message names it and txt
    // is not searched at all.
    missingId: {
      id = R.id.img_node_data;
      ImageView imgNodeData = ViewBindings.findChildViewById(rootView, id);
      if (imgNodeData == null) {
        break missingId;
      }

      id = R.id.txt;
      ImageView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new NoDataBinding((ConstraintLayout) rootView, imgNodeData, txt);
    }
    // For example, a missing txt view leaves id as R.id.txt, and the message ends with a resource
    // name of the form package:id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
