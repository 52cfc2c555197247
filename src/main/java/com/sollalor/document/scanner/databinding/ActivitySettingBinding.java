/*
 * Holds typed references to the activity_setting layout: a ConstraintLayout root with ten
 * children, mostly TextViews plus an ImageView and a LinearLayout. inflate creates the view tree
 * and delegates to bind. bind checks each id in order and either passes every view to the private
 * constructor or throws a NullPointerException naming the first missing id. Once built, the fields
 * never change.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icCross;

  @NonNull
  public final TextView icRmAd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnbar;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtLang;

  @NonNull
  public final TextView txtMoreApp;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtShare;

  /**
   * Private; instances exist only through bind, so every field is non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icCross,
      @NonNull TextView icRmAd, @NonNull ImageView imgBack, @NonNull LinearLayout lnbar,
      @NonNull TextView txtFeedback, @NonNull TextView txtLang, @NonNull TextView txtMoreApp,
      @NonNull TextView txtPolicy, @NonNull TextView txtRate, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.icCross = icCross;
    this.icRmAd = icRmAd;
    this.imgBack = imgBack;
    this.lnbar = lnbar;
    this.txtFeedback = txtFeedback;
    this.txtLang = txtLang;
    this.txtMoreApp = txtMoreApp;
    this.txtPolicy = txtPolicy;
    this.txtRate = txtRate;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the layout root, not the parent, is returned. The addView below
    // attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_cross;
      // Searches the descendants of rootView. A view with this id that is not a TextView causes
      // ClassCastException at this assignment.
      TextView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.ic_rm_ad;
      TextView icRmAd = ViewBindings.findChildViewById(rootView, id);
      if (icRmAd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnbar;
      // Here the cast target is LinearLayout, so the layout must declare this id on a
      // LinearLayout.
      LinearLayout lnbar = ViewBindings.findChildViewById(rootView, id);
      if (lnbar == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_lang;
      TextView txtLang = ViewBindings.findChildViewById(rootView, id);
      if (txtLang == null) {
        break missingId;
      }

      id = R.id.txt_more_app;
      TextView txtMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreApp == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all ten
      // lookups succeed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, icCross, icRmAd, imgBack,
          lnbar, txtFeedback, txtLang, txtMoreApp, txtPolicy, txtRate, txtShare);
    }
    // Only one id is reported per failure. For example, if txt_lang and txt_rate are both absent,
    // the message names txt_lang, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
