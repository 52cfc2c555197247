/*
 * Declares the data-binding type for R.layout.dialog_pdf_pro, exposing a LinearLayout and three
 * TextViews as fields. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalor.document.scanner.R;

/**
 * Abstract, so callers get instances from the data binding library's lookup for this layout rather
 * than from new; the fields are filled through the protected constructor.
 */
public abstract class DialogPdfProBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnGoPlay;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvName;

  protected DialogPdfProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnGoPlay, TextView btnSkip, TextView tvInfor, TextView tvName) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; only the four
    // views are kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoPlay = btnGoPlay;
    this.btnSkip = btnSkip;
    this.tvInfor = tvInfor;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogPdfProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogPdfProBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPdfProBinding>inflateInternal(inflater, R.layout.dialog_pdf_pro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdfProBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogPdfProBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree is returned unattached.
    return ViewDataBinding.<DialogPdfProBinding>inflateInternal(inflater, R.layout.dialog_pdf_pro, null, false, component);
  }

  @NonNull
  public static DialogPdfProBinding bind(@NonNull View view) {
    return DialogPdfProBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfProBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.dialog_pdf_pro; the layout id is passed so
    // the library can pick the matching binding.
    return (DialogPdfProBinding)bind(component, view, R.layout.dialog_pdf_pro);
  }
}
