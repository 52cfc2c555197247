/*
 * Binds the activity_exported layout, whose root is a ConstraintLayout, to ten typed fields
 * covering navigation icons, a Switch, a RecyclerView, and empty and loading panels with their
 * texts. inflate builds the view tree and hands its root to bind. bind finds each view by id in a
 * fixed order and constructs the object only if all ten are found. That same order decides which
 * id the exception reports when several views are absent.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivityExportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as a Switch despite its name. The view under id checkBox must be a Switch or a
   * subclass, because the generic lookup result is assigned to this type and any other type fails
   * with ClassCastException.
   */
  @NonNull
  public final Switch checkBox;

  @NonNull
  public final LinearLayout ctNoData;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayout lnBar;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView txtNum;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private ActivityExportedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Switch checkBox, @NonNull LinearLayout ctNoData,
      @NonNull LinearLayoutCompat llLoading, @NonNull LinearLayout lnBar, @NonNull ImageView menu,
      @NonNull RecyclerView rcv, @NonNull ImageView search, @NonNull TextView tvLoading,
      @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.ctNoData = ctNoData;
    this.llLoading = llLoading;
    this.lnBar = lnBar;
    this.menu = menu;
    this.rcv = rcv;
    this.search = search;
    this.tvLoading = tvLoading;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns this layout's root rather than the
    // parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exported, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportedBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one jumps to the error below.
    int id;
    // Lookups run in field order, back first and txtNum last. If both menu and rcv are missing,
    // only menu is reported, because the block is left at the first null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkBox;
      Switch checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ct_no_data;
      LinearLayout ctNoData = ViewBindings.findChildViewById(rootView, id);
      if (ctNoData == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.lnBar;
      LinearLayout lnBar = ViewBindings.findChildViewById(rootView, id);
      if (lnBar == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException.
      return new ActivityExportedBinding((ConstraintLayout) rootView, back, checkBox, ctNoData,
          llLoading, lnBar, menu, rcv, search, tvLoading, txtNum);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // like "Missing required view with ID: " plus something ending in id/ct_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
