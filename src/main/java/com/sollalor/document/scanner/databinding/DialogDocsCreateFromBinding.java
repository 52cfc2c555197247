/*
 * Declares the data binding handle for the dialog_docs_create_from layout: a LinearLayout field
 * named cancel and three TextView fields, all set once by the protected constructor. Callers use
 * inflate or bind. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which pass the
 * layout ID to ViewDataBinding so the library builds the concrete binding.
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

public abstract class DialogDocsCreateFromBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final TextView fromCamera;

  @NonNull
  public final TextView fromGallery;

  @NonNull
  public final TextView fromPdf;

  /**
   * The first three arguments go straight to ViewDataBinding; the remaining four are the child
   * views kept as public final fields, with cancel typed as a LinearLayout rather than a TextView.
   */
  protected DialogDocsCreateFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancel, TextView fromCamera, TextView fromGallery, TextView fromPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.fromCamera = fromCamera;
    this.fromGallery = fromGallery;
    this.fromPdf = fromPdf;
  }

  @NonNull
  public static DialogDocsCreateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_docs_create_from, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDocsCreateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells inflateInternal which layout to build, and the type argument fixes what
    // it returns.
    return ViewDataBinding.<DialogDocsCreateFromBinding>inflateInternal(inflater, R.layout.dialog_docs_create_from, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDocsCreateFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_docs_create_from, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDocsCreateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with no attaching, so the tree comes back detached and without layout
    // parameters from a container.
    return ViewDataBinding.<DialogDocsCreateFromBinding>inflateInternal(inflater, R.layout.dialog_docs_create_from, null, false, component);
  }

  public static DialogDocsCreateFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDocsCreateFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, so the result is cast to this class.
    return (DialogDocsCreateFromBinding)bind(component, view, R.layout.dialog_docs_create_from);
  }
}
