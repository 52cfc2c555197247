/*
 * Declares the data-binding class for the activity_documents layout, exposing a RecyclerView, four
 * Buttons and an ImageView as final fields. Every static factory funnels into ViewDataBinding: the
 * inflate overloads call inflateInternal with this layout id, and the bind overloads call
 * ViewDataBinding.bind. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * as the component. The class is abstract, and ActivityDocumentsBindingImpl extends it to fill the
 * fields.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalor.document.scanner.R;

public abstract class ActivityDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final Button icCreateDocs;

  @NonNull
  public final Button icSelects;

  @NonNull
  public final Button icSettings;

  @NonNull
  public final Button icSortBy;

  @NonNull
  public final ImageView imDocEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * arrive already resolved by the subclass and are stored unchanged.
   */
  protected ActivityDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView documentsRecyclerView, Button icCreateDocs, Button icSelects, Button icSettings,
      Button icSortBy, ImageView imDocEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsRecyclerView = documentsRecyclerView;
    this.icCreateDocs = icCreateDocs;
    this.icSelects = icSelects;
    this.icSettings = icSettings;
    this.icSortBy = icSortBy;
    this.imDocEmpty = imDocEmpty;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; attaching is left to inflateInternal rather than
    // done here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, null, false, component);
  }

  public static ActivityDocumentsBinding bind(@NonNull View view) {
    // Uses the default component; a view that is not an activity_documents tree depends on how
    // ViewDataBinding.bind handles the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding registered for activity_documents,
    // which the layout id argument selects.
    return (ActivityDocumentsBinding)bind(component, view, R.layout.activity_documents);
  }
}
