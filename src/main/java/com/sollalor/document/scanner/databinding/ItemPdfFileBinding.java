/*
 * Declares the data-binding type for the item_pdf_file layout, with six public view fields. The
 * class is abstract, so instances come from ViewDataBinding's inflateInternal and bind helpers,
 * which use the layout ID to create the concrete binding. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which make the actual
 * call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalor.document.scanner.R;

public abstract class ItemPdfFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icAddPage;

  @NonNull
  public final ImageView icFile;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView stt;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvName;

  /**
   * Fills the view fields once, from the arguments. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemPdfFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icAddPage, ImageView icFile, LinearLayout item, TextView stt, TextView tvInfor,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAddPage = icAddPage;
    this.icFile = icFile;
    this.item = item;
    this.stt = stt;
    this.tvInfor = tvInfor;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set app-wide, or null
    // if none was set. That value is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which inflates
    // R.layout.item_pdf_file using root and attachToRoot exactly as given.
    return ViewDataBinding.<ItemPdfFileBinding>inflateInternal(inflater, R.layout.item_pdf_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with no attachment means the returned root has no layout params from a
    // container.
    return ViewDataBinding.<ItemPdfFileBinding>inflateInternal(inflater, R.layout.item_pdf_file, null, false, component);
  }

  @NonNull
  public static ItemPdfFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfFileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast. The layout ID
    // tells it which binding to build for view.
    return (ItemPdfFileBinding)bind(component, view, R.layout.item_pdf_file);
  }
}
