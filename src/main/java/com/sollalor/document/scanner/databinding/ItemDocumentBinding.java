/*
 * Wraps the item_document layout in an object whose public fields point straight at its seven
 * child views: four TextViews, two ImageViews and a CheckBox. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children in a fixed order and either builds
 * the binding or throws, naming the first child it could not find. Callers read the fields after
 * inflate or bind returns, and use getRoot as the view to show.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

/**
 * Instances are only made by bind, so none of the fields below is ever null. The object keeps no
 * state beyond these references.
 */
public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icPreviewPdf;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final CheckBox itemDocumentCheckBox;

  @NonNull
  public final TextView itemDocumentNameTextView;

  @NonNull
  public final TextView itemDocumentNumPagesTextView;

  @NonNull
  public final ImageView itemDocumentThumbnailImageView;

  @NonNull
  public final TextView itemDocumentTimestampTextView;

  private ItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView icPreviewPdf,
      @NonNull ImageView imgOption, @NonNull CheckBox itemDocumentCheckBox,
      @NonNull TextView itemDocumentNameTextView, @NonNull TextView itemDocumentNumPagesTextView,
      @NonNull ImageView itemDocumentThumbnailImageView,
      @NonNull TextView itemDocumentTimestampTextView) {
    this.rootView = rootView;
    this.icPreviewPdf = icPreviewPdf;
    this.imgOption = imgOption;
    this.itemDocumentCheckBox = itemDocumentCheckBox;
    this.itemDocumentNameTextView = itemDocumentNameTextView;
    this.itemDocumentNumPagesTextView = itemDocumentNumPagesTextView;
    this.itemDocumentThumbnailImageView = itemDocumentThumbnailImageView;
    this.itemDocumentTimestampTextView = itemDocumentTimestampTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to become layout params. The
    // three-argument form is therefore the one to use when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachment is off lets the root take layout params from parent and
    // makes inflate return the root, not parent. attachToParent then adds it by hand, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a null check breaks out of the block,
    // the error path reports exactly the view that failed, and the views after it are never
    // searched.
    missingId: {
      id = R.id.ic_preview_pdf;
      TextView icPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (icPreviewPdf == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.item_document_check_box;
      CheckBox itemDocumentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentCheckBox == null) {
        break missingId;
      }

      id = R.id.item_document_name_text_view;
      TextView itemDocumentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentNameTextView == null) {
        break missingId;
      }

      id = R.id.item_document_num_pages_text_view;
      TextView itemDocumentNumPagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentNumPagesTextView == null) {
        break missingId;
      }

      id = R.id.item_document_thumbnail_image_view;
      ImageView itemDocumentThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.item_document_timestamp_text_view;
      TextView itemDocumentTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentTimestampTextView == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded. The cast assumes the outermost element of
      // item_document is a LinearLayout, otherwise it throws ClassCastException.
      return new ItemDocumentBinding((LinearLayout) rootView, icPreviewPdf, imgOption,
          itemDocumentCheckBox, itemDocumentNameTextView, itemDocumentNumPagesTextView,
          itemDocumentThumbnailImageView, itemDocumentTimestampTextView);
    }
    // Only a missing child reaches this point, and it is reported as a NullPointerException
    // carrying the resource name of that child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
