/*
 * Concrete binding for pdf_select_activity. The constructor lets mapBindings collect the layout's
 * views into a 15-slot array, hands the slots to the superclass fields, and wraps the two included
 * layouts in their own bindings. No variables or observable fields are tracked, so the rebind
 * cycle keeps a single dirty flag. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.sollalor.document.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalor.document.scanner.R;

public class PdfSelectActivityBindingImpl extends PdfSelectActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 3, for instance, receives the
        // view with id searchBar. Slots 0, 1, 2 and 4 are not keyed by id here, yet the
        // constructor still reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 3);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.im_back, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.ic_reload, 10);
        sViewsWithIds.put(R.id.ll_loading, 11);
        sViewsWithIds.put(R.id.tv_loading, 12);
        sViewsWithIds.put(R.id.swiperefresh, 13);
        sViewsWithIds.put(R.id.rcv_pdfs, 14);
    }
    /**
     * Starts with every bit set so a fresh binding counts as pending; invalidateAll then narrows
     * it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final com.sollalor.document.scanner.databinding.NoResultsBinding mboundView2;

    public PdfSelectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index, 14, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PdfSelectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , bindings[3] != null ? com.sollalor.document.scanner.databinding.SearchBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Resets the tags of the views taken from slots 2, 0 and 1 to null once mapping is done.
        this.imPdfEmpty.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 holds the included no-results layout; if the slot is empty, the field is null.
        this.mboundView2 = bindings[4] != null ? com.sollalor.document.scanner.databinding.NoResultsBinding.bind((android.view.View) bindings[4]) : null;
        this.searchxxx.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the writes to the flag here and in executeBindings from
        // interleaving.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, so after a rebind hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
