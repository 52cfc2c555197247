/*
 * Gives typed access to the views of the activity_edit_image1 layout, whose root is a LinearLayout
 * holding a FrameLayout, a CropableImageView, a ProgressBar and seven Buttons. The inflate
 * overloads build the tree and pass it to bind, which finds each of the ten children by id in a
 * fixed order. The binding is only constructed if every child is found. A missing child makes bind
 * throw with its resource name, so the public fields are never null on a returned instance.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.CropableImageView;

/**
 * Holds one final field per child view plus the root; getRoot returns the LinearLayout itself.
 */
public final class ActivityEditImage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editImage1AutoCropButton;

  @NonNull
  public final Button editImage1BackButton;

  @NonNull
  public final FrameLayout editImage1HolderLayout;

  /**
   * Typed as CropableImageView, so bind's lookup casts to that class rather than to a plain
   * ImageView.
   */
  @NonNull
  public final CropableImageView editImage1ImageView;

  @NonNull
  public final Button editImage1NextButton;

  @NonNull
  public final ProgressBar editImage1ProgressBar;

  @NonNull
  public final Button editImage1RemoveCropButton;

  @NonNull
  public final Button editImage1RotateAcButton;

  @NonNull
  public final Button editImage1RotateCButton;

  @NonNull
  public final Button fullmap;

  /**
   * Private; bind passes the ten found views in the order the fields are declared.
   */
  private ActivityEditImage1Binding(@NonNull LinearLayout rootView,
      @NonNull Button editImage1AutoCropButton, @NonNull Button editImage1BackButton,
      @NonNull FrameLayout editImage1HolderLayout, @NonNull CropableImageView editImage1ImageView,
      @NonNull Button editImage1NextButton, @NonNull ProgressBar editImage1ProgressBar,
      @NonNull Button editImage1RemoveCropButton, @NonNull Button editImage1RotateAcButton,
      @NonNull Button editImage1RotateCButton, @NonNull Button fullmap) {
    this.rootView = rootView;
    this.editImage1AutoCropButton = editImage1AutoCropButton;
    this.editImage1BackButton = editImage1BackButton;
    this.editImage1HolderLayout = editImage1HolderLayout;
    this.editImage1ImageView = editImage1ImageView;
    this.editImage1NextButton = editImage1NextButton;
    this.editImage1ProgressBar = editImage1ProgressBar;
    this.editImage1RemoveCropButton = editImage1RemoveCropButton;
    this.editImage1RotateAcButton = editImage1RotateAcButton;
    this.editImage1RotateCButton = editImage1RotateCButton;
    this.fullmap = fullmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching, if requested, happens by
    // hand, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_edit_image1, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout; the root must be a LinearLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static ActivityEditImage1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.edit_image1_auto_crop_button;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when rootView is not a ViewGroup. That case fails at this first lookup.
      Button editImage1AutoCropButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1AutoCropButton == null) {
        break missingId;
      }

      id = R.id.edit_image1_back_button;
      Button editImage1BackButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1BackButton == null) {
        break missingId;
      }

      id = R.id.edit_image1_holder_layout;
      FrameLayout editImage1HolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (editImage1HolderLayout == null) {
        break missingId;
      }

      id = R.id.edit_image1_image_view;
      // The declared type decides the cast: a view with this id that is not a CropableImageView
      // throws ClassCastException instead of reaching the missing-view error.
      CropableImageView editImage1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImage1ImageView == null) {
        break missingId;
      }

      id = R.id.edit_image1_next_button;
      Button editImage1NextButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1NextButton == null) {
        break missingId;
      }

      id = R.id.edit_image1_progress_bar;
      ProgressBar editImage1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editImage1ProgressBar == null) {
        break missingId;
      }

      id = R.id.edit_image1_remove_crop_button;
      Button editImage1RemoveCropButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1RemoveCropButton == null) {
        break missingId;
      }

      id = R.id.edit_image1_rotate_ac_button;
      Button editImage1RotateAcButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1RotateAcButton == null) {
        break missingId;
      }

      id = R.id.edit_image1_rotate_c_button;
      Button editImage1RotateCButton = ViewBindings.findChildViewById(rootView, id);
      if (editImage1RotateCButton == null) {
        break missingId;
      }

      id = R.id.fullmap;
      Button fullmap = ViewBindings.findChildViewById(rootView, id);
      if (fullmap == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the LinearLayout cast of rootView is checked
      // last.
      return new ActivityEditImage1Binding((LinearLayout) rootView, editImage1AutoCropButton,
          editImage1BackButton, editImage1HolderLayout, editImage1ImageView, editImage1NextButton,
          editImage1ProgressBar, editImage1RemoveCropButton, editImage1RotateAcButton,
          editImage1RotateCButton, fullmap);
    }
    // For example, if only edit_image1_progress_bar is absent, the five earlier lookups succeed
    // and the sixth breaks out. id then holds that view's id, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
