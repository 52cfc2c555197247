/*
 * Wraps the activity_pages_sorting layout, whose ConstraintLayout root holds a single
 * RecyclerView. inflate creates the tree and passes it to bind. bind resolves the RecyclerView by
 * id and either builds the binding or throws naming the missing id.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivityPagesSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pagesSortingRecyclerView;

  /**
   * Private; instances come only from bind, once the RecyclerView has been found.
   */
  private ActivityPagesSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pagesSortingRecyclerView) {
    this.rootView = rootView;
    this.pagesSortingRecyclerView = pagesSortingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagesSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagesSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. addView below attaches
    // it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pages_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagesSortingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pages_sorting_recycler_view;
      // Searches below rootView. A view with this id that is not a RecyclerView causes
      // ClassCastException here.
      RecyclerView pagesSortingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagesSortingRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPagesSortingBinding((ConstraintLayout) rootView,
          pagesSortingRecyclerView);
    }
    // With only one lookup, this path always reports pages_sorting_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
