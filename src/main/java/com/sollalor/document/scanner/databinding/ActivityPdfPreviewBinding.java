/*
 * Gives typed access to the activity_pdf_preview layout: a ConstraintLayout root and one
 * RecyclerView. inflate creates the tree and delegates to bind. bind finds the RecyclerView by id
 * and returns a binding, or throws a NullPointerException naming the missing id.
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

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  /**
   * Private; bind is the only caller, and it passes a RecyclerView it has already found.
   */
  private ActivityPdfPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pdfRecyclerView) {
    this.rootView = rootView;
    this.pdfRecyclerView = pdfRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pdf_recycler_view;
      // Throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      // The tree's root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPdfPreviewBinding((ConstraintLayout) rootView, pdfRecyclerView);
    }
    // Only pdf_recycler_view can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
