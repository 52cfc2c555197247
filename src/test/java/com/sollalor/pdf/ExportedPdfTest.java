/*
 * Tests the Exported screen ExportedAc, SearchAc in its exported mode, and the PdfScanner record
 * of exported files, with external storage redirected to target/external-storage. Each test starts
 * from emptied storage and a cleared FileProvider cache. It creates real PDFs with PDFBox and
 * records them through PdfScanner.setExported, the same call an export makes. The UI is driven by
 * clicks and by invoking popup-menu items. idle() runs the main looper's queue, and waitFor() also
 * sleeps between idles so that coroutine work on background threads can post its results. Printing
 * is captured by RecordingPrintManager, which keeps the adapter so that printed() can make it
 * write the document to a file.
 */
package com.sollalor.pdf;

import static com.sollalor.pdf.ultils.GetDateFromLastModifiedKt.getDateFromLastModified;
import static com.sollalor.pdf.ultils.GetSizebyByteKt.getSizebyByte;
import static com.sollalor.pdf.ultils.SharPDataFromJavaKt.getListExport;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.print.*;
import android.provider.Settings;
import android.view.*;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.MenuItemImpl;
import com.sollalor.document.scanner.R;
import com.sollalor.document.scanner.databinding.ActivityExportedBinding;
import com.sollalor.pdf.activities.*;
import com.sollalor.pdf.model.Exported;
import com.sollalor.pdf.model.PdfScanner;
import com.sollalor.pdf.ultils.SharedPreUtilKt;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Exported PDFs, their sharing and printing, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExportedPdfTest.RecordingPrintManager.class)
public class ExportedPdfTest {
    /**
     * Records the activities the app starts; each getNextStartedActivity call takes the next
     * recorded intent.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * The Downloads dir of the freshly emptied storage, where export() writes its files.
     */
    private File downloads;

    @Before
    public void storage() throws Exception {
        downloads = emptyStorage();
    }

