/*
 * Binds the activity_pages_multi_select layout, whose root is a ConstraintLayout, to typed
 * references for a bottom LinearLayout, a RecyclerView and three buttons. inflate creates the tree
 * and delegates to bind. bind finds each child by id and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id. The references
 * never change after construction.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivityPagesMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pagesMultiSelectBottomLayout;

  @NonNull
  public final Button pagesMultiSelectDelete;

  @NonNull
  public final RecyclerView pagesMultiSelectRecyclerView;

  @NonNull
  public final Button pagesMultiSelectSave;

  @NonNull
  public final Button pagesMultiSelectShare;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityPagesMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pagesMultiSelectBottomLayout, @NonNull Button pagesMultiSelectDelete,
      @NonNull RecyclerView pagesMultiSelectRecyclerView, @NonNull Button pagesMultiSelectSave,
      @NonNull Button pagesMultiSelectShare) {
    this.rootView = rootView;
    this.pagesMultiSelectBottomLayout = pagesMultiSelectBottomLayout;
    this.pagesMultiSelectDelete = pagesMultiSelectDelete;
    this.pagesMultiSelectRecyclerView = pagesMultiSelectRecyclerView;
    this.pagesMultiSelectSave = pagesMultiSelectSave;
    this.pagesMultiSelectShare = pagesMultiSelectShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagesMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. Without a parent, the root's layout_ attributes from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagesMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the result is the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_pages_multi_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagesMultiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pages_multi_select_bottom_layout;
      // The target type drives the cast of the generic lookup. If the view with this id is not a
      // LinearLayout, this line throws ClassCastException.
      LinearLayout pagesMultiSelectBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesMultiSelectBottomLayout == null) {
        break missingId;
      }

      id = R.id.pages_multi_select_delete;
      Button pagesMultiSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (pagesMultiSelectDelete == null) {
        break missingId;
      }

      id = R.id.pages_multi_select_recycler_view;
      RecyclerView pagesMultiSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagesMultiSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.pages_multi_select_save;
      Button pagesMultiSelectSave = ViewBindings.findChildViewById(rootView, id);
      if (pagesMultiSelectSave == null) {
        break missingId;
      }

      id = R.id.pages_multi_select_share;
      Button pagesMultiSelectShare = ViewBindings.findChildViewById(rootView, id);
      if (pagesMultiSelectShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast fails.
      return new ActivityPagesMultiSelectBinding((ConstraintLayout) rootView,
          pagesMultiSelectBottomLayout, pagesMultiSelectDelete, pagesMultiSelectRecyclerView,
          pagesMultiSelectSave, pagesMultiSelectShare);
    }
    // id still names the lookup that broke out, so the message identifies that view and no later
    // ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
