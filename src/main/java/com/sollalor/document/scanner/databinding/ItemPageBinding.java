/*
 * Binds the item_page layout, whose root is a CardView, to fields for a CheckBox, a TextView, a
 * ProgressBar, an ImageView, a LinearLayout, a RelativeLayout and the root itself. The inflate
 * overloads build the tree and hand the root to bind. bind casts the root first, then resolves the
 * six children in order. A missing child makes bind throw with that child's resource name, so no
 * binding is ever built with a null field.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root view: bind takes it from the cast root instead of a child search, so
   * item and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final CheckBox itemPageCheckBox;

  @NonNull
  public final TextView itemPageImageIndexTextView;

  @NonNull
  public final ProgressBar itemPageImageProgressBar;

  @NonNull
  public final ImageView itemPageImageView;

  @NonNull
  public final LinearLayout lnAddPage;

  /**
   * Like the other children, this must exist in item_page, or bind fails before any binding is
   * created.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemPageBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull CheckBox itemPageCheckBox, @NonNull TextView itemPageImageIndexTextView,
      @NonNull ProgressBar itemPageImageProgressBar, @NonNull ImageView itemPageImageView,
      @NonNull LinearLayout lnAddPage, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.item = item;
    this.itemPageCheckBox = itemPageCheckBox;
    this.itemPageImageIndexTextView = itemPageImageIndexTextView;
    this.itemPageImageProgressBar = itemPageImageProgressBar;
    this.itemPageImageView = itemPageImageView;
    this.lnAddPage = lnAddPage;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off during inflation so that the CardView root, not parent, is returned
    // and cast by bind. When attachToParent is true, parent must be non-null, because the root is
    // then added to it directly.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any ID is assigned, so a root that is not a CardView fails here
      // with ClassCastException rather than reaching the error path below.
      CardView item = (CardView) rootView;

      // From here, each search sets id first. A break then leaves the failing ID for the message,
      // and any remaining children are skipped.
      id = R.id.item_page_check_box;
      CheckBox itemPageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemPageCheckBox == null) {
        break missingId;
      }

      id = R.id.item_page_image_index_text_view;
      TextView itemPageImageIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPageImageIndexTextView == null) {
        break missingId;
      }

      id = R.id.item_page_image_progress_bar;
      ProgressBar itemPageImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemPageImageProgressBar == null) {
        break missingId;
      }

      id = R.id.item_page_image_view;
      ImageView itemPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPageImageView == null) {
        break missingId;
      }

      id = R.id.ln_add_page;
      LinearLayout lnAddPage = ViewBindings.findChildViewById(rootView, id);
      if (lnAddPage == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // rootView is passed both as the root and as item. The second cast cannot fail because the
      // same cast already succeeded above.
      return new ItemPageBinding((CardView) rootView, item, itemPageCheckBox,
          itemPageImageIndexTextView, itemPageImageProgressBar, itemPageImageView, lnAddPage,
          rlItem);
    }
    // Reached only when one of the six child lookups returned null. For example, a missing rl_item
    // gives a message ending in its resource name of the form package:id/rl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
