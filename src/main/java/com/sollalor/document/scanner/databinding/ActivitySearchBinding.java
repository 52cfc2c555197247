/*
 * Binds the activity_search layout: a LinearLayout root, a LinearLayout, a RecyclerView and an
 * included search bar. inflate creates the tree and passes it to bind. bind finds each child by
 * id, wraps the search bar view in its own SearchBarBinding, and builds the binding or throws
 * naming the first missing id.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctNoData;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Holds a nested binding rather than a View, so callers reach the search bar's children through
   * it.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  /**
   * Private; only bind calls this, once all lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctNoData,
      @NonNull RecyclerView rcv, @NonNull SearchBarBinding searchBar) {
    this.rootView = rootView;
    this.ctNoData = ctNoData;
    this.rcv = rcv;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ct_no_data;
      LinearLayout ctNoData = ViewBindings.findChildViewById(rootView, id);
      if (ctNoData == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // Looked up as a plain View because it is passed straight to SearchBarBinding.bind rather
      // than used directly.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only after the view is known to be non-null. Any failure inside this call propagates
      // from here, not from the missing-id path below.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, ctNoData, rcv, binding_searchBar);
    }
    // id names the lookup that broke out: ct_no_data, rcv or searchBar, whichever was first
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
