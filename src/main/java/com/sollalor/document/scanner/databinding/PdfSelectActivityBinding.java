/*
 * Declares typed references to the views of R.layout.pdf_select_activity as public final fields,
 * set once by the protected constructor from a subclass, and offers static inflate and bind entry
 * points. Every entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. When the caller gives no component, DataBindingUtil's default component is used.
 * The included search bar is held as its own SearchBarBinding rather than as a plain view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollalor.document.scanner.R;

public abstract class PdfSelectActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bar;

    @NonNull
    public final AppCompatImageView icReload;

    @NonNull
    public final AppCompatImageView imBack;

    @NonNull
    public final LinearLayout imPdfEmpty;

    @NonNull
    public final LinearLayoutCompat llLoading;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final RecyclerView rcvPdfs;

    @NonNull
    public final ImageView search;

    /**
     * Nested binding for the included search bar layout, so its child views are reached through
     * this object.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    @NonNull
    public final LinearLayout searchxxx;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvLoading;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the view arguments
     * arrive already cast by the subclass that mapped the layout.
     */
    protected PdfSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bar, AppCompatImageView icReload, AppCompatImageView imBack,
            LinearLayout imPdfEmpty, LinearLayoutCompat llLoading, ImageView menu,
            RecyclerView rcvPdfs, ImageView search, SearchBarBinding searchBar,
            LinearLayout searchxxx, SwipeRefreshLayout swiperefresh, TextView tvBack,
            TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.icReload = icReload;
        this.imBack = imBack;
        this.imPdfEmpty = imPdfEmpty;
        this.llLoading = llLoading;
        this.menu = menu;
        this.rcvPdfs = rcvPdfs;
        this.search = search;
        this.searchBar = searchBar;
        this.searchxxx = searchxxx;
        this.swiperefresh = swiperefresh;
        this.tvBack = tvBack;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static PdfSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdfSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, adds it there only when attachToRoot is true, and
        // returns the binding object for the inflated layout.
        return ViewDataBinding.<PdfSelectActivityBinding>inflateInternal(inflater, R.layout.pdf_select_activity, root, attachToRoot, component);
    }

    @NonNull
    public static PdfSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdfSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attach set to false, the view is inflated detached and gets no
        // parent layout parameters.
        return ViewDataBinding.<PdfSelectActivityBinding>inflateInternal(inflater, R.layout.pdf_select_activity, null, false, component);
    }

    public static PdfSelectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdfSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast is needed because the base bind returns
        // a plain ViewDataBinding.
        return (PdfSelectActivityBinding)bind(component, view, R.layout.pdf_select_activity);
    }
}
