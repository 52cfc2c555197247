/*
 * Gives typed access to the item_filter layout, a LinearLayoutCompat root holding one ImageView
 * and one TextView. The inflate overloads create the tree and hand the root to bind, which finds
 * both children by ID or throws with the missing one's resource name.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView itemFilterImageView;

  @NonNull
  public final TextView itemFilterNameTextView;

  private ItemFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemFilterImageView, @NonNull TextView itemFilterNameTextView) {
    this.rootView = rootView;
    this.itemFilterImageView = itemFilterImageView;
    this.itemFilterNameTextView = itemFilterNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so that the returned view is the layout's own root,
    // which bind casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves in id the ID that was not found. The
    // ImageView is checked first, so if both children are missing, only the ImageView is reported.
    missingId: {
      id = R.id.item_filter_image_view;
      ImageView itemFilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterImageView == null) {
        break missingId;
      }

      id = R.id.item_filter_name_text_view;
      TextView itemFilterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterNameTextView == null) {
        break missingId;
      }

      // The root cast requires item_filter's outermost element to be a LinearLayoutCompat,
      // otherwise it throws ClassCastException.
      return new ItemFilterBinding((LinearLayoutCompat) rootView, itemFilterImageView,
          itemFilterNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
