/*
 * Concrete data binding for activity_page_manager that has no layout variables and observes no
 * fields, so its only work is collecting views and tracking a dirty flag. The public constructor
 * asks mapBindings for a twelve-slot array: slot 0 holds the root LinearLayoutCompat, and the ids
 * in sViewsWithIds fill slots 1 to 11. The private constructor passes those slots, by index, to
 * the parent constructor. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.sollalor.document.scanner.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sollalor.document.scanner.R;

@SuppressWarnings("unused")
@SuppressLint({
    "UnknownNullness","unchecked","RestrictedApi"
})
public class ActivityPageManagerBindingImpl extends ActivityPageManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps each view id to its slot in the bindings array. The slots must match the indexes the
  // private constructor reads; for example, ic_delete goes to slot 10, which becomes the icDelete
  // argument.
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    final  SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.img_back, 1);
    viewIds.put(R.id.txtTitle, 2);
    viewIds.put(R.id.img_menu, 3);
    viewIds.put(R.id.checkAll, 4);
    viewIds.put(R.id.txtAll, 5);
    viewIds.put(R.id.pages_recycler_view, 6);
    viewIds.put(R.id.lnCheckBoxed, 7);
    viewIds.put(R.id.ic_export, 8);
    viewIds.put(R.id.ic_share, 9);
    viewIds.put(R.id.ic_delete, 10);
    viewIds.put(R.id.add_pages_using_camera_button, 11);
    sViewsWithIds = viewIds;
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ActivityPageManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is one slot for the root plus the eleven mapped ids. sIncludes is null because this
    // layout maps no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPageManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, which is why onFieldChange never has a field to react to.
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[11]
        , (CheckBox) bindings[4]
        , (Button) bindings[10]
        , (Button) bindings[8]
        , (Button) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view after the tag on the root element has been cleared.
    setRootTag(root);
    // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
    // that with 1, so a binding pass is pending from the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags locks this object, so invalidateAll, hasPendingBindings
    // and executeBindings never see a half-updated value.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0, no observed field is registered to report
    // changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view receives a value here. Clearing the flag is the whole pass, after which
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
