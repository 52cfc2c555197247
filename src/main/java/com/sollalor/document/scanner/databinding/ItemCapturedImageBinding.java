/*
 * Holds typed references to the views of the item_captured_image layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID and stops with the resource name of the first one it
 * cannot find. As a result, every field is non-null once an instance exists.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.CropableImageView;

public final class ItemCapturedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageHolderLayout;

  @NonNull
  public final CropableImageView imageView;

  @NonNull
  public final LinearLayoutCompat viewCrop;

  private ItemCapturedImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageHolderLayout, @NonNull CropableImageView imageView,
      @NonNull LinearLayoutCompat viewCrop) {
    this.rootView = rootView;
    this.imageHolderLayout = imageHolderLayout;
    this.imageView = imageView;
    this.viewCrop = viewCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off still gives the root layout params from parent,
    // and inflate returns the root itself rather than parent, which bind needs. Attaching is then
    // done by hand, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturedImageBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error path. id always
    // holds the ID searched last, so the message names the first missing view, and later views are
    // not searched.
    missingId: {
      id = R.id.imageHolderLayout;
      FrameLayout imageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      CropableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewCrop;
      LinearLayoutCompat viewCrop = ViewBindings.findChildViewById(rootView, id);
      if (viewCrop == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose outermost view is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemCapturedImageBinding((LinearLayout) rootView, imageHolderLayout, imageView,
          viewCrop);
    }
    // For example, if imageView is absent, id is R.id.imageView and getResourceName returns a name
    // ending in :id/imageView, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
