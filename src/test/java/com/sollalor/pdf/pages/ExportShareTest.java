/*
 * Exercises export and share from the page manager on documents whose pages are solid colours,
 * built and opened with PageManagerTest's helpers. Written output is turned back into colour
 * letters, so a page order is checked as a string such as "RG". PDF exports are written into the
 * public Downloads directory. JPEG exports go through whatever provider is registered under the
 * media store authority, and the test swaps in providers that succeed or refuse. Shares are
 * checked through the intent the activity starts: provider authority, read grant and the decoded
 * images. Before each test, the FileProvider roots are reset through ExportedPdfTest's helper.
 */
package com.sollalor.pdf.pages;

import static com.sollalor.pdf.pages.PageManagerTest.cell;
import static com.sollalor.pdf.pages.PageManagerTest.centre;
import static com.sollalor.pdf.pages.PageManagerTest.click;
import static com.sollalor.pdf.pages.PageManagerTest.idle;
import static com.sollalor.pdf.pages.PageManagerTest.letter;
import static com.sollalor.pdf.pages.PageManagerTest.menu;
import static com.sollalor.pdf.pages.PageManagerTest.newDocument;
import static com.sollalor.pdf.pages.PageManagerTest.open;
import static com.sollalor.pdf.pages.PageManagerTest.pageImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.PageManagerActivity;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.model.Exported;
import com.sollalor.pdf.ultils.SharPDataFromJavaKt;
import com.sollalor.pdf.utils.SavePDf;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** From the page manager: export to Downloads, share through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ExportShareTest {
    @Before
    public void forgetFileProviderRoots() throws Exception {
        com.sollalor.pdf.ExportedPdfTest.forgetFileProviderRoots();
    }

    /**
     * Downloads in Robolectric's external storage; both the direct PDF export and
     * MediaStoreDownloads below write here, so assertions read files from this one place.
     */
    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void exportsPdfAndJpegFromTheMenu() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN);
        PageManagerActivity activity = open(doc);

        menu(activity, R.id.export);
        // With the PDF format, the file is named after the typed name, so "Scan export" becomes
        // "Scan export.pdf" with the space kept.
        Dialog dialog = export("Scan export", R.id.pdf);
        File pdf = new File(downloads(), "Scan export.pdf");
        assertEquals("RG", pdfPages(pdf));
        // A successful export is also recorded by its path in the exported-files list that
        // SharPDataFromJavaKt reads back.
        assertEquals(Arrays.asList(new Exported(pdf.getPath())), SharPDataFromJavaKt.getListExport(activity));
        assertEquals("Saved in the downloads directory", ShadowToast.getTextOfLatestToast());
        // The dialog closes only on success; the refused and failing exports below leave it
        // showing.
        assertFalse(dialog.isShowing());

        // JPEG when the media store gives no entry (storage unavailable): the failure is reported.
        Robolectric.setupContentProvider(NoMediaStoreEntry.class, MediaStore.AUTHORITY);
        menu(activity, R.id.export);
        // An empty name with JPEG still exports; the files are named from the document name and
        // page ids, as the loop below checks.
        export("", R.id.jpg);
        assertEquals("Save Fail", ShadowToast.getTextOfLatestToast());

        // JPEG: each page goes to Downloads through the media store (a stand-in here).
        Robolectric.setupContentProvider(MediaStoreDownloads.class, MediaStore.AUTHORITY);
        menu(activity, R.id.export);
        export("", R.id.jpg);
        assertEquals("Saved in the downloads directory", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            // One file per page, named document name, page id, then a fixed suffix. For i = 0,
            // "RG".charAt(0) is 'R', so the first page's file must be red at its centre.
            File jpeg = new File(downloads(), "Scan_" + doc.getPageIds().get(i) + "_modified_image.jpeg");
            assertEquals("RG".charAt(i), centre(BitmapFactory.decodeFile(jpeg.getPath())));
        }
    }

    @Test
    public void exportsTheSelectedPagesInGridOrder() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN, Color.BLUE);
        PageManagerActivity activity = open(doc);
        RecyclerView grid = activity.findViewById(R.id.pages_recycler_view);
        // The long press enters selection mode with nothing selected. Taps on pages 3 then 1
        // select blue then red, yet the file reads "RB", so pages are written in grid order, not
        // tap order.
        cell(grid, 0).performLongClick();
        cell(grid, 2).performClick();
        cell(grid, 0).performClick();
        // In selection mode, the toolbar export icon opens the same export dialog, limited to the
        // selected pages.
        activity.findViewById(R.id.ic_export).performClick();
        idle();
        export("Part", R.id.pdf);
        assertEquals("RB", pdfPages(new File(downloads(), "Part.pdf")));
    }

    @Test
    public void aNameAlreadyExportedIsRefused() throws Exception {
        PageManagerActivity first = open(newDocument("First", Color.RED, Color.GREEN));
        menu(first, R.id.export);
        export("Same", R.id.pdf);

        PageManagerActivity second = open(newDocument("Second", Color.BLUE));
        menu(second, R.id.export);
        // Export names must be unique across documents: the second document's "Same" is refused
        // with a toast, the dialog stays open for another name, and the first file keeps its two
        // pages.
        Dialog dialog = export("Same", R.id.pdf);
        assertEquals("Filename already exists. Please specify a different name.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("RG", pdfPages(new File(downloads(), "Same.pdf")));
        // Only the first document's export was recorded; the refused one added nothing.
        assertEquals(1, SharPDataFromJavaKt.getListExport(second).size());

        // A single page of a document named like that export: refused, the export keeps its pages.
        Document same = newDocument("Same", Color.BLUE);
        Outcome outcome = new Outcome();
        // savePdfPageId exports one page under the document's own name, "Same.pdf", which already
        // exists. So the callback gets SaveFail and the earlier file is untouched.
        new SavePDf().savePdfPageId(second, same, same.getPageIds().get(0), outcome);
        assertEquals("fail", outcome.result);
        assertEquals("RG", pdfPages(new File(downloads(), "Same.pdf")));
    }

    @Test
    public void anExportWithAMissingPageImageIsReportedAndLeavesNoFile() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN);
        PageManagerActivity activity = open(doc);
        // The database still lists page 2 but its image file is gone, so any export that reads
        // that page fails.
        pageImage(doc, 1).delete();

        menu(activity, R.id.export);
        Dialog dialog = export("Broken", R.id.pdf);
        assertEquals("Fail to save file", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The failed export leaves no partial file behind.
        assertFalse(new File(downloads(), "Broken.pdf").exists());

        // The same for the selected pages, and for a single page.
        RecyclerView grid = activity.findViewById(R.id.pages_recycler_view);
        cell(grid, 0).performLongClick();
        // The long press selects nothing, so this tap selects only page 2, the one whose image is
        // missing.
        cell(grid, 1).performClick();
        activity.findViewById(R.id.ic_export).performClick();
        idle();
        dialog = export("Part", R.id.pdf);
        assertTrue(dialog.isShowing());
        assertFalse(new File(downloads(), "Part.pdf").exists());
        Outcome outcome = new Outcome();
        new SavePDf().savePdfPageId(activity, doc, doc.getPageIds().get(1), outcome);
        assertEquals("fail", outcome.result);
        // The single-page export of the missing page also fails, and no "Scan.pdf" named after the
        // document is created.
        assertFalse(new File(downloads(), "Scan.pdf").exists());
        // None of the three failed exports recorded an entry.
        assertTrue(SharPDataFromJavaKt.getListExport(activity).isEmpty());
    }

    /** Which of an export's callbacks ran. */
    private static class Outcome implements SavePDf.CallSavePdf {
        /**
         * Each callback appends its word, so both which callbacks ran and how often show up. For
         * example, "failfail" would mean two failures; the tests expect exactly "fail".
         */
        String result = "";

        @Override public void SaveSucc() { result += "succ"; }

        @Override public void SaveFail() { result += "fail"; }
    }

    @Test
    public void sharesJpegPdfAndLongImageThroughTheFileProvider() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN);
        PageManagerActivity activity = open(doc);

        menu(activity, R.id.share);
        // JPEG share is one ACTION_SEND_MULTIPLE intent with one URI per page, in page order: red,
        // then green.
        Intent jpeg = share(activity, R.id.dialog_file_options_jpeg_button);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, jpeg.getAction());
        assertEquals("image/jpeg", jpeg.getType());
        List<Uri> uris = jpeg.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals('R', centre(decode(uris.get(0))));
        assertEquals('G', centre(decode(uris.get(1))));

        menu(activity, R.id.share);
        Intent pdf = share(activity, R.id.dialog_file_options_pdf_button);
        assertEquals("application/pdf", pdf.getType());
        // The PDF share first writes the whole document into the cache dir under the document
        // name. The URI path starts with the provider's name for that directory.
        assertEquals("/cache/Scan.pdf", ((Uri) pdf.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("RG", pdfPages(new File(activity.getCacheDir(), "Scan.pdf")));

        menu(activity, R.id.share);
        Intent longImage = share(activity, R.id.dialog_file_options_long_image_button);
        assertEquals("image/jpeg", longImage.getType());
        Bitmap stacked = decode(longImage.getParcelableExtra(Intent.EXTRA_STREAM));
        // The long image stacks the 40x60 pages top to bottom: the width stays 40 and the heights
        // add, 60 + 60 = 120. Red fills rows 0 to 59 and green rows 60 to 119.
        assertEquals(40, stacked.getWidth());
        assertEquals(120, stacked.getHeight());
        assertEquals('R', centre(Bitmap.createBitmap(stacked, 0, 0, 40, 60)));
        assertEquals('G', centre(Bitmap.createBitmap(stacked, 0, 60, 40, 60)));

        // The selection: long press, tick page 2, share as JPEG.
        RecyclerView grid = activity.findViewById(R.id.pages_recycler_view);
        cell(grid, 0).performLongClick();
        cell(grid, 1).performClick();
        activity.findViewById(R.id.ic_share).performClick();
        idle();
        // With only page 2 selected, the JPEG share carries a single URI, and it is green.
        List<Uri> selected = share(activity, R.id.dialog_file_options_jpeg_button).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, selected.size());
        assertEquals('G', centre(decode(selected.get(0))));
    }

    /** Fills in the open export dialog and taps Save. */
    private static Dialog export(String name, int format) {
        // The latest dialog must be the export dialog, so callers open it with a menu or toolbar
        // tap first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtName)).setText(name);
        // format is the id of the PDF or JPEG choice in the export dialog.
        dialog.findViewById(format).performClick();
        click(dialog, R.id.save);
        return dialog;
    }

    /** Taps a button of the share options dialog; returns the share intent it starts. */
    private static Intent share(PageManagerActivity activity, int button) {
        // The share options are a DialogFragment, reached by its fragment tag.
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.requireView().findViewById(button).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Multi-file shares carry a list under EXTRA_STREAM and single shares carry one Uri. Both
        // become a list, so every URI's authority is checked the same way.
        List<Uri> uris = intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)
                ? intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
                : Arrays.asList((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        for (Uri uri : uris) assertEquals("com.sollalor.document.scanner.provider", uri.getAuthority());
        // The flag grants the receiving app read access to the provider URIs.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return intent;
    }

    private static Bitmap decode(Uri uri) throws Exception {
        // Reading through the content resolver goes through the provider, so this also checks that
        // each URI resolves to a readable image.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Checks every page is A4; gives each page's centre colour as a letter (R, G, B, ...). */
    private static String pdfPages(File file) throws Exception {
        StringBuilder letters = new StringBuilder();
        try (PDDocument pdf = Loader.loadPDF(file)) {
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                PDRectangle box = pdf.getPage(i).getMediaBox();
                // The tolerance of 1 point allows for rounding of A4's 595.28 by 841.89 points.
                assertEquals(PDRectangle.A4.getWidth(), box.getWidth(), 1);
                assertEquals(PDRectangle.A4.getHeight(), box.getHeight(), 1);
                // A scale of 0.25 renders at 18 dpi, a quarter of 72; that is enough because only
                // the centre pixel is read.
                BufferedImage page = new PDFRenderer(pdf).renderImage(i, 0.25f);
                letters.append(letter(page.getRGB(page.getWidth() / 2, page.getHeight() / 2)));
            }
        }
        return letters.toString();
    }

    /** A media store that cannot make an entry. */
    public static class NoMediaStoreEntry extends MediaStoreDownloads {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // With no Uri to write to, the JPEG export reports "Save Fail", as the first test
            // expects.
            return null;
        }
    }

    /** Stand-in for the host's media store: Downloads entries are files in the Downloads dir. */
    public static class MediaStoreDownloads extends ContentProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The display name is appended as the last path segment, which openFile uses as the
            // file name. For example, the collection Uri plus "Scan_5_modified_image.jpeg" becomes
            // that file in Downloads.
            return Uri.withAppendedPath(uri, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Creates Downloads on first use, because opening a file for writing does not create
            // missing parent directories.
            downloads().mkdirs();
            // parseMode turns the resolver's mode string, such as "w", into ParcelFileDescriptor
            // flags.
            return ParcelFileDescriptor.open(new File(downloads(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * The remaining operations are required by ContentProvider and return true, null or 0; the
         * behaviour lives in insert and openFile.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
