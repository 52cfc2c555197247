/*
 * Gives typed access to the views of the activity_documents_multi_select layout: a
 * ConstraintLayout root holding a LinearLayout, a RecyclerView and four Buttons. Both inflate
 * methods build the tree and pass it to bind. bind finds each of the six children by id and
 * returns a binding only if all are present; otherwise it throws, naming the first missing id.
 * Unlike ActivityDocumentsBinding, this is plain view binding, with no component, variables or
 * dirty flags.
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

/**
 * Instances exist only through bind, since the constructor is private, so each field refers to a
 * view found in the tree.
 */
public final class ActivityDocumentsMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout documentsMultiSelectBottomLayout;

  @NonNull
  public final Button documentsMultiSelectDelete;

  @NonNull
  public final RecyclerView documentsMultiSelectRecyclerView;

  @NonNull
  public final Button documentsMultiSelectRename;

  @NonNull
  public final Button documentsMultiSelectSave;

  @NonNull
  public final Button documentsMultiSelectShare;

  /**
   * Called only after all six lookups succeed; it stores the views in the order the fields are
   * declared.
   */
  private ActivityDocumentsMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout documentsMultiSelectBottomLayout,
      @NonNull Button documentsMultiSelectDelete,
      @NonNull RecyclerView documentsMultiSelectRecyclerView,
      @NonNull Button documentsMultiSelectRename, @NonNull Button documentsMultiSelectSave,
      @NonNull Button documentsMultiSelectShare) {
    this.rootView = rootView;
    this.documentsMultiSelectBottomLayout = documentsMultiSelectBottomLayout;
    this.documentsMultiSelectDelete = documentsMultiSelectDelete;
    this.documentsMultiSelectRecyclerView = documentsMultiSelectRecyclerView;
    this.documentsMultiSelectRename = documentsMultiSelectRename;
    this.documentsMultiSelectSave = documentsMultiSelectSave;
    this.documentsMultiSelectShare = documentsMultiSelectShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root that bind expects,
    // while parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_documents_multi_select, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsMultiSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.documents_multi_select_bottom_layout;
      // findChildViewById searches only the children of rootView, so the root's own id never
      // matches. Its generic result is cast to the declared type, and a view of another class
      // throws ClassCastException.
      LinearLayout documentsMultiSelectBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectBottomLayout == null) {
        break missingId;
      }

      id = R.id.documents_multi_select_delete;
      Button documentsMultiSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectDelete == null) {
        break missingId;
      }

      id = R.id.documents_multi_select_recycler_view;
      // The RecyclerView is located here, but no adapter or layout manager is set on it.
      RecyclerView documentsMultiSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.documents_multi_select_rename;
      Button documentsMultiSelectRename = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectRename == null) {
        break missingId;
      }

      id = R.id.documents_multi_select_save;
      Button documentsMultiSelectSave = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectSave == null) {
        break missingId;
      }

      id = R.id.documents_multi_select_share;
      Button documentsMultiSelectShare = ViewBindings.findChildViewById(rootView, id);
      if (documentsMultiSelectShare == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException, after
      // all six lookups have passed.
      return new ActivityDocumentsMultiSelectBinding((ConstraintLayout) rootView,
          documentsMultiSelectBottomLayout, documentsMultiSelectDelete,
          documentsMultiSelectRecyclerView, documentsMultiSelectRename, documentsMultiSelectSave,
          documentsMultiSelectShare);
    }
    // The numeric id becomes its full resource name. For example, a missing delete button is
    // reported by the entry documents_multi_select_delete with its package and type prefix, not as
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
