/*
 * Robolectric tests that drive the PDF reader, settings and language screens by clicking their
 * views, then check the intents started, the dialogs, toasts, stored values and page rendering.
 * Before each test, a three-page book.pdf is written into the storage directory that
 * ExportedPdfTest provides. The open and pageColour helpers poll until background loading or
 * drawing has finished. Every started activity is recorded on the shared ShadowApplication and
 * taken back out in click order, so each click's intent must be taken before a later one is read.
 * Printing is checked through the RecordingPrintManager shadow named in the class annotation.
 */
package com.sollalor.pdf;

import static com.sollalor.pdf.ExportedPdfTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.*;
import com.sollalor.pdf.ads.OpenApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import app.module.activities.*;
import app.module.utils.*;

/** The PDF reader, with its share and print, and the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExportedPdfTest.RecordingPrintManager.class)
public class ReaderSettingsTest {
    /**
     * Records every activity start made in the test; each getNextStartedActivity call removes one
     * entry, so the calls must follow the order of the clicks.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private File book;

    @Before
    public void storage() throws Exception {
        // Recreated before every test, so each test starts with the same three-page file, which is
        // why the "1/3" labels hold.
        book = new File(ExportedPdfTest.emptyStorage(), "book.pdf");
        pdf(book, 3);
    }

    @Test
    public void readerPagesModesSharePrintAndPro() throws Exception {
        // The reader takes a plain file path through this extra, unlike the view() intents further
        // down, which carry a uri.
        PDFReader reader = open(new Intent(RuntimeEnvironment.getApplication(), PDFReader.class)
                .putExtra(PDFReader.PREVIEW_PDF_EXPORT, book.getPath()));
        PDFView view = reader.findViewById(R.id.pdfView);
        assertEquals("book.pdf", text(reader, R.id.tv_back));
        // The label is "current/total" with a 1-based current page.
        assertEquals("1/3", text(reader, R.id.tv_page));
        assertFalse(view.isSwipeVertical());
        assertEquals(Color.WHITE, pageColour(view));

        // Vertical and dark: the document reloads at the page being read.
        view.jumpTo(1);
        idle();
        assertEquals("2/3", text(reader, R.id.tv_page));
        reader.findViewById(R.id.ic_view_orient).performClick();
        reader.findViewById(R.id.ic_view_theme).performClick();
        // Both toggles reload the document, so the checks wait until the reloaded view reports all
        // three pages again.
        waitFor(() -> view.getPageCount() == 3);
        assertTrue(view.isSwipeVertical());
        // Still index 1: the reload keeps the reading position instead of going back to the first
        // page.
        assertEquals(1, view.getCurrentPage());
        // The orientation label names the current mode, while the theme label names the theme the
        // next click would switch to.
        assertEquals("Vertical", text(reader, R.id.ic_view_orient));
        assertEquals("Light", text(reader, R.id.ic_view_theme));
        assertEquals(Color.BLACK, pageColour(view));

        // Both modes are kept for the next reading.
        PDFReader again = open(reader.getIntent());
        assertTrue(((PDFView) again.findViewById(R.id.pdfView)).isSwipeVertical());
        assertEquals("Light", text(again, R.id.ic_view_theme));

        again.findViewById(R.id.ic_share).performClick();
        Intent share = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertArrayEquals(Files.readAllBytes(book.toPath()), read(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        again.findViewById(R.id.printer).performClick();
        assertArrayEquals(Files.readAllBytes(book.toPath()), printed());

        again.findViewById(R.id.ic_pdf_pro).performClick();
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing());
        pro.findViewById(R.id.btn_go_play).performClick();
        assertFalse(pro.isShowing());
        assertTrue(app.getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));

        again.findViewById(R.id.im_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void readerOpensPdfsFromOtherAppsAndClosesOnBadOnes() throws Exception {
        // A content: uri from another app's provider is read through the content resolver.
        Uri content = Uri.parse("content://com.other.files/shared/sent.pdf");
        // The shadow resolver serves this stream for the uri; a FileInputStream can be read only
        // once, so the uri supports a single open.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(content, new FileInputStream(book));
        PDFReader reader = open(view(content));
        // The title is the uri's last path segment, even when the uri is not a file path.
        assertEquals("sent.pdf", text(reader, R.id.tv_back));
        assertEquals("1/3", text(reader, R.id.tv_page));

        reader = open(view(Uri.fromFile(book)));
        assertEquals("book.pdf", text(reader, R.id.tv_back));
        assertEquals("1/3", text(reader, R.id.tv_page));

        // Nothing readable behind the uri, or no such file: the error toast, and the reader closes.
        for (Uri bad : new Uri[]{Uri.parse("content://com.other.files/gone.pdf"), Uri.fromFile(new File(book.getParent(), "gone.pdf"))}) {
            // Built directly rather than through open(), whose wait depends on a page label that a
            // failed load does not fill.
            reader = Robolectric.buildActivity(PDFReader.class, view(bad)).setup().get();
            assertEquals("Some Error with File. Try Again!", ShadowToast.getTextOfLatestToast());
            assertTrue(reader.isFinishing());
        }
    }

    @Test
    public void settingsRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_setting).performClick();
        // Kept so that later steps can build fresh settings screens after the language changes.
        Intent settingsIntent = app.getNextStartedActivity();
        SettingAc settings = Robolectric.buildActivity(SettingAc.class, settingsIntent).setup().get();

        settings.findViewById(R.id.ic_cross).performClick();
        assertTrue(app.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

        settings.findViewById(R.id.txt_feedback).performClick();
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        // The feedback text typed into the dialog's edit field becomes the mail body checked
        // below.
        StartTest.find(feedback.getWindow().getDecorView(), EditText.class).setText("Nice scans");
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Nice scans", mail.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.txt_policy).performClick();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, app.getNextStartedActivity()).setup().get();
        WebView web = StartTest.find(policy.getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws IOException if policy.html is not packaged, so this proves the
        // loaded page exists.
        policy.getAssets().open("policy.html").close();

        // Language: the choice is stored and the app restarts from OpenApp in a fresh task.
        settings.findViewById(R.id.txt_lang).performClick();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, app.getNextStartedActivity()).setup().get();
        // Language rows are found by a tag equal to the language code that gets stored.
        language.getWindow().getDecorView().findViewWithTag("vi").performClick();
        Intent restart = app.getNextStartedActivity();
        assertEquals(OpenApp.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so no flag beyond these two may be set on the restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("vi", MyCache.getStringValueByName(language, LanguageActivity.KEY_LANGUAGE));
        // Screens created after the choice are in Vietnamese; choosing English brings English back.
        SettingAc vietnamese = Robolectric.buildActivity(SettingAc.class, settingsIntent).setup().get();
        assertTrue(StartTest.shows(vietnamese, "Cài đặt"));
        vietnamese.findViewById(R.id.txt_lang).performClick();
        Robolectric.buildActivity(LanguageActivity.class, app.getNextStartedActivity()).setup().get()
                .getWindow().getDecorView().findViewWithTag("en").performClick();
        // Takes the restart intent out of the record so the rate click's intent is the next one
        // read.
        app.getNextStartedActivity();
        assertTrue(StartTest.shows(Robolectric.buildActivity(SettingAc.class, settingsIntent).setup().get(), "Settings"));

        // Remove ads: the billing stand-in cannot buy, so the app stays unpaid and the button stays.
        settings.findViewById(R.id.ic_rm_ad).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SollalorKt.sollalorIsPayRemoveAd());
        SettingAc reopened = Robolectric.buildActivity(SettingAc.class, settingsIntent).setup().get();
        // Checked on a newly built screen, since the button's visibility is decided when the
        // screen is created.
        assertTrue(reopened.findViewById(R.id.ic_rm_ad).isShown());

        settings.findViewById(R.id.txt_rate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.sollalor.document.scanner", app.getNextStartedActivity().getDataString());
    }

    /**
     * Sends an external view intent straight to the reader with the PDF mime type, as another app
     * would.
     */
    private static Intent view(Uri uri) {
        return new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), PDFReader.class)
                .setDataAndType(uri, "application/pdf");
    }

    /** Starts the reader and waits for its document to load (on background threads). */
    private static PDFReader open(Intent intent) throws InterruptedException {
        // visible() attaches the window so that the views get a real size; pageColour cannot
        // create a bitmap for a view with zero width or height.
        PDFReader reader = Robolectric.buildActivity(PDFReader.class, intent).setup().visible().get();
        // The page label stays empty until the document has loaded off the main thread.
        waitFor(() -> !text(reader, R.id.tv_page).isEmpty());
        return reader;
    }

    /** The colour at the view's centre once its page is drawn (grey until then). */
    private static int pageColour(PDFView view) throws InterruptedException {
        // Starts as light grey so the poll keeps going until something other than the grey
        // background is drawn; a page that is itself light grey would never end the wait.
        int[] colour = {Color.LTGRAY};
        waitFor(() -> {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The centre pixel falls on the page rather than the margin around it; white for the
            // light theme and black for the dark one.
            colour[0] = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            return colour[0] != Color.LTGRAY;
        });
        return colour[0];
    }

    /**
     * Throws ClassCastException if the id is not a TextView; the reader's mode buttons are read
     * this way too.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
