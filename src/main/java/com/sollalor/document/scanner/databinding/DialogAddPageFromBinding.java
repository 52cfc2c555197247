/*
 * Declares the typed handle for the dialog_add_page_from layout under the data binding library,
 * holding three TextView fields set once by the protected constructor. Each static entry point
 * that takes no component fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart. That counterpart passes the layout ID to ViewDataBinding so the library
 * produces the concrete binding instance.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalor.document.scanner.R;

public abstract class DialogAddPageFromBinding extends ViewDataBinding {
  @NonNull
  public final TextView fromCamera;

  @NonNull
  public final TextView fromGallery;

  @NonNull
  public final TextView fromPdf;

  /**
   * Subclasses supply the binding component, the root and the local field count, which go straight
   * to ViewDataBinding before the three child views are stored.
   */
  protected DialogAddPageFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fromCamera, TextView fromGallery, TextView fromPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromCamera = fromCamera;
    this.fromGallery = fromGallery;
    this.fromPdf = fromPdf;
  }

  @NonNull
  public static DialogAddPageFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_page_from, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddPageFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which layout is inflated, and the explicit type argument fixes the
    // result type of inflateInternal.
    return ViewDataBinding.<DialogAddPageFromBinding>inflateInternal(inflater, R.layout.dialog_add_page_from, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddPageFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_add_page_from, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAddPageFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and attachToRoot false returns a detached tree whose root gets no
    // layout parameters from any container.
    return ViewDataBinding.<DialogAddPageFromBinding>inflateInternal(inflater, R.layout.dialog_add_page_from, null, false, component);
  }

  public static DialogAddPageFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAddPageFromBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (DialogAddPageFromBinding)bind(component, view, R.layout.dialog_add_page_from);
  }
}
