/*
 * Binds the item_pdf_image layout, a ConstraintLayout root holding one ImageView, to a single
 * field. inflate creates the tree and passes its root to bind, which finds the ImageView by ID or
 * throws with that ID's resource name.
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

public final class ItemPdfImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPdfImageView;

  private ItemPdfImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPdfImageView) {
    this.rootView = rootView;
    this.itemPdfImageView = itemPdfImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent's layout params and returns
    // the root for bind. Adding it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means item_pdf_image_view was not found under the
    // root.
    missingId: {
      id = R.id.item_pdf_image_view;
      ImageView itemPdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPdfImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemPdfImageBinding((ConstraintLayout) rootView, itemPdfImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
