/*
 * Declares the typed views of the activity_page_manager layout as an abstract data-binding class,
 * with each field set once by the protected constructor. The static inflate and bind methods do
 * not construct the object themselves. They call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the data-binding library produces the concrete
 * subclass, such as ActivityPageManagerBindingImpl. The overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which are
 * marked deprecated.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sollalor.document.scanner.R;

public abstract class ActivityPageManagerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addPagesUsingCameraButton;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final Button icDelete;

  @NonNull
  public final Button icExport;

  @NonNull
  public final Button icShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout lnCheckBoxed;

  @NonNull
  public final RecyclerView pagesRecyclerView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected, so only subclasses create it; _bindingComponent, _root and _localFieldCount go
   * unchanged to the ViewDataBinding constructor.
   */
  protected ActivityPageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addPagesUsingCameraButton, CheckBox checkAll, Button icDelete,
      Button icExport, Button icShare, ImageView imgBack, ImageView imgMenu,
      LinearLayout lnCheckBoxed, RecyclerView pagesRecyclerView, TextView txtAll,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPagesUsingCameraButton = addPagesUsingCameraButton;
    this.checkAll = checkAll;
    this.icDelete = icDelete;
    this.icExport = icExport;
    this.icShare = icShare;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.lnCheckBoxed = lnCheckBoxed;
    this.pagesRecyclerView = pagesRecyclerView;
    this.txtAll = txtAll;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless the application has set a default component
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated. The result is cast to this class, so the library must
    // map that id to a subclass of it.
    return ViewDataBinding.<ActivityPageManagerBinding>inflateInternal(inflater, R.layout.activity_page_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated tree is returned without being attached
    // anywhere.
    return ViewDataBinding.<ActivityPageManagerBinding>inflateInternal(inflater, R.layout.activity_page_manager, null, false, component);
  }

  @NonNull
  public static ActivityPageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static ViewDataBinding.bind with this layout id. The cast assumes the
    // library maps that id to a subclass of this class.
    return (ActivityPageManagerBinding)bind(component, view, R.layout.activity_page_manager);
  }
}
