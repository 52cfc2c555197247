/*
 * Holds typed references to the root and eight child views of the activity_pages2 layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind can also be called on a tree that is already inflated. It resolves each child
 * id in a fixed order and passes the results to the private constructor. Every reference is final
 * and set once, so an instance always reflects the tree it was built from.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollalor.document.scanner.R;

public final class ActivityPages2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button icFilter;

  @NonNull
  public final Button pages2BackButton;

  @NonNull
  public final Button pages2DeleteButton;

  @NonNull
  public final Button pages2EditButton;

  @NonNull
  public final Button pages2RetakeButton;

  @NonNull
  public final Button pages2SaveButton;

  @NonNull
  public final Button pages2ShareButton;

  @NonNull
  public final ViewPager pages2ViewPager;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityPages2Binding(@NonNull LinearLayout rootView, @NonNull Button icFilter,
      @NonNull Button pages2BackButton, @NonNull Button pages2DeleteButton,
      @NonNull Button pages2EditButton, @NonNull Button pages2RetakeButton,
      @NonNull Button pages2SaveButton, @NonNull Button pages2ShareButton,
      @NonNull ViewPager pages2ViewPager) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.pages2BackButton = pages2BackButton;
    this.pages2DeleteButton = pages2DeleteButton;
    this.pages2EditButton = pages2EditButton;
    this.pages2RetakeButton = pages2RetakeButton;
    this.pages2SaveButton = pages2SaveButton;
    this.pages2ShareButton = pages2ShareButton;
    this.pages2ViewPager = pages2ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPages2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the returned View is the layout's own root rather than the parent. The addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_pages2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPages2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_filter;
      // findChildViewById looks among the descendants of rootView. The assignment casts its
      // generic result to Button, so a view with this id but another class throws
      // ClassCastException here.
      Button icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = R.id.pages2_back_button;
      Button pages2BackButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2BackButton == null) {
        break missingId;
      }

      id = R.id.pages2_delete_button;
      Button pages2DeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2DeleteButton == null) {
        break missingId;
      }

      id = R.id.pages2_edit_button;
      Button pages2EditButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2EditButton == null) {
        break missingId;
      }

      id = R.id.pages2_retake_button;
      Button pages2RetakeButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2RetakeButton == null) {
        break missingId;
      }

      id = R.id.pages2_save_button;
      Button pages2SaveButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2SaveButton == null) {
        break missingId;
      }

      id = R.id.pages2_share_button;
      Button pages2ShareButton = ViewBindings.findChildViewById(rootView, id);
      if (pages2ShareButton == null) {
        break missingId;
      }

      id = R.id.pages2_view_pager;
      ViewPager pages2ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pages2ViewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityPages2Binding((LinearLayout) rootView, icFilter, pages2BackButton,
          pages2DeleteButton, pages2EditButton, pages2RetakeButton, pages2SaveButton,
          pages2ShareButton, pages2ViewPager);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found. For example, if both the edit and save buttons are missing, only pages2_edit_button
    // is reported. getResourceName turns the int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
