/*
 * Declares typed references to the views of R.layout.pdf_viewer_activity as public final fields,
 * set once by the protected constructor. Among them is a PDFView from the barteksc pdfviewer
 * library. The static inflate and bind overloads all reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, supplying DataBindingUtil's default component when
 * none is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.sollalor.document.scanner.R;

public abstract class PdfViewerActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button icPdfPro;

    @NonNull
    public final Button icShare;

    @NonNull
    public final Button icViewOrient;

    @NonNull
    public final Button icViewTheme;

    @NonNull
    public final AppCompatImageView imBack;

    @NonNull
    public final LinearLayout llMenuBottom;

    /**
     * The library view that renders the PDF pages; activities reach it directly through this
     * field.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ImageView printer;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvPage;

    /**
     * The subclass passes the views, already cast from its mapped slot array, along with the count
     * of observed local fields.
     */
    protected PdfViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button icPdfPro, Button icShare, Button icViewOrient, Button icViewTheme,
            AppCompatImageView imBack, LinearLayout llMenuBottom, PDFView pdfView,
            ImageView printer, TextView tvBack, TextView tvPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icPdfPro = icPdfPro;
        this.icShare = icShare;
        this.icViewOrient = icViewOrient;
        this.icViewTheme = icViewTheme;
        this.imBack = imBack;
        this.llMenuBottom = llMenuBottom;
        this.pdfView = pdfView;
        this.printer = printer;
        this.tvBack = tvBack;
        this.tvPage = tvPage;
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the same path as the four-argument form, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true and returns its binding.
        return ViewDataBinding.<PdfViewerActivityBinding>inflateInternal(inflater, R.layout.pdf_viewer_activity, root, attachToRoot, component);
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is detached and gets no parent layout parameters.
        return ViewDataBinding.<PdfViewerActivityBinding>inflateInternal(inflater, R.layout.pdf_viewer_activity, null, false, component);
    }

    public static PdfViewerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdfViewerActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view of this layout that is already inflated; the cast narrows the base
        // ViewDataBinding result.
        return (PdfViewerActivityBinding)bind(component, view, R.layout.pdf_viewer_activity);
    }
}
