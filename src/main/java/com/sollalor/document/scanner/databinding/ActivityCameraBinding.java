/*
 * Gives typed access to the views of the activity_camera layout, whose root is a LinearLayout. The
 * inflate methods build the tree, optionally attach it to a parent, and pass the root to bind.
 * Bind fetches fifteen required children by id in a fixed order, then builds the binding through
 * the private constructor. A child that cannot be found ends the search with a
 * NullPointerException naming that id, so a returned binding has no null fields. Unlike the
 * camera2 binding, it expects a sound button, a next label and a CoordinatorLayout as the inner
 * recent-images layout.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.AutoResizableFrameLayout;
import com.sollalor.pdf.components.AutoResizableTextureView;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * all lookups succeed.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnSound;

  @NonNull
  public final RelativeLayout cameraBottomLayout;

  @NonNull
  public final AutoResizableFrameLayout cameraMiddleLayout;

  @NonNull
  public final ProgressBar cameraProgressBar;

  @NonNull
  public final ImageView cameraRecentImageView;

  @NonNull
  public final TextView cameraRecentImagesCountTextView;

  @NonNull
  public final CoordinatorLayout cameraRecentImagesInnerLayout;

  @NonNull
  public final CoordinatorLayout cameraRecentImagesOuterLayout;

  @NonNull
  public final ImageView cameraTakePhotoImageView;

  @NonNull
  public final AutoResizableTextureView cameraTextureView;

  @NonNull
  public final LinearLayout cameraTopLayout;

  @NonNull
  public final TextView next;

  /**
   * The argument order must match the call at the end of bind; each argument is already known to
   * be non-null there.
   */
  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlash, @NonNull ImageButton btnGrid, @NonNull ImageButton btnSound,
      @NonNull RelativeLayout cameraBottomLayout, @NonNull AutoResizableFrameLayout cameraMiddleLayout,
      @NonNull ProgressBar cameraProgressBar, @NonNull ImageView cameraRecentImageView,
      @NonNull TextView cameraRecentImagesCountTextView,
      @NonNull CoordinatorLayout cameraRecentImagesInnerLayout,
      @NonNull CoordinatorLayout cameraRecentImagesOuterLayout,
      @NonNull ImageView cameraTakePhotoImageView, @NonNull AutoResizableTextureView cameraTextureView,
      @NonNull LinearLayout cameraTopLayout, @NonNull TextView next) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnGrid = btnGrid;
    this.btnSound = btnSound;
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
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first view missing in this order is the one reported; if btnSound were absent, id
      // would hold the btnSound id when the block exits and no later view would be looked up.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btnSound;
      ImageButton btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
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
      CoordinatorLayout cameraRecentImagesInnerLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The last required child; only after it is found does control reach the constructor call
      // below.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Casting here requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown after all children were found.
      return new ActivityCameraBinding((LinearLayout) rootView, btnBack, btnFlash, btnGrid,
          btnSound, cameraBottomLayout, cameraMiddleLayout, cameraProgressBar, cameraRecentImageView,
          cameraRecentImagesCountTextView, cameraRecentImagesInnerLayout,
          cameraRecentImagesOuterLayout, cameraTakePhotoImageView, cameraTextureView,
          cameraTopLayout, next);
    }
    // Reached only through a break, so id is the view that was not found; the name comes back in
    // package:type/entry form, such as com.sollalor.document.scanner:id/next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
