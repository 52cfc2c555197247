/*
 * Binds the activity_edit_image2 layout to typed fields for its bottom panel, filter button,
 * filter list and zoomable image. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind finds each view by id and builds the instance only when all four exist.
 * The constructor is private and called only from bind after every null check, so a constructed
 * instance never holds a null view.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.sollalor.document.scanner.R;

public final class ActivityEditImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout editImage2BottomLayout;

  @NonNull
  public final Button editImage2FilterButton;

  @NonNull
  public final RecyclerView editImage2FiltersLayout;

  @NonNull
  public final PhotoView editImage2ImageView;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ActivityEditImage2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout editImage2BottomLayout, @NonNull Button editImage2FilterButton,
      @NonNull RecyclerView editImage2FiltersLayout, @NonNull PhotoView editImage2ImageView) {
    this.rootView = rootView;
    this.editImage2BottomLayout = editImage2BottomLayout;
    this.editImage2FilterButton = editImage2FilterButton;
    this.editImage2FiltersLayout = editImage2FiltersLayout;
    this.editImage2ImageView = editImage2ImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching stays false
    // because inflate would otherwise return the parent instead of this layout's root, and bind
    // needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_image2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImage2Binding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.edit_image2_bottom_layout;
      LinearLayout editImage2BottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (editImage2BottomLayout == null) {
        break missingId;
      }

      id = R.id.edit_image2_filter_button;
      Button editImage2FilterButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage2FilterButton == null) {
        break missingId;
      }

      id = R.id.edit_image2_filters_layout;
      RecyclerView editImage2FiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (editImage2FiltersLayout == null) {
        break missingId;
      }

      id = R.id.edit_image2_image_view;
      PhotoView editImage2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImage2ImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityEditImage2Binding((LinearLayoutCompat) rootView, editImage2BottomLayout,
          editImage2FilterButton, editImage2FiltersLayout, editImage2ImageView);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // with the filter button absent it ends with a name of the form
    // package:id/edit_image2_filter_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
