/*
 * Gives typed access to the views of the activity_captured_preview layout, whose root is a
 * ConstraintLayout. The two inflate methods build the view tree and hand it to bind. bind looks up
 * each required child by id, wraps the child with id filter in its own FilterBinding, and stores
 * every reference in a final field. A binding is only returned once all twenty-five children are
 * found; otherwise bind throws with the name of the first missing id in its lookup order.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.components.LockableViewPager;

/**
 * Instances come only from bind, because the constructor is private, so each public field refers
 * to a view that was actually found in the tree.
 */
public final class ActivityCapturedPreviewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(); it is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuto;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnFlipH;

  @NonNull
  public final Button btnFlipV;

  @NonNull
  public final Button btnFull;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final Button btnRoteL;

  @NonNull
  public final Button btnRoteR;

  /**
   * Holds a nested binding rather than a plain view; it is built by FilterBinding.bind from the
   * child whose id is filter.
   */
  @NonNull
  public final FilterBinding filter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout lnBotom;

  @NonNull
  public final LinearLayout lnCrop;

  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final LinearLayout lnRotate;

  @NonNull
  public final LinearLayout lnbar;

  @NonNull
  public final LockableViewPager mViewPager;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previos;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtPageSelected;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null; each argument is stored
   * as given, in the order the fields are declared.
   */
  private ActivityCapturedPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuto,
      @NonNull Button btnCrop, @NonNull Button btnDelete, @NonNull Button btnFilter,
      @NonNull Button btnFlipH, @NonNull Button btnFlipV, @NonNull Button btnFull,
      @NonNull Button btnManual, @NonNull Button btnRotate, @NonNull Button btnRoteL,
      @NonNull Button btnRoteR, @NonNull FilterBinding filter, @NonNull ImageView imgBack,
      @NonNull ImageView imgTick, @NonNull LinearLayout lnBotom, @NonNull LinearLayout lnCrop,
      @NonNull LinearLayout lnFilter, @NonNull LinearLayout lnRotate, @NonNull LinearLayout lnbar,
      @NonNull LockableViewPager mViewPager, @NonNull ImageView next, @NonNull ImageView previos,
      @NonNull TextView txtDone, @NonNull TextView txtPageSelected, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnCrop = btnCrop;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.btnFlipH = btnFlipH;
    this.btnFlipV = btnFlipV;
    this.btnFull = btnFull;
    this.btnManual = btnManual;
    this.btnRotate = btnRotate;
    this.btnRoteL = btnRoteL;
    this.btnRoteR = btnRoteR;
    this.filter = filter;
    this.imgBack = imgBack;
    this.imgTick = imgTick;
    this.lnBotom = lnBotom;
    this.lnCrop = lnCrop;
    this.lnFilter = lnFilter;
    this.lnRotate = lnRotate;
    this.lnbar = lnbar;
    this.mViewPager = mViewPager;
    this.next = next;
    this.previos = previos;
    this.txtDone = txtDone;
    this.txtPageSelected = txtPageSelected;
    this.txtTitle = txtTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapturedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapturedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. With
    // attachToRoot false, the returned View is the layout root itself rather than the parent,
    // which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_captured_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCapturedPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.btn_auto;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup; such a root fails here at btn_auto. The
      // generic return is cast to the declared Button type.
      Button btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      Button btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_flip_H;
      Button btnFlipH = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipH == null) {
        break missingId;
      }

      id = R.id.btn_flip_v;
      Button btnFlipV = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipV == null) {
        break missingId;
      }

      id = R.id.btn_full;
      Button btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      Button btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_rote_l;
      Button btnRoteL = ViewBindings.findChildViewById(rootView, id);
      if (btnRoteL == null) {
        break missingId;
      }

      id = R.id.btn_rote_r;
      Button btnRoteR = ViewBindings.findChildViewById(rootView, id);
      if (btnRoteR == null) {
        break missingId;
      }

      id = R.id.filter;
      // Kept as a plain View; typed access to its children comes from FilterBinding.bind on the
      // next line.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // If FilterBinding.bind throws, the exception leaves this bind and none of the lookups below
      // run.
      FilterBinding bindingFilter = FilterBinding.bind(filter);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.lnBotom;
      LinearLayout lnBotom = ViewBindings.findChildViewById(rootView, id);
      if (lnBotom == null) {
        break missingId;
      }

      id = R.id.lnCrop;
      LinearLayout lnCrop = ViewBindings.findChildViewById(rootView, id);
      if (lnCrop == null) {
        break missingId;
      }

      id = R.id.lnFilter;
      LinearLayout lnFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnFilter == null) {
        break missingId;
      }

      id = R.id.lnRotate;
      LinearLayout lnRotate = ViewBindings.findChildViewById(rootView, id);
      if (lnRotate == null) {
        break missingId;
      }

      id = R.id.lnbar;
      LinearLayout lnbar = ViewBindings.findChildViewById(rootView, id);
      if (lnbar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The declared LockableViewPager type decides the cast, so a view of another class with this
      // id throws ClassCastException instead of reaching the missing-view error.
      LockableViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previos;
      ImageView previos = ViewBindings.findChildViewById(rootView, id);
      if (previos == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtPageSelected;
      TextView txtPageSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtPageSelected == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast to ConstraintLayout comes last, so a wrong
      // root type is only reported after every child was found.
      return new ActivityCapturedPreviewBinding((ConstraintLayout) rootView, btnAuto, btnCrop,
          btnDelete, btnFilter, btnFlipH, btnFlipV, btnFull, btnManual, btnRotate, btnRoteL,
          btnRoteR, bindingFilter, imgBack, imgTick, lnBotom, lnCrop, lnFilter, lnRotate, lnbar,
          mViewPager, next, previos, txtDone, txtPageSelected, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // naming btn_crop instead of a raw integer. Because lookups run in order, only the first
    // missing view is named even when several are absent; an id unknown to the resources makes
    // getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
