/*
 * Shows a PDF file in a viewer, taking it either from an ACTION_VIEW intent's data URI resolved to
 * a file path or from a path string passed as an extra. Two boolean preferences kept in MyCache
 * choose vertical or horizontal paging and normal or night rendering. Each toggle writes the
 * inverted value, and reloadMode rereads both and reloads the viewer. page_index, updated by the
 * page-change listener, is passed back as the starting page so a reload keeps the reader's place.
 * Toolbar buttons also print the file, share it and open a dialog.
 */
package com.sollalor.pdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.module.utils.SollalorKt;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.sollalor.document.scanner.R;
import com.sollalor.document.scanner.databinding.DialogPdfProBinding;
import com.sollalor.document.scanner.databinding.PdfViewerActivityBinding;
import app.module.utils.MyCache;
import com.sollalor.pdf.ultils.PdfDocumentAdapter;
import com.sollalor.pdf.ultils.ShareFileKt;
import com.sollalor.pdf.utils.UriUntils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PDFReader extends AppCompatActivity {

    /**
     * Intent extra key whose value is a file path string; it is consulted only when the intent
     * action is not ACTION_VIEW.
     */
    public static final String PREVIEW_PDF_EXPORT = "PREVIEW_PDF_EXPORT";
    /**
     * File that is shown, printed and shared; assigned in initViewScreen before reloadMode first
     * reads it.
     */
    File file_view;
    PdfViewerActivityBinding pdfViewerActivityBinding;
    /**
     * Cached copies of the stored flags; the toggle listeners invert these cached values, so
     * reloadMode must reread the store after every write to keep them matching.
     */
    boolean view_orrient, view_theme;
    /**
     * Zero-based page last reported by the viewer, used as defaultPage on each reload; when the
     * counter shows "3/10", this holds 2.
     */
    int page_index = 0;

    @Override
    public void onBackPressed() {
        // finish is deferred to the callback handed to this helper, so the activity stays open
        // until that callback runs.
        SollalorKt.sollalorDialogLoadAndShowAdInterstitial(this, "au:pdf_reader_click_back", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                // Function0<Unit> demands a return value; null is returned in its place.
                return null;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewScreen();

    }

    private void initViewScreen() {
        // The binding must exist before either branch below writes the title text.
        pdfViewerActivityBinding = DataBindingUtil.setContentView(this, R.layout.pdf_viewer_activity);
        // ACTION_VIEW is checked first, so an intent carrying both a view action and the extra
        // uses the data URI.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uriPath = getIntent().getData();
            try {
                // Any exception thrown while resolving the URI or building the File ends in a
                // toast and finish.
                file_view = new File(UriUntils.getRealPath(this, uriPath));
                pdfViewerActivityBinding.tvBack.setText(file_view.getName());
            } catch (Exception e) {
                Toast.makeText(this, "Some Error with File. Try Again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (getIntent().hasExtra(PREVIEW_PDF_EXPORT)) {
            String path = getIntent().getStringExtra(PREVIEW_PDF_EXPORT);
            file_view = new File(path);
            pdfViewerActivityBinding.tvBack.setText(file_view.getName());
        } else {
            Toast.makeText(this, "Error, try again!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Selecting the TextView is what lets marquee ellipsizing scroll a long file name, if the
        // layout enables it.
        pdfViewerActivityBinding.tvBack.setSelected(true);


        pdfViewerActivityBinding.printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintManager printManager=(PrintManager) getSystemService(Context.PRINT_SERVICE);
                try {
                    // "Document" is the print job name; PdfDocumentAdapter receives the file path
                    // and supplies the content to the system print framework.
                    printManager.print("Document", new PdfDocumentAdapter(PDFReader.this, file_view.getPath()), new PrintAttributes.Builder().build());
                } catch (Exception e) {

                }
            }
        });
        pdfViewerActivityBinding.pdfView.setBackgroundColor(Color.LTGRAY);
        // First render happens here, after file_view is set, using whatever modes were stored
        // earlier.
        reloadMode();
        pdfViewerActivityBinding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pdfViewerActivityBinding.icShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareFileKt.ShareFile(PDFReader.this, file_view);
            }
        });
        pdfViewerActivityBinding.icViewOrient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the opposite of the cached flag; reloadMode then reads it back, updates
                // the labels and re-renders from page_index.
                MyCache.INSTANCE.putBooleanValueByName(PDFReader.this, "view_orrient", !view_orrient);
                reloadMode();
            }
        });

        pdfViewerActivityBinding.icPdfPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogReaderPro();
            }
        });
        pdfViewerActivityBinding.icViewTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the orientation toggle, for the night-mode flag.
                MyCache.INSTANCE.putBooleanValueByName(PDFReader.this, "view_theme", !view_theme);
                reloadMode();
            }
        });

    }

    private void showDialogReaderPro() {
        // The dialog is built anew on each tap; none is kept in a field.
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPdfProBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_pdf_pro, null, false);
        dialog.setContentView(binding.getRoot());
        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against dismissing a dialog that is no longer shown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        binding.btnGoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Opens the URL with whichever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="));
                startActivity(intent);

            }
        });
        // Cancelable, so the back key dismisses it without either button.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void reloadMode() {
        // Both flags are reread here rather than trusted from the fields, so the labels and viewer
        // always reflect what is stored.
        view_orrient = MyCache.INSTANCE.getBooleanValueByName(this, "view_orrient");
        view_theme = MyCache.INSTANCE.getBooleanValueByName(this, "view_theme");
        pdfViewerActivityBinding.icViewOrient.setText(view_orrient ? "Vertical" : "Horizontal");
        pdfViewerActivityBinding.icViewOrient.setCompoundDrawablesWithIntrinsicBounds(0, view_orrient ? R.drawable.ic_read_vetivcal : R.drawable.ic_read_horizotal, 0, 0);
        pdfViewerActivityBinding.icViewTheme.setCompoundDrawablesWithIntrinsicBounds(0, view_theme ? R.drawable.ic_read_light : R.drawable.ic_read_dark, 0, 0);
        pdfViewerActivityBinding.icViewTheme.setText(view_theme ? "Light" : "Dark");
        // True selects the vertically scrolling layout; false selects horizontal swiping.
        if (view_orrient) {
            pdfViewerActivityBinding.pdfView.fromFile(file_view)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .spacing(10)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .enableDoubletap(true)
                    .enableAntialiasing(false)
                    .defaultPage(page_index)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // page is zero-based, so one is added for display; page 0 of 12 shows
                            // "1/12".
                            pdfViewerActivityBinding.tvPage.setText((page + 1) + "/" + pageCount);
                            // Saving the page here is what lets the next reload open at the same
                            // spot.
                            page_index = page;
                        }
                    })
                    .pageFling(true)
                    .nightMode(view_theme)
                    .load();
        } else {
            // Horizontal mode adds swipeHorizontal, pageSnap and autoSpacing so each swipe settles
            // on a single page.
            pdfViewerActivityBinding.pdfView.fromFile(file_view)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .spacing(10)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .enableDoubletap(true)
                    .enableAntialiasing(false)
                    .swipeHorizontal(true)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .pageFling(false)
                    .defaultPage(page_index)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // Same counter and page tracking as the vertical branch.
                            pdfViewerActivityBinding.tvPage.setText((page + 1) + "/" + pageCount);
                            page_index = page;
                        }
                    })
                    .pageFling(true)
                    .nightMode(view_theme)
                    .load();
        }

    }
}
