/*
 * Binds the item_page2 layout, a LinearLayout root holding a TextView, a ProgressBar and a
 * PhotoView, to final fields. Either inflate overload creates the tree and passes its root to
 * bind. bind looks up the three children in order and throws with the resource name of the first
 * absent one, so callers only ever get a fully populated binding.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.sollalor.document.scanner.R;

public final class ItemPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPage2ImageIndexTextView;

  @NonNull
  public final ProgressBar itemPage2ImageProgressBar;

  /**
   * A view type from the com.github.chrisbanes.photoview library. The layout element with this ID
   * must be of that type, or the result of the lookup will not fit this field.
   */
  @NonNull
  public final PhotoView itemPage2ImageView;

  private ItemPage2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPage2ImageIndexTextView,
      @NonNull ProgressBar itemPage2ImageProgressBar, @NonNull PhotoView itemPage2ImageView) {
    this.rootView = rootView;
    this.itemPage2ImageIndexTextView = itemPage2ImageIndexTextView;
    this.itemPage2ImageProgressBar = itemPage2ImageProgressBar;
    this.itemPage2ImageView = itemPage2ImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params and returns the root
    // itself, which bind expects. Attachment is then done by hand, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPage2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all three failed lookups. Because id is set just
    // before each search, the error after the block always names the view whose search returned
    // null.
    missingId: {
      id = R.id.item_page2_image_index_text_view;
      TextView itemPage2ImageIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPage2ImageIndexTextView == null) {
        break missingId;
      }

      id = R.id.item_page2_image_progress_bar;
      ProgressBar itemPage2ImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemPage2ImageProgressBar == null) {
        break missingId;
      }

      id = R.id.item_page2_image_view;
      PhotoView itemPage2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPage2ImageView == null) {
        break missingId;
      }

      // All three children were found. The root is cast to LinearLayout, which throws
      // ClassCastException if item_page2's root is another type.
      return new ItemPage2Binding((LinearLayout) rootView, itemPage2ImageIndexTextView,
          itemPage2ImageProgressBar, itemPage2ImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
