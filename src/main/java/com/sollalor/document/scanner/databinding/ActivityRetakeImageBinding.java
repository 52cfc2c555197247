/*
 * Binds the activity_retake_image layout, whose LinearLayout root holds ten child views. These are
 * top and bottom containers, image views and image buttons, a progress bar, and two AutoResizable
 * views from the com.sollalor.pdf.components package. inflate creates the tree and hands it to
 * bind. bind resolves each id in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id not found. All fields are
 * final, so the binding stays tied to the tree it was created from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.AutoResizableFrameLayout;
import com.sollalor.pdf.components.AutoResizableTextureView;

public final class ActivityRetakeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout retakeBottomLayout;

  @NonNull
  public final ImageView retakeCloseImageView;

  @NonNull
  public final ImageButton retakeFlashImageButton;

  @NonNull
  public final ImageButton retakeGridImageButton;

  /**
   * Typed as AutoResizableFrameLayout, so the layout must declare this view with that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AutoResizableFrameLayout retakeMiddleLayout;

  @NonNull
  public final ProgressBar retakeProgressBar;

  @NonNull
  public final ImageButton retakeSoundImageButton;

  @NonNull
  public final ImageView retakeTakePhotoImageView;

  /**
   * Same rule as retakeMiddleLayout: the layout's view must be an AutoResizableTextureView.
   */
  @NonNull
  public final AutoResizableTextureView retakeTextureView;

  @NonNull
  public final LinearLayout retakeTopLayout;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private ActivityRetakeImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout retakeBottomLayout, @NonNull ImageView retakeCloseImageView,
      @NonNull ImageButton retakeFlashImageButton, @NonNull ImageButton retakeGridImageButton,
      @NonNull AutoResizableFrameLayout retakeMiddleLayout, @NonNull ProgressBar retakeProgressBar,
      @NonNull ImageButton retakeSoundImageButton, @NonNull ImageView retakeTakePhotoImageView,
      @NonNull AutoResizableTextureView retakeTextureView, @NonNull LinearLayout retakeTopLayout) {
    this.rootView = rootView;
    this.retakeBottomLayout = retakeBottomLayout;
    this.retakeCloseImageView = retakeCloseImageView;
    this.retakeFlashImageButton = retakeFlashImageButton;
    this.retakeGridImageButton = retakeGridImageButton;
    this.retakeMiddleLayout = retakeMiddleLayout;
    this.retakeProgressBar = retakeProgressBar;
    this.retakeSoundImageButton = retakeSoundImageButton;
    this.retakeTakePhotoImageView = retakeTakePhotoImageView;
    this.retakeTextureView = retakeTextureView;
    this.retakeTopLayout = retakeTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetakeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetakeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only provides layout params. The return
    // value is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_retake_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetakeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.retake_bottom_layout;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to
      // RelativeLayout here, so a mismatched class throws ClassCastException.
      RelativeLayout retakeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (retakeBottomLayout == null) {
        break missingId;
      }

      id = R.id.retake_close_image_view;
      ImageView retakeCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (retakeCloseImageView == null) {
        break missingId;
      }

      id = R.id.retake_flash_image_button;
      ImageButton retakeFlashImageButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeFlashImageButton == null) {
        break missingId;
      }

      id = R.id.retake_grid_image_button;
      ImageButton retakeGridImageButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeGridImageButton == null) {
        break missingId;
      }

      id = R.id.retake_middle_layout;
      // For the custom views, the cast checks the class declared in the layout XML against
      // AutoResizableFrameLayout.
      AutoResizableFrameLayout retakeMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (retakeMiddleLayout == null) {
        break missingId;
      }

      id = R.id.retake_progress_bar;
      ProgressBar retakeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (retakeProgressBar == null) {
        break missingId;
      }

      id = R.id.retake_sound_image_button;
      ImageButton retakeSoundImageButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeSoundImageButton == null) {
        break missingId;
      }

      id = R.id.retake_take_photo_image_view;
      ImageView retakeTakePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (retakeTakePhotoImageView == null) {
        break missingId;
      }

      id = R.id.retake_texture_view;
      // Same check as above, against AutoResizableTextureView.
      AutoResizableTextureView retakeTextureView = ViewBindings.findChildViewById(rootView, id);
      if (retakeTextureView == null) {
        break missingId;
      }

      id = R.id.retake_top_layout;
      LinearLayout retakeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (retakeTopLayout == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout. Otherwise the cast throws after all ten
      // lookups have passed.
      return new ActivityRetakeImageBinding((LinearLayout) rootView, retakeBottomLayout,
          retakeCloseImageView, retakeFlashImageButton, retakeGridImageButton, retakeMiddleLayout,
          retakeProgressBar, retakeSoundImageButton, retakeTakePhotoImageView, retakeTextureView,
          retakeTopLayout);
    }
    // Only the first missing id in lookup order is named. For example, if both the flash button
    // and the texture view are absent, the message names retake_flash_image_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
