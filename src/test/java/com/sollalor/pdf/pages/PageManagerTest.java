/*
 * Drives PageManagerActivity over documents stored directly through DatabaseHelper, with one
 * solid-colour 40x60 JPEG per page. Results are read back from the grid, toasts, dialogs and the
 * database. Grid contents become letter strings such as "RGB" through centre and letter, so a
 * whole page order is one comparison. Each UI step ends with idle, so posted main-looper work runs
 * before the next lookup; cell also idles, so grid holders are bound. The static helpers are
 * shared with ExportShareTest and rely on App's current document and on App.getDir() holding the
 * page images.
 */
package com.sollalor.pdf.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.MenuBuilder;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.sollalor.document.scanner.R;
import com.sollalor.pdf.App;
import com.sollalor.pdf.activities.CameraActivity;
import com.sollalor.pdf.activities.PDFSelectActivity;
import com.sollalor.pdf.activities.PageManagerActivity;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.Page;
import com.sollalor.pdf.utils.BufferedImagesHelper;
import com.sollalor.pdf.utils.DatabaseHelper;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The page manager; the page order rules it rests on. Helpers shared with ExportShareTest. */
@RunWith(RobolectricTestRunner.class)
public class PageManagerTest {

    @Test
    public void gridMovesDeletesAddsAndSelectsPages() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN, Color.BLUE);
        PageManagerActivity activity = open(doc);
        RecyclerView grid = activity.findViewById(R.id.pages_recycler_view);
        // Each page has one cell, and a final add tile follows the pages. So with three pages,
        // cell 3 is the add tile, which shows its add-page view.
        assertEquals("RGB", shown(grid));
        assertEquals(View.VISIBLE, cell(grid, 3).findViewById(R.id.ln_add_page).getVisibility());
        assertEquals("Scan", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        // Page 1 → "Move to next", then the last page → "Move to previous".
        cell(grid, 0).performClick();
        pick(R.string.move_to_next);
        assertEquals("GRB", shown(grid));
        cell(grid, 2).performClick();
        pick(R.string.move_to_previous);
        assertEquals("GBR", shown(grid));

        // Page 2 → Delete → confirm.
        cell(grid, 1).performClick();
        pick(R.string.delete);
        click(ShadowDialog.getLatestDialog(), R.id.delete);
        assertEquals("GR", shown(grid));

        // Add tile → Camera → the camera's result becomes a page at the end.
        cell(grid, 2).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.from_camera);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera result carries no data; the new page comes from BufferedImagesHelper. The
        // buffer is therefore cleared and given two yellow bitmaps before the result is delivered,
        // which adds Y at the end.
        BufferedImagesHelper.clearBufferedImages();
        BufferedImagesHelper.addImageToBuffer(bitmap(Color.YELLOW), bitmap(Color.YELLOW));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("GRY", shown(grid));

        // Long press → selection mode; nothing selected → message; select all, untick page 2,
        // delete the two selected pages.
        cell(grid, 0).performLongClick();
        idle();
        TextView title = activity.findViewById(R.id.txtTitle);
        assertEquals("0 selected", title.getText().toString());
        activity.findViewById(R.id.ic_delete).performClick();
        assertEquals("Please select at least 1 page to take the following action", ShadowToast.getTextOfLatestToast());
        // Select all gives 3. Unticking page 2, the R page, leaves G and Y selected, and deleting
        // them leaves "R".
        activity.findViewById(R.id.checkAll).performClick();
        idle();
        assertEquals("3 selected", title.getText().toString());
        cell(grid, 1).performClick();
        idle();
        assertEquals("2 selected", title.getText().toString());
        activity.findViewById(R.id.ic_delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.delete);
        assertEquals("R", shown(grid));
        // The database agrees with the grid: one page row remains.
        assertEquals(1, DatabaseHelper.getAllPagesOfDocument(doc.getId()).size());
    }

    @Test
    public void addTileAddsThePagesOfAPdfAtTheEnd() throws Exception {
        Document doc = newDocument("Scan", Color.RED);
        PageManagerActivity activity = open(doc);
        RecyclerView grid = activity.findViewById(R.id.pages_recycler_view);
        cell(grid, 1).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.from_pdf);
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PDFSelectActivity.class.getName(), select.getComponent().getClassName());

        // PDFSelectActivity leaves the chosen file in PDF_SELECTED; the pages render on the
        // AsyncTask's executor, run in place here.
        PDFSelectActivity.PDF_SELECTED = pdf(Color.GREEN, Color.BLUE).getPath();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, null);
        assertEquals("RGB", shown(grid));
        // The add-page dialog closes once the PDF's pages have been added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Gallery without the storage permission: it is asked for, and the grant opens the picker.
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.sollalor.document.scanner.tedpermissionprovider");
        cell(grid, 3).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.from_gallery);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Grants in the shadow application first, then delivers the result callback by hand, as a
        // user tapping Allow would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // TedImagePicker starts with its own permission screen (as in NewDocumentTest); no export dialog.
        assertEquals("com.gun0912.tedpermission.TedPermissionActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savingToAPickedLocationWritesEveryPageOrReportsTheFailure() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN);
        PageManagerActivity activity = open(doc);
        File picked = new File(activity.getCacheDir(), "picked.pdf");
        // The save result is delivered with request code 11 and a file Uri for the picked
        // location; the activity writes the document there as a PDF.
        shadowOf(activity).callOnActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("saved PDF", ShadowToast.getTextOfLatestToast());
        try (PDDocument pdf = Loader.loadPDF(picked)) {
            // Both pages were written.
            assertEquals(2, pdf.getNumberOfPages());
        }

        // A page image gone from storage: the save is reported as failed.
        pageImage(doc, 1).delete();
        shadowOf(activity).callOnActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("Fail to save file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuRenamesShowsDetailAndDeletesTheDocument() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN);
        PageManagerActivity activity = open(doc);

        menu(activity, R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_rename_edit_text)).setText("Receipts");
        click(rename, R.id.dialog_rename_ok_button);
        assertEquals("Receipts", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        // The rename reaches both the visible title and the stored document.
        assertEquals("Receipts", DatabaseHelper.getDocumentById(doc.getId()).getName());

        menu(activity, R.id.detail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Name: Receipts", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The detail dialog shows the new name and counts the two stored pages.
        assertEquals("Total pages: 2", ((TextView) detail.findViewById(R.id.pageNum)).getText().toString());

        menu(activity, R.id.delete);
        click(ShadowDialog.getLatestDialog(), R.id.delete);
        // Deleting the document removes its row and every image file prefixed with its id, then
        // finishes the screen.
        assertNull(DatabaseHelper.getDocumentById(doc.getId()));
        assertEquals(0, imageFiles(doc).length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheLastPageDeletesTheDocument() throws Exception {
        Document doc = newDocument("Scan", Color.RED);
        PageManagerActivity activity = open(doc);
        cell(activity.findViewById(R.id.pages_recycler_view), 0).performClick();
        // Deleting the only page removes the whole document, not just the page, and the screen
        // closes with a toast.
        pick(R.string.delete);
        click(ShadowDialog.getLatestDialog(), R.id.delete);
        assertNull(DatabaseHelper.getDocumentById(doc.getId()));
        assertEquals(0, imageFiles(doc).length);
        assertEquals("Entire Document is deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageOrderFollowsMovesAndDeletes() throws Exception {
        Document doc = newDocument("Scan", Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // Ids in creation order (R, G, B, Y), copied so indexes keep naming the same pages after
        // the reorder.
        List<Long> ids = new ArrayList<>(doc.getPageIds());
        // A copy read before the moves: moves start from the stored order, not from the copy.
        Document stale = DatabaseHelper.getDocumentById(doc.getId());
        // Traced from the stored order [0,1,2,3]: moving the page at 0 to 3 gives [1,2,3,0]. The
        // stale copy still lists [0,1,2,3], but moving position 3 to 1 acts on the stored order,
        // giving [1,0,2,3].
        DatabaseHelper.shiftPage(doc, 0, 3);
        DatabaseHelper.shiftPage(stale, 3, 1);
        assertEquals(Arrays.asList(ids.get(1), ids.get(0), ids.get(2), ids.get(3)), pageIds(doc));
        // "Move to next" on the last page and "Move to previous" on the first change nothing.
        DatabaseHelper.shiftPage(doc, 3, 4);
        DatabaseHelper.shiftPage(doc, 0, -1);
        // Deleting the B page leaves [1,0,3].
        DatabaseHelper.deletePage(ids.get(2), doc.getId());
        assertEquals(Arrays.asList(ids.get(1), ids.get(0), ids.get(3)), pageIds(doc));
        // A freshly read Document lists the same order as the page rows.
        assertEquals(pageIds(doc), DatabaseHelper.getDocumentById(doc.getId()).getPageIds());
        // 3 pages remain and 6 files carry the document's prefix, two for each remaining page.
        assertEquals(6, imageFiles(doc).length);
    }

    /** A stored document with one page per colour. */
    static Document newDocument(String name, int... colors) throws IOException {
        Document doc = DatabaseHelper.createDocument(name);
        for (int color : colors) {
            // The temp JPEG goes to createPage for both path arguments; the stored page image that
            // pageImage reads lives in App.getDir() under the document and page ids.
            File file = File.createTempFile("page", ".jpeg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            DatabaseHelper.createPage(doc, file.getPath(), file.getPath(), null);
        }
        return doc;
    }

    /** Opens the page manager on the document as the document list does. */
    static PageManagerActivity open(Document doc) {
        // The activity is built without an intent, so it finds its document through App's current
        // document, which must be set first.
        App.setCurrentDocument(doc);
        PageManagerActivity activity = Robolectric.buildActivity(PageManagerActivity.class).setup().get();
        idle();
        return activity;
    }

    /** A PDF in the cache dir with one page per colour. */
    static File pdf(int... colors) throws Exception {
        File file = File.createTempFile("pages", ".pdf", RuntimeEnvironment.getApplication().getCacheDir());
        com.itextpdf.text.Document pdf = new com.itextpdf.text.Document();
        // iText's default Document page size is A4, which pdfPages' size checks and the
        // add-from-PDF test read back.
        PdfWriter.getInstance(pdf, new FileOutputStream(file));
        pdf.open();
        for (int color : colors) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap(color).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Image image = Image.getInstance(jpeg.toByteArray());
            // scaleToFit keeps the aspect ratio. A 40x60 image on 595 by 842 points scales by
            // min(595/40, 842/60) ≈ 14.0, about 561 by 842, so it fills the height.
            image.scaleToFit(pdf.getPageSize().getWidth(), pdf.getPageSize().getHeight());
            image.setAbsolutePosition(0, 0);
            // iText ignores newPage on an empty page, so the first colour lands on page 1 and each
            // later one starts a new page.
            pdf.newPage();
            pdf.add(image);
        }
        pdf.close();
        return file;
    }

    /** The stored image of the document's page at that index. */
    static File pageImage(Document doc, int index) {
        // File name is the document id, page id and a fixed suffix; index counts positions in
        // doc.getPageIds().
        return new File(App.getDir(), doc.getIdAsString() + "_" + doc.getPageIds().get(index) + "_modified_image.jpeg");
    }

    /** The document's page image files in the app's files dir. */
    static File[] imageFiles(Document doc) {
        // The trailing underscore keeps ids apart: id 7 matches "7_..." but not "17_..." or
        // "71_...".
        return new File(App.getDir()).listFiles((dir, name) -> name.startsWith(doc.getId() + "_"));
    }

    static Bitmap bitmap(int color) {
        // The size of 40 by 60 is what the long-image checks in ExportShareTest rely on: width 40
        // and 60 per page.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static List<Long> pageIds(Document doc) {
        List<Long> ids = new ArrayList<>();
        // Ids come in the order getAllPagesOfDocument returns, which is the stored page order.
        for (Page page : DatabaseHelper.getAllPagesOfDocument(doc.getId())) ids.add(page.getId());
        return ids;
    }

    /** The grid's page thumbnails as colour letters (R, G, B, Y, ...), in grid order. */
    static String shown(RecyclerView grid) {
        StringBuilder letters = new StringBuilder();
        // Stops one short of the item count to skip the trailing add tile.
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            letters.append(centre(((BitmapDrawable) ((ImageView) cell(grid, i).findViewById(R.id.item_page_image_view)).getDrawable()).getBitmap()));
        }
        return letters.toString();
    }

    /** The colour at the centre as a letter. */
    static char centre(Bitmap bitmap) {
        return letter(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** A colour as one of the letters K R G Y B M C W (black, red, green, yellow, ..., white). */
    static char letter(int c) {
        // Each channel above 128 sets a bit (red 1, green 2, blue 4), and the sum indexes the
        // string. Color.YELLOW (255,255,0) gives 1|2 = 3, which is 'Y'. The 128 threshold keeps
        // JPEG noise around pure colours on the same side.
        return "KRGYBMCW".charAt((Color.red(c) > 128 ? 1 : 0) | (Color.green(c) > 128 ? 2 : 0) | (Color.blue(c) > 128 ? 4 : 0));
    }

    static View cell(RecyclerView grid, int position) {
        // Idles first so the grid has laid out and bound the holder; an unbound position gives a
        // null holder, and the call then throws.
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item of the latest popup menu that has this title. */
    static void pick(int title) {
        // The latest popup is the one opened by the preceding cell tap, so callers tap a cell
        // first.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        String text = RuntimeEnvironment.getApplication().getString(title);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // Matches by title text, so item order in the menu does not matter; contentEquals
            // compares against the CharSequence title.
            if (text.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                ((MenuBuilder) popup.getMenu()).performItemAction(popup.getMenu().getItem(i), 0);
                idle();
                return;
            }
        }
        throw new AssertionError("No menu item " + text);
    }

    /** Opens the screen's menu and taps the item with this id. */
    static void menu(Activity activity, int item) {
        activity.findViewById(R.id.img_menu).performClick();
        // The screen menu is a PopupWindow, not a PopupMenu, so its item is found by id in the
        // window's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // Runs every main-looper task that is due now; delayed tasks that are not yet due stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
