/*
 * Binds the activity_main layout, rooted in a LinearLayout, to eight directly typed views plus one
 * included toolbar. inflate creates the tree and passes its root to bind, which checks each id in
 * order. The toolbar view is handed to ToolbarBinding.bind, so its field keeps that nested binding
 * instead of a plain View. The instance is constructed only after all nine lookups succeed;
 * otherwise bind throws, naming the first missing id.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExported;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final LinearLayout ctNoData;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final LinearLayout navBotom;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Holds the object that ToolbarBinding.bind returned for the view with id tl_bar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding tlBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnExported,
      @NonNull Button btnSetting, @NonNull LinearLayout ctNoData, @NonNull ImageView imgAdd,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull LinearLayout navBotom, @NonNull RecyclerView rcv, @NonNull ToolbarBinding tlBar) {
    this.rootView = rootView;
    this.btnExported = btnExported;
    this.btnSetting = btnSetting;
    this.ctNoData = ctNoData;
    this.imgAdd = imgAdd;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.navBotom = navBotom;
    this.rcv = rcv;
    this.tlBar = tlBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the returned view as this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one jumps to the error below.
    int id;
    // Lookups run in field order. A missing btn_exported is reported even if later views such as
    // rcv are also missing.
    missingId: {
      id = R.id.btn_exported;
      Button btnExported = ViewBindings.findChildViewById(rootView, id);
      if (btnExported == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ct_no_data;
      LinearLayout ctNoData = ViewBindings.findChildViewById(rootView, id);
      if (ctNoData == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ll_ad_bottom;
      LinearLayout llAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottom == null) {
        break missingId;
      }

      id = R.id.ll_ad_top;
      LinearLayout llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
        break missingId;
      }

      id = R.id.nav_botom;
      LinearLayout navBotom = ViewBindings.findChildViewById(rootView, id);
      if (navBotom == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Looked up as a plain View; only its presence is checked before it is passed on to
      // ToolbarBinding.bind.
      id = R.id.tl_bar;
      View tlBar = ViewBindings.findChildViewById(rootView, id);
      if (tlBar == null) {
        break missingId;
      }
      // Reached only after the null check, so ToolbarBinding.bind is never given null from here.
      // Any exception it throws leaves this method uncaught.
      ToolbarBinding binding_tlBar = ToolbarBinding.bind(tlBar);

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivityMainBinding((LinearLayout) rootView, btnExported, btnSetting, ctNoData,
          imgAdd, llAdBottom, llAdTop, navBotom, rcv, binding_tlBar);
    }
    // id holds the last id tried. For example, a layout lacking tl_bar produces a message ending
    // in id/tl_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
