/*
 * Covers building a new document from gallery images, camera shots and the pages of a PDF. It then
 * tests the review screen CapturedImagesActivity with its paging, delete, rotate, filter and crop
 * tools, and checks the rules behind crop corners, filters and rotation. Each flow is driven by
 * hand: a started activity is read off the ShadowApplication and built with Robolectric, and its
 * result is handed back to the caller with receiveResult. The flows end in openedDocumentPages,
 * which checks that MainActivity opened the page manager on a newly stored document. The review
 * tests fill the shared BufferedImagesHelper buffer before starting the screen and read their
 * results back from that buffer.
 */
package com.sollalor.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import app.module.utils.MyCache;
import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.CameraActivity;
import com.sollalor.pdf.activities.CapturedImagesActivity;
import com.sollalor.pdf.activities.MainActivity;
import com.sollalor.pdf.activities.PDFSelectActivity;
import com.sollalor.pdf.activities.PageManagerActivity;
import com.sollalor.pdf.components.CropableImageView;
import com.sollalor.pdf.components.PolygonView;
import com.sollalor.pdf.imageprocessing.Filters;
import com.sollalor.pdf.imageprocessing.RotateHelper;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.Page;
import com.sollalor.pdf.utils.BufferedImagesHelper;
import com.sollalor.pdf.utils.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * A new document from the gallery, the camera and a PDF; reviewing and editing the images; the
 * corner, filter and rotation rules.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDocumentTest {
    /**
     * Records the activities the app starts; each getNextStartedActivity call takes the next one.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * The review screen built by review(); click, shown and pageText act on it.
     */
    private CapturedImagesActivity activity;

    @Before
    public void setUp() {
        // Granted up front so the permission checks in each flow pass straight through.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() reads the first external dir before the permission.
        ShadowEnvironment.addExternalDir("sdcard");
        // AsyncTasks run their background part at once; results still come through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Add → Dexter (granted) → storage manager → the "create from" dialog → the given choice. */
    private MainActivity openCreateFrom(int choice) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The add button goes through the permission checks before the dialog appears; idling lets
        // the granted path open it.
        main.findViewById(R.id.img_add).performClick();
        idle();
        Dialog createFrom = ShadowDialog.getLatestDialog();
        assertTrue(createFrom.isShowing());
        // choice is the view in the dialog for the source to use: gallery, camera or PDF.
        createFrom.findViewById(choice).performClick();
        idle();
        return main;
    }

    @Test
    public void galleryImagesBecomeDocumentOpenedInPageManager() throws Exception {
        // The host creates the manifest's providers at start; under Robolectric the test does.
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.sollalor.document.scanner.tedpermissionprovider");
        // Opens the dialog with the gallery choice, which starts the image picker's permission
        // activity.
        MainActivity main = openCreateFrom(R.id.from_gallery);

        // TedImagePicker checks its permission in its own activity (granted: it passes), then starts
        // its pick screen from a proxy activity. Both are driven; the pick screen's result (what the
        // user ticks on its MediaStore grid) is handed back to the proxy.
        Intent permission = app.getNextStartedActivity();
        // This activity is run only so that it starts the proxy; its instance is not kept.
        Robolectric.buildActivity(activityClass(permission), permission).setup();
        idle();
        Intent proxyIntent = app.getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(activityClass(proxyIntent), proxyIntent).setup().get();
        Intent picker = app.getNextStartedActivity();
        assertEquals("gun0912.tedimagepicker.TedImagePickerActivity", picker.getComponent().getClassName());
        // Two PNGs 40 and 50 pixels wide, so the order of the stored pages can be read from their
        // widths.
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(file("a.png", solid(Color.RED, 40)), file("b.png", solid(Color.BLUE, 50))));
        shadowOf(proxy).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", picked));
        idle();

        // The picked images arrive at MainActivity, which starts the review screen.
        Intent review = app.getNextStartedActivity();
        assertEquals(CapturedImagesActivity.class.getName(), review.getComponent().getClassName());
        // done() confirms the review, and MainActivity turns the result into a stored document.
        done(main, review);

        List<Page> pages = openedDocumentPages();
        assertEquals(2, pages.size());
        // Widths of 40 then 50 show the pages are stored in the order the images were picked.
        assertEquals(40, BitmapFactory.decodeFile(pages.get(0).getModifiedImagePath()).getWidth());
        assertEquals(50, BitmapFactory.decodeFile(pages.get(1).getModifiedImagePath()).getWidth());
    }

    @Test
    public void cameraPhotosBecomeDocument() {
        MainActivity main = openCreateFrom(R.id.from_camera);
        Intent cameraIntent = app.getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        // Next with no photo only shows a toast and starts no screen.
        camera.findViewById(R.id.next).performClick();
        assertEquals("Take at least one photo", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());

        // No camera device here: each shot falls back to the preview frame.
        camera.findViewById(R.id.camera_take_photo_image_view).performClick();
        camera.findViewById(R.id.camera_take_photo_image_view).performClick();
        idle();
        // The two taps give a count of 2 on the recent-images badge.
        assertEquals("2", ((TextView) camera.findViewById(R.id.camera_recent_images_count_text_view)).getText().toString());
        camera.findViewById(R.id.next).performClick();
        // CameraActivity starts the review itself and receives its result, then finishes and hands
        // its own result to MainActivity.
        done(camera, app.getNextStartedActivity());
        assertTrue(camera.isFinishing());
        shadowOf(main).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();

        assertEquals(2, openedDocumentPages().size());
    }

    @Test
    public void pdfPagesBecomeDocument() throws Exception {
        // Three A4 pages under scans/ in external storage, where the select screen's scan finds
        // them.
        pdf("scans/report.pdf", 3, PageSize.A4);
        MainActivity main = openCreateFrom(R.id.from_pdf);
        Intent selectIntent = app.getNextStartedActivity();
        PDFSelectActivity select = Robolectric.buildActivity(PDFSelectActivity.class, selectIntent).setup().get();
        RecyclerView rows = select.findViewById(R.id.rcv_pdfs);
        // The list is filled by a background scan, so the test polls until the one row appears.
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals(Arrays.asList("report.pdf"), names(rows));

        // The add icon on a row picks that PDF, and the select screen finishes with it as its
        // result.
        rows.getChildAt(0).findViewById(R.id.ic_add_page).performClick();
        assertTrue(select.isFinishing());
        shadowOf(main).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        // PdfToImages: one page per PDF page, rendered 1819 px wide (A4 is 595 x 842 points).
        List<Page> pages = openedDocumentPages();
        assertEquals(3, pages.size());
        Bitmap last = BitmapFactory.decodeFile(pages.get(2).getModifiedImagePath());
        assertEquals(1819, last.getWidth());
        // The height keeps the page ratio: 1819 * 842 / 595 = 2574 with integer division, and 2 px
        // of slack allows for rounding.
        assertEquals(1819 * 842 / 595, last.getHeight(), 2);
    }

    @Test
    public void pdfListIsCachedRefreshedSortedAndSearched() throws Exception {
        // small is older at 1,000,000 ms and Big newer at 2,000,000; Big's six A3 pages also make
        // it the larger file.
        pdf("a/small.pdf", 1, PageSize.A6).setLastModified(1_000_000L);
        pdf("b/Big.pdf", 6, PageSize.A3).setLastModified(2_000_000L);
        // While the first scan runs (held back by busy background threads), the sort menu and
        // closing the search bar wait for its list; leaving ends the scan, so nothing is cached.
        CountDownLatch busy = ExportedPdfTest.busyBackgroundThreads();
        ActivityController<PDFSelectActivity> left = Robolectric.buildActivity(PDFSelectActivity.class).create();
        left.get().findViewById(R.id.menu).performClick();
        // While the scan is pending, the sort popup does not open.
        assertFalse(left.get().mypopupWindow.isShowing());
        left.get().findViewById(R.id.back_search).performClick();
        // Destroyed before the latch is released, so the scan ends without producing a list.
        left.destroy();
        busy.countDown();
        Thread.sleep(300);
        idle();
        // PDF_DATA still reads back as the passed default, so no scan result was cached.
        assertEquals("", MyCache.getStringValueByName(RuntimeEnvironment.getApplication(), "PDF_DATA", ""));

        // This time the scan completes, and it stores both files in the cache.
        PDFSelectActivity first = Robolectric.buildActivity(PDFSelectActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) first.findViewById(R.id.rcv_pdfs)).getChildCount() == 2);

        // A later visit shows the cached list without scanning; pulling to refresh rescans.
        pdf("c/new.pdf", 2, PageSize.A5).setLastModified(3_000_000L);
        PDFSelectActivity select = Robolectric.buildActivity(PDFSelectActivity.class).setup().get();
        idle();
        RecyclerView rows = select.findViewById(R.id.rcv_pdfs);
        // Still two rows: new.pdf is missing because the cached list is shown without a scan.
        assertEquals(2, rows.getChildCount());
        // The listener a pull gesture calls.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(select.findViewById(R.id.swiperefresh))).onRefresh();
        waitUntil(() -> rows.getChildCount() == 3);

        // Sort popup: name A-Z, size biggest first, date newest first.
        assertEquals(Arrays.asList("Big.pdf", "new.pdf", "small.pdf"), sortBy(select, R.id.sortName));
        // Size sort: Big has six A3 pages, new two A5 pages and small one A6 page.
        assertEquals(Arrays.asList("Big.pdf", "new.pdf", "small.pdf"), sortBy(select, R.id.sortSize));
        // Date sort: new at 3,000,000 ms, Big at 2,000,000, small at 1,000,000.
        assertEquals(Arrays.asList("new.pdf", "Big.pdf", "small.pdf"), sortBy(select, R.id.sort_date));

        // Search by name, case-insensitive; an empty query shows all again.
        select.findViewById(R.id.search).performClick();
        EditText query = select.findViewById(R.id.edt);
        // The filter is applied through the looper, so the looper is idled before the rows are
        // read.
        query.setText("BI");
        idle();
        assertEquals(Arrays.asList("Big.pdf"), names(rows));
        query.setText("");
        idle();
        assertEquals(3, rows.getChildCount());
    }

    /** The review screen the caller started: Done, and the result goes back. */
    private static void done(Activity caller, Intent review) {
        // Done finishes the review with a result, which receiveResult passes to the caller as the
        // framework would.
        CapturedImagesActivity captured = Robolectric.buildActivity(CapturedImagesActivity.class, review).setup().get();
        captured.findViewById(R.id.txt_done).performClick();
        assertTrue(captured.isFinishing());
        shadowOf(caller).receiveResult(review, shadowOf(captured).getResultCode(), shadowOf(captured).getResultIntent());
        idle();
    }

    /** MainActivity has opened the page manager on the new document: its pages, in order. */
    private List<Page> openedDocumentPages() {
        // The page manager must be the next activity started after the result was handled.
        assertEquals(PageManagerActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // MainActivity sets the current document before it opens the page manager.
        Document doc = App.getCurrentDocument();
        // The default name is "Document " followed by a date and a time with dot-separated fields;
        // on failure, the message is the actual name.
        assertTrue(doc.getName(), doc.getName().matches("Document \\d{4}-\\d\\d-\\d\\d \\d\\d\\.\\d\\d\\.\\d\\d"));
        // The stored row has the same name, so the document was saved to the database and not only
        // held in memory.
        assertEquals(doc.getName(), DatabaseHelper.getDocumentById(doc.getId()).getName());
        return DatabaseHelper.getAllPagesOfDocument(doc.getId());
    }

    private static File pdf(String path, int pages, Rectangle size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        com.itextpdf.text.Document document = new com.itextpdf.text.Document(size);
        // The writer streams into the file; document.close() then finishes the writer and closes
        // the stream.
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // newPage on a still-empty page adds nothing, so the loop gives exactly pages pages, one
        // paragraph each.
        for (int i = 1; i <= pages; i++) {
            document.newPage();
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        return file;
    }

    private static Uri file(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns a file: URI to the PNG in the cache dir.
        return Uri.fromFile(file);
    }

    private static List<String> sortBy(PDFSelectActivity select, int choice) {
        select.findViewById(R.id.menu).performClick();
        // Each call checks that the popup opens, so sortBy can be called repeatedly.
        assertTrue(select.mypopupWindow.isShowing());
        select.mypopupWindow.getContentView().findViewById(choice).performClick();
        idle();
        // Returns the row names as laid out after the sort.
        return names(select.findViewById(R.id.rcv_pdfs));
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** For background work (the storage scan). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep and a looper idle, about five seconds in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the class name in the intent's component.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As MainActivity and CameraActivity do: the buffer is filled, then the screen is started. */
    private void review(Bitmap... images) {
        // The buffer is shared across screens and tests, so it is cleared or it would still hold
        // images from an earlier review.
        BufferedImagesHelper.clearBufferedImages();
        // The same bitmap is passed for both arguments.
        for (Bitmap image : images) BufferedImagesHelper.addImageToBuffer(image, image);
        activity = Robolectric.buildActivity(CapturedImagesActivity.class).setup().get();
        // The idle lets the screen show its first page, and the tutorial if it is due.
        idle();
    }

    @Test
    public void pagesTutorialOnceAndDelete() {
        // Three solid pages, 30 x 40 each, told apart by their colour.
        review(solid(Color.RED, 30), solid(Color.GREEN, 30), solid(Color.BLUE, 30));
        Dialog tutorial = ShadowDialog.getLatestDialog();
        // "Don't show" closes the tutorial and, as the second review shows, keeps it from coming
        // back.
        tutorial.findViewById(R.id.dontShow).performClick();
        assertFalse(tutorial.isShowing());
        assertEquals("1/3", pageText());
        // Three next taps on three pages stop at 3/3, so next does not wrap past the last page.
        click(R.id.next, R.id.next, R.id.next);
        assertEquals("3/3", pageText());
        click(R.id.previos);
        assertEquals("2/3", pageText());

        // Deleting the shown (green) image shows the one before it.
        click(R.id.btn_delete);
        confirm();
        assertEquals(2, BufferedImagesHelper.getBufferedImages().size());
        // Blue is now the second of two images, after red.
        assertEquals(Color.BLUE, BufferedImagesHelper.getBufferedImages().get(1).getModifiedImage().getPixel(0, 0));
        // The counter shows 1/2, the red page that came before the deleted green one.
        assertEquals("1/2", pageText());
        // Edits after the delete land on the shown (blue) image, not on the deleted one.
        click(R.id.next, R.id.btn_rotate, R.id.btn_rote_r, R.id.img_tick);
        Bitmap turned = BufferedImagesHelper.getBufferedImages().get(1).getModifiedImage();
        assertEquals(Color.BLUE, turned.getPixel(0, 0));
        // A right turn of the 30 x 40 image makes it 40 wide, since width and height swap.
        assertEquals(40, turned.getWidth());

        // No tutorial the second time; deleting the last image closes the screen.
        Dialog latest = ShadowDialog.getLatestDialog();
        // Kept to show that the next review opens no new dialog.
        review(solid(Color.RED, 30));
        assertSame(latest, ShadowDialog.getLatestDialog());
        click(R.id.btn_delete);
        confirm();
        // With no image left, the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotateAndFilterApplyOnTickAndBackDiscards() {
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // A 40 x 20 image: the left 20 x 20 square is red and the right half blue.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) image.setPixel(x, y, Color.RED); // left half red
        review(image);

        // A right turn makes it 20 x 40 with the red half on top, so (10,5) is red and (10,35)
        // blue.
        click(R.id.btn_rotate, R.id.btn_rote_r, R.id.img_tick);
        Bitmap rotated = modified();
        assertEquals(Color.RED, rotated.getPixel(10, 5));
        assertEquals(Color.BLUE, rotated.getPixel(10, 35));

        // The vertical flip only previews: the top of the shown image turns blue before any tick.
        click(R.id.btn_rotate, R.id.btn_flip_v);
        assertEquals(Color.BLUE, shown().getPixel(10, 5));
        // Back leaves the tool: the kept image is the same object as before, and the screen shows
        // it again.
        activity.onBackPressed();
        idle();
        assertSame(rotated, modified());
        assertEquals(Color.RED, shown().getPixel(10, 5));

        // A filter previews; the switch shows after and before; tick keeps the chosen filter.
        click(R.id.btn_filter, R.id.filter2);
        // The filter preview is gray before the tick.
        assertGray(shown());
        Switch beforeAfter = activity.findViewById(R.id.swicth);
        beforeAfter.setChecked(true);
        assertGray(shown());
        beforeAfter.setChecked(false);
        assertEquals(Color.RED, shown().getPixel(10, 5));
        // The tick keeps the gray result as the modified image.
        click(R.id.img_tick);
        Bitmap gray = modified();
        assertGray(gray);

        // Choosing another filter and then back discards it: the gray image stays the same object,
        // and the screen stays open.
        click(R.id.btn_filter, R.id.filter3, R.id.img_back);
        assertSame(gray, modified());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cropAutoFullDragAndInvalidShape() throws Exception {
        // A white sheet from (40,30) to (160,130) on a 200 x 160 desk.
        Bitmap photo = sheetOnDesk(40, 30, 160, 130);
        review(photo);
        // The tutorial's done button closes it before the crop tools are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick(); // the tutorial

        click(R.id.btn_crop, R.id.btn_auto);
        PolygonView polygon = drawnPolygon();
        // Auto corners are fractions of the image: the left edge is 40 / 200 = 0.2 and the bottom
        // is 130 / 160 ≈ 0.81, each within 0.02.
        assertEquals(0.2f, polygon.getPoints().get(0).x, 0.02f);
        assertEquals(130 / 160f, polygon.getPoints().get(2).y, 0.02f);
        // Full resets the corners to the defaults.
        click(R.id.btn_full);
        polygon = drawnPolygon();
        assertEquals(PolygonView.getDefaultPoints(), polygon.getPoints());

        // The top left corner dragged past the bottom right one: a warning, nothing cropped.
        drag(polygon, new PointF(0, 0), new PointF(0.9f, 0.9f));
        // A tick with a bad shape shows a warning instead of cropping.
        click(R.id.img_tick);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cannot crop current images\nPlease change selected corners", shadowOf(warning).getMessage().toString());
        // The modified image is still the original photo object, so nothing was cropped.
        assertSame(photo, modified());
        // Confirming the warning closes it.
        confirm();
        assertNoDialogShowing();
        // Crop mode stays, with the corners to change.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.lnCrop).getVisibility());
        assertNotNull(polygon.getParent());

        // Auto corners with one corner dragged a little inward: the sheet is cut out.
        click(R.id.btn_crop, R.id.btn_auto);
        polygon = drawnPolygon();
        // Corner 0 starts near (0.2, 0.19), that is 40/200 and 30/160, and moves to (0.25, 0.25),
        // slightly inside the sheet.
        drag(polygon, polygon.getPoints().get(0), new PointF(0.25f, 0.25f));
        click(R.id.img_tick);
        Bitmap cropped = modified();
        // The result lands between 105 and 125 wide, close to the sheet's 120 px, because the
        // inward corner trims only a little.
        assertTrue(cropped.getWidth() < 125 && cropped.getWidth() > 105);
        // The tick removes the corner overlay from the pager.
        assertNull(StartTest.find(activity.findViewById(R.id.mViewPager), PolygonView.class)); // no overlay left
        // The centre of the cut lies on the sheet, so it is white.
        assertEquals(Color.WHITE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
        assertNoDialogShowing();

        // Auto after a right turn finds the turned sheet: (20,20)-(100,140) becomes (20,20)-(140,100).
        review(sheetOnDesk(20, 20, 100, 140));
        click(R.id.btn_rotate, R.id.btn_rote_r, R.id.img_tick, R.id.btn_crop, R.id.btn_auto);
        polygon = drawnPolygon();
        // A right turn makes the 200 x 160 photo 160 wide and 200 tall, so corner 2 sits at 140 /
        // 160 across and 100 / 200 down.
        assertEquals(140 / 160f, polygon.getPoints().get(2).x, 0.02f);
        assertEquals(100 / 200f, polygon.getPoints().get(2).y, 0.02f);
    }

    /** A white sheet at (left,top)-(right,bottom) on a dark 200 x 160 desk. */
    private static Bitmap sheetOnDesk(int left, int top, int right, int bottom) {
        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 40, 40));
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) photo.setPixel(x, y, Color.WHITE);
        return photo;
    }

    @Test
    public void cornersMakeAConvexClockwiseShape() {
        assertTrue(PolygonView.isValidShape(PolygonView.getDefaultPoints()));
        // Corners may be skewed. The index order is top left, top right, bottom right, bottom
        // left, which runs clockwise on screen.
        assertTrue(PolygonView.isValidShape(corners(0.2f, 0.1f, 0.8f, 0, 1, 1, 0, 0.9f)));
        assertFalse(PolygonView.isValidShape(corners(0, 0, 1, 0, 0, 1, 1, 1)));       // crossed
        assertFalse(PolygonView.isValidShape(corners(0, 0, 0, 1, 1, 1, 1, 0)));       // counter-clockwise
        assertFalse(PolygonView.isValidShape(corners(0, 0, 1, 0, 0.4f, 0.4f, 0, 1))); // dented
        // Corners 0, 1 and 2 all lie on y = 0, so corner 1 makes no turn and the shape is
        // rejected.
        assertFalse(PolygonView.isValidShape(corners(0, 0, 0.5f, 0, 1, 0, 0, 1)));    // three in a line
    }

    @Test
    public void filtersAndRotationsChangePixelsButNotTheSource() {
        // Paper, shadowed on the right, with a line of ink across.
        Bitmap page = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // The left half has v = 200 and the shadowed right half 120; rows 30 to 33 are 90
                // darker for the ink. Each pixel is r = v, g = v - 10, b = v + 20.
                int v = (x < 32 ? 200 : 120) - (y >= 30 && y < 34 ? 90 : 0);
                page.setPixel(x, y, Color.rgb(v, v - 10, v + 20));
            }
        }
        // An immutable copy, used to check that the filters leave their input unchanged.
        Bitmap source = page.copy(Bitmap.Config.ARGB_8888, false);

        // ORIGINAL returns a pixel-for-pixel match of the input.
        assertTrue(Filters.getFilteredImage(page, Filters.Type.ORIGINAL).sameAs(page));
        // LIGHTEN raises the paper's red above its starting value of 200.
        assertTrue(Color.red(Filters.getFilteredImage(page, Filters.Type.LIGHTEN).getPixel(5, 5)) > 200);
        Bitmap blackAndWhite = Filters.getFilteredImage(page, Filters.Type.BLACK_AND_WHITE);
        // A fixed threshold keeps paper at v = 200 white but turns the 120 shadow black below.
        assertEquals(Color.WHITE, blackAndWhite.getPixel(5, 5));
        assertEquals(Color.BLACK, blackAndWhite.getPixel(50, 5));   // the shadow blackens...
        Bitmap adaptive = Filters.getFilteredImage(page, Filters.Type.BLACK_AND_WHITE_ADAPTIVE);
        assertEquals(Color.WHITE, adaptive.getPixel(50, 5));        // ...but not here
        // Ink is black on both sides: v = 30 in the shadow and 110 in the light.
        assertEquals(Color.BLACK, adaptive.getPixel(50, 31));
        assertEquals(Color.BLACK, adaptive.getPixel(5, 31));
        // The page itself is unchanged after all the filters.
        assertTrue(source.sameAs(page));

        // Left turn and horizontal flip (the screen test does right and vertical).
        Bitmap corner = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        corner.setPixel(0, 0, Color.RED);
        // A left turn makes the 30 x 20 image 20 x 30 and moves its top-left pixel to (0, 29).
        assertEquals(Color.RED, RotateHelper.rotateImage(corner, -90).getPixel(0, 29));
        // An angle of -180 mirrors left to right, so (0,0) goes to (29,0); a half turn would put
        // it at (29,19).
        assertEquals(Color.RED, RotateHelper.rotateImage(corner, -180).getPixel(29, 0));
    }

    private static Map<Integer, PointF> corners(float... xy) {
        Map<Integer, PointF> points = new HashMap<>();
        // Reads the floats as x,y pairs for indexes 0 to 3, so it needs at least eight values.
        for (int i = 0; i < 4; i++) points.put(i, new PointF(xy[i * 2], xy[i * 2 + 1]));
        return points;
    }

    private PolygonView drawnPolygon() throws Exception { // the overlay comes with the next draw
        // Rendering the activity for the screenshot gives the draw that attaches the overlay.
        StartTest.screenshot(activity, "6-crop");
        idle();
        // The polygon belongs to the first buffered image, so the tests that use it review one
        // image at a time.
        PolygonView polygon = BufferedImagesHelper.getBufferedImages().get(0).getPolygonView();
        assertNotNull(polygon.getParent());
        return polygon;
    }

    // from and to are fractions of the image.
    private void drag(PolygonView polygon, PointF from, PointF to) {
        CropableImageView image = StartTest.find(activity.findViewById(R.id.mViewPager), CropableImageView.class);
        // The drawable's bounds are mapped through the image matrix and offset by the view's
        // position, giving the picture's rectangle in the coordinates the polygon's touches use.
        RectF bounds = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(bounds);
        bounds.offset(image.getLeft(), image.getTop());
        // A down at from, a move to the midpoint, a move to to, then an up at to.
        PointF[] path = {from, new PointF((from.x + to.x) / 2, (from.y + to.y) / 2), to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            float x = bounds.left + path[i].x * bounds.width(), y = bounds.top + path[i].y * bounds.height();
            // Event times step by 20 ms, and the polygon must consume every event.
            assertTrue(polygon.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], x, y, 0)));
        }
    }

    private void click(int... ids) {
        // All the clicks run before one idle, so work they post runs afterwards in click order.
        for (int id : ids) activity.findViewById(id).performClick();
        idle();
    }

    private static void confirm() {
        // Taps the positive button of the newest alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertNoDialogShowing() {
        // Every dialog shown so far must be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    private String pageText() {
        return ((TextView) activity.findViewById(R.id.txtPageSelected)).getText().toString();
    }

    private Bitmap shown() {
        CropableImageView image = StartTest.find(activity.findViewById(R.id.mViewPager), CropableImageView.class);
        // The bitmap on screen now, which may be a preview that has not been kept.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static Bitmap modified() {
        // The kept result of the first buffered image.
        return BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage();
    }

    private static Bitmap solid(int color, int width) {
        // The width is given by the caller; the height is always 40.
        Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void assertGray(Bitmap bitmap) {
        // Samples every seventh pixel in both directions and requires equal red, green and blue.
        for (int x = 0; x < bitmap.getWidth(); x += 7) {
            for (int y = 0; y < bitmap.getHeight(); y += 7) {
                int p = bitmap.getPixel(x, y);
                assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
            }
        }
    }
}