    /** FileProvider keeps the roots of the first app it served; each test has its own dirs. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reflection on the library's private static field; clearing the map makes the next URI
        // lookup build its roots from the current storage.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Storage as on a device: one external volume with Downloads under its root, emptied. Returns Downloads. */
    static File emptyStorage() throws Exception {
        // Runs first, so no URI issued later resolves against an earlier test's root.
        forgetFileProviderRoots();
        File root = new File("target/external-storage").getAbsoluteFile();
        // Deleting the whole root removes files left by earlier tests, so each test sees only what
        // it writes.
        FileUtils.deleteDirectory(root);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Public directories resolve under the same root, so Downloads is a Download folder
        // directly under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        ShadowEnvironment.addExternalDir("volume");
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void exportedListSortsAndActsOnItsFiles() throws Exception {
        // Exported from the document list in this order, then the Exported button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Export order gamma, alpha, beta, with modified times of 2, 3 and 1 million ms and 2, 1
        // and 3 pages, gives each sort key a different answer.
        File gamma = export(main, "gamma", 2, 2_000_000L);
        File alpha = export(main, "alpha", 1, 3_000_000L);
        File beta = export(main, "beta", 3, 1_000_000L);
        ExportedAc ac = openExported(main).get();
        ActivityExportedBinding screen = ac.getBinding();
        assertEquals("PDF Export ( 3 files)", screen.txtNum.getText().toString());
        // With no sort chosen, rows follow the order in which the files were recorded.
        assertEquals(List.of("gamma.pdf", "alpha.pdf", "beta.pdf"), rows(screen.rcv));
        // The second line of a row joins the file's formatted date and its size with " | ".
        assertEquals(getDateFromLastModified(alpha) + " | " + getSizebyByte(alpha.length()),
                text(screen.rcv.getChildAt(1), R.id.txtDateSize));

        // Sort: name A-Z then Z-A, size largest first, date newest first.
        sortBy(ac, R.id.sortName);
        assertEquals(List.of("alpha.pdf", "beta.pdf", "gamma.pdf"), rows(screen.rcv));
        sortBy(ac, R.id.sortName);
        assertEquals(List.of("gamma.pdf", "beta.pdf", "alpha.pdf"), rows(screen.rcv));
        // Size sorts by file length, which follows page count here: beta with three pages is
        // largest and alpha with one is smallest.
        sortBy(ac, R.id.sortSize);
        assertEquals(List.of("beta.pdf", "gamma.pdf", "alpha.pdf"), rows(screen.rcv));
        // Date sorts by last-modified time: alpha at 3,000,000 ms, gamma at 2,000,000, beta at
        // 1,000,000.
        sortBy(ac, R.id.sort_date);
        assertEquals(List.of("alpha.pdf", "gamma.pdf", "beta.pdf"), rows(screen.rcv));

        // Rename alpha to a name taken in the folder: refused, both files and the list stay.
        itemMenu(ac, 0, R.string.rename);
        rename("gamma");
        assertEquals("Fail to rename file", ShadowToast.getTextOfLatestToast());
        assertTrue(alpha.exists() && gamma.exists());
        assertEquals(List.of("alpha.pdf", "gamma.pdf", "beta.pdf"), rows(screen.rcv));

        // Rename alpha to delta: the file is renamed and keeps its place in the recorded order.
        itemMenu(ac, 0, R.string.rename);
        rename("delta");
        File delta = new File(downloads, "delta.pdf");
        assertTrue(delta.exists() && !alpha.exists());
        assertEquals(List.of("gamma.pdf", "delta.pdf", "beta.pdf"), rows(screen.rcv));
        // The stored list holds full paths, so the rename rewrote alpha's entry to delta's path
        // without moving it.
        assertEquals(List.of(new Exported(gamma.getPath()), new Exported(delta.getPath()), new Exported(beta.getPath())),
                getListExport(ac));

        // Share: the receiving app reads the file's bytes through the app's FileProvider; print: so does the print service.
        itemMenu(ac, 1, R.string.share);
        Intent share = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " application/pdf", share.getAction() + " " + share.getType());
        // read() opens the URI through the content resolver, so the bytes pass through the
        // FileProvider's path mapping; that mapping needs the roots cleared in storage().
        assertArrayEquals(Files.readAllBytes(delta.toPath()), read(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        itemMenu(ac, 1, R.string.Print);
        // printed() makes the captured adapter write all pages, and the output must match the file
        // byte for byte.
        assertArrayEquals(Files.readAllBytes(delta.toPath()), printed());

        itemMenu(ac, 1, R.string.details);
        // The details dialog is the latest dialog, and its fields are read from its decor view.
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Name: delta.pdf", text(detail, R.id.name));
        assertEquals("Size:  " + getSizebyByte(delta.length()), text(detail, R.id.size));
        assertEquals("Path: " + delta.getPath(), text(detail, R.id.path));

        // Delete beta: file and record go, the count follows.
        itemMenu(ac, 2, R.string.delete);
        // Confirms in the delete dialog, which is the latest dialog once the menu entry has been
        // chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(beta.exists());
        assertEquals("PDF Export ( 2 files)", screen.txtNum.getText().toString());
        assertEquals(List.of(new Exported(gamma.getPath()), new Exported(delta.getPath())), getListExport(ac));

        // A tap opens the reader on the file.
        screen.rcv.getChildAt(0).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(PDFReader.class.getName(), open.getComponent().getClassName());
        assertEquals(gamma.getPath(), open.getStringExtra(PDFReader.PREVIEW_PDF_EXPORT));

        // Search: SearchAc with "Exported" filters the exported list by name as you type.
        screen.search.performClick();
        // The search icon starts SearchAc; the test builds it from the recorded intent, which
        // carries the mode.
        SearchAc search = Robolectric.buildActivity(SearchAc.class, app.getNextStartedActivity()).setup().get();
        // "DEL" in capitals matches delta.pdf, so the exported filter ignores case.
        search.getBinding().searchBar.edt.setText("DEL");
        assertEquals(List.of("delta.pdf"), rows(search.getBinding().rcv));
        // There too a taken name is refused.
        itemMenu(search, search.getBinding().rcv, 0, R.string.rename);
        rename("gamma");
        assertEquals("Fail to rename file", ShadowToast.getTextOfLatestToast());
        assertTrue(delta.exists() && gamma.exists());
        // Clearing the query shows every recorded file again, in recorded order.
        search.getBinding().searchBar.edt.setText("");
        assertEquals(List.of("gamma.pdf", "delta.pdf"), rows(search.getBinding().rcv));
    }

    @Test
    public void switchShowsAllPdfsOnStorageOnceAccessIsGranted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // report.pdf is recorded as exported, while other.pdf is only written to storage, so only
        // report is counted before the switch is ticked.
        export(main, "report", 1, 1_000_000L);
        pdf(new File(Environment.getExternalStorageDirectory(), "Documents/other.pdf"), 1);
        ActivityController<ExportedAc> controller = openExported(main);
        ActivityExportedBinding screen = controller.get().getBinding();
        assertEquals("PDF Export ( 1 files)", screen.txtNum.getText().toString());

        // Without all-files access the switch first asks, then opens the settings page.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        // Ticking the switch without access shows a dialog first; its positive button leads to the
        // settings page.
        screen.checkBox.setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app.getNextStartedActivity().getAction());

        // Back from settings with access granted: the whole storage is scanned.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // pause then resume is how the screen notices the return from settings. The scan runs off
        // the main thread, so waitFor polls the count text.
        controller.pause().resume();
        waitFor(() -> screen.txtNum.getText().toString().startsWith("ALL PDF"));
        assertEquals("ALL PDF ( 2 files)", screen.txtNum.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Compared as sets because the row order depends on how the storage walk visits the files.
        assertEquals(Set.of("report.pdf", "other.pdf"), new HashSet<>(rows(screen.rcv)));

        // Renaming an exported file keeps the whole list, with the new name.
        itemMenu(controller.get(), rows(screen.rcv).indexOf("report.pdf"), R.string.rename);
        // The renamed file keeps its place in the all-storage list, and the count stays at 2.
        rename("summary");
        assertEquals(Set.of("summary.pdf", "other.pdf"), new HashSet<>(rows(screen.rcv)));
        assertEquals("ALL PDF ( 2 files)", screen.txtNum.getText().toString());

        // Unticking returns to the recorded exported list, which now holds the renamed file.
        screen.checkBox.setChecked(false);
        assertEquals(List.of("summary.pdf"), rows(screen.rcv));
    }

    @Test
    public void readPermissionResultsAndAnEmptyScanKeepTheScreenConsistent() throws Exception {
        ExportedAc ac = Robolectric.buildActivity(ExportedAc.class).setup().get();
        ActivityExportedBinding screen = ac.getBinding();
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        String[] read = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

        // A cancelled request (no results) changes nothing.
        ac.onRequestPermissionsResult(101, new String[0], new int[0]);
        idle();
        assertEquals("PDF Export ( 0 files)", screen.txtNum.getText().toString());

        // A grant ticks the box again and scans; storage has no PDF, so the no-data view shows.
        ac.onRequestPermissionsResult(101, read, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(() -> screen.txtNum.getText().toString().startsWith("ALL PDF"));
        // The grant ticks the switch itself, so the switch state follows the permission result.
        assertTrue(screen.checkBox.isChecked());
        assertEquals("ALL PDF ( 0 files)", screen.txtNum.getText().toString());
        // With zero results the list is hidden and the no-data view takes its place.
        assertEquals(View.VISIBLE, screen.ctNoData.getVisibility());
        assertEquals(View.GONE, screen.rcv.getVisibility());

        // Leaving while the walk runs (held back by busy background threads) ends it; the closed
        // screen is not touched.
        ActivityController<ExportedAc> left = Robolectric.buildActivity(ExportedAc.class).setup();
        // Every Default-dispatcher worker is blocked from here on, so the scan that the tick
        // starts cannot run yet.
        CountDownLatch busy = busyBackgroundThreads();
        left.get().getBinding().checkBox.setChecked(true);
        // The screen is destroyed before the latch is released, so the scan has to end along with
        // the screen.
        left.pause().stop().destroy();
        busy.countDown();
        // The sleep gives the released threads time to run whatever was queued; the idle then
        // delivers any work they posted to the main thread.
        Thread.sleep(300);
        idle();
        // The text still shows the export count, so the scan never reported to the destroyed
        // screen.
        assertEquals("PDF Export ( 0 files)", left.get().getBinding().txtNum.getText().toString());
    }

    /** Keeps the background (Default dispatcher) threads busy until the latch is counted down. */
    public static CountDownLatch busyBackgroundThreads() {
        CountDownLatch busy = new CountDownLatch(1);
        // One task per processor and never fewer than two, which matches the size of the Default
        // dispatcher's pool, so every worker is occupied.
        for (int i = 0; i < Math.max(2, Runtime.getRuntime().availableProcessors()); i++) {
            Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try {
                    // Each task blocks until countDown; an interrupt only ends that task early.
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        // The caller must count the latch down, or the shared pool stays blocked for the tests
        // that follow.
        return busy;
    }

    @Test
    public void sizeAndDateFormatting() throws Exception {
        // 1024 bytes still prints in bytes as "1024B", so KB starts only above 1024.
        assertEquals("1024B", getSizebyByte(1024));
        // 1536 bytes is 1.5 KB but prints as "1KB", so the value is truncated, not rounded.
        assertEquals("1KB", getSizebyByte(1536));
        // 1024 * 1024 bytes prints "1024KB": KB is used up to and including 1024 KB.
        assertEquals("1024KB", getSizebyByte(1024 * 1024));
        // 5 MB plus 7 bytes prints "5MB", with the extra bytes dropped.
        assertEquals("5MB", getSizebyByte(5 * 1024 * 1024 + 7));

        File f = new File(downloads, "dated.pdf");
        pdf(f, 1);
        Calendar day = Calendar.getInstance();
        // Calendar.set leaves the seconds and milliseconds of the current time, which the day-only
        // format ignores.
        day.set(2024, Calendar.MARCH, 5, 12, 0);
        f.setLastModified(day.getTimeInMillis());
        // The date prints as month/day/year, with two-digit month and day.
        assertEquals("03/05/2024", getDateFromLastModified(f));
    }

    @Test
    public void exportedListRoundTripsThroughStoredJson() throws Exception {
        // Only created, not resumed: the activity serves as the context through which the stored
        // list is read and written.
        Activity ac = Robolectric.buildActivity(ExportedAc.class).create().get();
        assertTrue(getListExport(ac).isEmpty());
        // A name with quotes and accented letters checks that the stored JSON escapes the path and
        // reads it back unchanged.
        File a = export(ac, "Scan \"1\" été", 1, 1_000L);
        assertEquals(List.of(new Exported(a.getPath())), getListExport(ac));

        // A name already recorded, even in another folder, is refused and nothing changes.
        boolean[] refused = {false};
        // setExported takes two callbacks: the first runs on success, the second on refusal, which
        // here sets the flag.
        PdfScanner.INSTANCE.setExported(ac, new File(ac.getCacheDir(), a.getName()),
                () -> Unit.INSTANCE, () -> { refused[0] = true; return Unit.INSTANCE; });
        assertTrue(refused[0]);
        assertEquals(List.of(new Exported(a.getPath())), getListExport(ac));

        // A damaged stored value reads as an empty list.
        SharedPreUtilKt.setData(ac, "Exported", "{not json");
        assertTrue(getListExport(ac).isEmpty());
    }

    private ActivityController<ExportedAc> openExported(MainActivity main) {
        // The Exported button only starts ExportedAc; the recorded intent builds the screen, and
        // the idle lets its first list load finish.
        main.findViewById(R.id.btn_exported).performClick();
        ActivityController<ExportedAc> controller = Robolectric.buildActivity(ExportedAc.class, app.getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    /** The user's choice on the all-files access settings page (the app op Environment.isExternalStorageManager() reads). */
    private static void allFilesAccess(int mode) {
        Application context = RuntimeEnvironment.getApplication();
        // Sets the app op for this app's uid and package: MODE_ALLOWED grants access and
        // MODE_ERRORED denies it.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), mode);
    }

    /** Writes NAME.pdf into Downloads and records it through PdfScanner, as the export does. */
    private File export(Activity ac, String name, int pages, long modified) throws Exception {
        // Written into Downloads, the folder that the FileProvider roots and the details path are
        // checked against.
        File f = new File(downloads, name + ".pdf");
        pdf(f, pages);
        // The modified time is set after the file is written, because the write itself updates it.
        f.setLastModified(modified);
        // A refusal here means a name was recorded twice, and the test fails with that name.
        PdfScanner.INSTANCE.setExported(ac, f, () -> Unit.INSTANCE, () -> { throw new AssertionError(name); });
        return f;
    }

    static void pdf(File f, int pages) throws Exception {
        // Parent dirs are created for nested paths such as Documents/other.pdf.
        f.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            // Blank pages; more pages give a longer file, which the size sort relies on.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(f);
        }
    }

    private static void sortBy(ExportedAc ac, int id) {
        // Opens the sort popup; the idle after the item tap lets the re-sorted list be delivered
        // before rows() reads it.
        ac.getBinding().menu.performClick();
        ac.getMypopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Opens the row's item menu and taps the entry with that title. */
    private static void itemMenu(ExportedAc ac, int row, int title) {
        itemMenu(ac, ac.getBinding().rcv, row, title);
    }

    private static void itemMenu(Activity ac, RecyclerView rcv, int row, int title) {
        // rows() lays the list out first, so the requested row exists as a child view.
        rows(rcv);
        rcv.getChildAt(row).findViewById(R.id.option).performClick();
        // The option button shows a PopupMenu whose entries are matched by their title strings,
        // not by id.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // MenuItemImpl.invoke runs the item's click handling as a tap would; if no title
            // matches, nothing runs and later assertions catch it.
            if (ac.getString(title).contentEquals(menu.getItem(i).getTitle())) ((MenuItemImpl) menu.getItem(i)).invoke();
        }
        idle();
    }

    /** Types the name into the open rename dialog and taps OK. */
    private static void rename(String name) {
        // The rename dialog is the latest dialog, opened by the menu entry just invoked.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_rename_edit_text)).setText(name);
        rename.findViewById(R.id.dialog_rename_ok_button).performClick();
        idle();
    }

    /** The file names shown by the list's rows. */
    static List<String> rows(RecyclerView rcv) {
        // Measures and lays out at 1080 x 1920, which binds the adapter's current items to child
        // views; only attached rows are read, so a list must fit that height.
        rcv.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        rcv.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) names.add(text(rcv.getChildAt(i), R.id.txtName));
        return names;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static byte[] read(Uri uri) throws Exception {
        // The try block closes the stream once all bytes are read.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** What the last print job's adapter writes out for the print service. */
    static byte[] printed() throws Exception {
        // The adapter writes into a temp file through a read-write descriptor, which is closed
        // before the file is read back.
        File out = File.createTempFile("print", ".pdf");
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE)) {
            // ALL_PAGES asks for the whole document. The callback is an empty subclass, so it
            // reports nothing, and only the written bytes are checked.
            RecordingPrintManager.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {});
        }
        return Files.readAllBytes(out.toPath());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work), for at most 10 s. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each a 10 ms sleep followed by a looper idle that runs any posted
        // results.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails with "timed out" if the condition never held.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Stand-in for the host's print service: keeps the document adapter of the last print job. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so printed() can reach it; it keeps the adapter from the latest print call,
         * across tests as well.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // No print job is created; only the adapter is kept.
            adapter = documentAdapter;
            return null;
        }
    }
}
