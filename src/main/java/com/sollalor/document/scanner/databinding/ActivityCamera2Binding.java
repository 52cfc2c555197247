/*
 * Gives typed access to the views of the activity_camera2 layout. Either inflate method builds the
 * view tree, optionally adds it to a parent, and hands the root to bind. Bind looks up fifteen
 * required children by id in a fixed order and passes them, with the root, to the private
 * constructor. It stops at the first child it cannot find and throws a NullPointerException
 * carrying that id's resource name, so a returned binding never holds a null field. The root must
 * be a ConstraintLayout and each child must match its field's class, or the casts in bind fail.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.AutoResizableFrameLayout;
import com.sollalor.pdf.components.AutoResizableTextureView;

/**
 * Instances come only from bind, which is the only caller of the private constructor, so every
 * field is set exactly once and is non-null.
 */
public final class ActivityCamera2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExported;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnRote;

  @NonNull
  public final RelativeLayout cameraBottomLayout;

  /**
   * A view with the camera_middle_layout id must actually be this class, because the generic
   * lookup in bind casts at the assignment and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final AutoResizableFrameLayout cameraMiddleLayout;

  @NonNull
  public final ProgressBar cameraProgressBar;

  @NonNull
  public final ImageView cameraRecentImageView;

  @NonNull
  public final TextView cameraRecentImagesCountTextView;

  @NonNull
  public final RelativeLayout cameraRecentImagesInnerLayout;

  @NonNull
  public final CoordinatorLayout cameraRecentImagesOuterLayout;

  @NonNull
  public final ImageView cameraTakePhotoImageView;

  @NonNull
  public final AutoResizableTextureView cameraTextureView;

  @NonNull
  public final LinearLayout cameraTopLayout;

  /**
   * Only reached after bind has found every child, so the non-null annotations hold for each
   * argument.
   */
  private ActivityCamera2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnExported, @NonNull ImageButton btnFlash, @NonNull ImageButton btnGrid,
      @NonNull ImageButton btnRote, @NonNull RelativeLayout cameraBottomLayout,
      @NonNull AutoResizableFrameLayout cameraMiddleLayout, @NonNull ProgressBar cameraProgressBar,
      @NonNull ImageView cameraRecentImageView,
      @NonNull TextView cameraRecentImagesCountTextView,
      @NonNull RelativeLayout cameraRecentImagesInnerLayout,
      @NonNull CoordinatorLayout cameraRecentImagesOuterLayout,
      @NonNull ImageView cameraTakePhotoImageView, @NonNull AutoResizableTextureView cameraTextureView,
      @NonNull LinearLayout cameraTopLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExported = btnExported;
    this.btnFlash = btnFlash;
    this.btnGrid = btnGrid;
    this.btnRote = btnRote;
    this.cameraBottomLayout = cameraBottomLayout;
    this.cameraMiddleLayout = cameraMiddleLayout;
    this.cameraProgressBar = cameraProgressBar;
    this.cameraRecentImageView = cameraRecentImageView;
    this.cameraRecentImagesCountTextView = cameraRecentImagesCountTextView;
    this.cameraRecentImagesInnerLayout = cameraRecentImagesInnerLayout;
    this.cameraRecentImagesOuterLayout = cameraRecentImagesOuterLayout;
    this.cameraTakePhotoImageView = cameraTakePhotoImageView;
    this.cameraTextureView = cameraTextureView;
    this.cameraTopLayout = cameraTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with true it would return the parent rather
    // than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants rather than only its direct children, so views nested inside
   * the top, middle or bottom layouts are found too.
   */
  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search; if btn_flash were
      // absent, id would still hold the btn_flash id at the break and later views would not be
      // looked up.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exported;
      Button btnExported = ViewBindings.findChildViewById(rootView, id);
      if (btnExported == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_grid;
      ImageButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_rote;
      ImageButton btnRote = ViewBindings.findChildViewById(rootView, id);
      if (btnRote == null) {
        break missingId;
      }

      id = R.id.camera_bottom_layout;
      RelativeLayout cameraBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_middle_layout;
      AutoResizableFrameLayout cameraMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraMiddleLayout == null) {
        break missingId;
      }

      id = R.id.camera_progress_bar;
      ProgressBar cameraProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraProgressBar == null) {
        break missingId;
      }

      id = R.id.camera_recent_image_view;
      ImageView cameraRecentImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecentImageView == null) {
        break missingId;
      }

      id = R.id.camera_recent_images_count_text_view;
      TextView cameraRecentImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecentImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.camera_recent_images_inner_layout;
      RelativeLayout cameraRecentImagesInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecentImagesInnerLayout == null) {
        break missingId;
      }

      id = R.id.camera_recent_images_outer_layout;
      CoordinatorLayout cameraRecentImagesOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecentImagesOuterLayout == null) {
        break missingId;
      }

      id = R.id.camera_take_photo_image_view;
      ImageView cameraTakePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTakePhotoImageView == null) {
        break missingId;
      }

      id = R.id.camera_texture_view;
      AutoResizableTextureView cameraTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureView == null) {
        break missingId;
      }

      id = R.id.camera_top_layout;
      LinearLayout cameraTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ActivityCamera2Binding((ConstraintLayout) rootView, btnBack, btnExported,
          btnFlash, btnGrid, btnRote, cameraBottomLayout, cameraMiddleLayout, cameraProgressBar,
          cameraRecentImageView, cameraRecentImagesCountTextView, cameraRecentImagesInnerLayout,
          cameraRecentImagesOuterLayout, cameraTakePhotoImageView, cameraTextureView,
          cameraTopLayout);
    }
    // Only reached through a break, so id holds the id of the view that was not found;
    // getResourceName gives the package:type/entry form, such as
    // com.sollalor.document.scanner:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
