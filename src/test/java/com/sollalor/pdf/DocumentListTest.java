/*
 * Drives MainActivity and SearchAc under Robolectric to check four things: the document list
 * mirrors the database, the name and date sort toggles flip direction on each tap and survive an
 * activity restart, search filters as the query changes, and Back asks before leaving. Documents
 * are written straight through DatabaseHelper by newDocument, not through the UI. Screens are read
 * back through shownNames, which idles the main looper first so that queued list updates are laid
 * out before rows are counted. The static helpers newDocument, shownNames, row and text are
 * package-visible so other tests in the package can reuse them.
 */
package com.sollalor.pdf;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.MainActivity;
import com.sollalor.pdf.activities.SearchAc;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The document list (sort, search) and the exit, on MainActivity and SearchAc. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DocumentListTest {

    @Test
    public void listFollowsDatabaseAndSortTogglesAreKeptAcrossRestart() {
        // setup() takes the activity through create, start and resume and lays it out, so the
        // empty list and its no-data view can be asserted before any document exists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(shownNames(main).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ct_no_data).getVisibility());

        // The documents are created while the activity is resumed, so the list must refresh
        // without a restart. They are made in the order beta, Gamma, alpha with 1, 0 and 2 pages,
        // so name order and creation order differ.
        Document beta = newDocument("beta", 1);
        newDocument("Gamma", 0);
        newDocument("alpha", 2);
        // The first sort choice is name A-Z.
        assertEquals(asList("alpha", "beta", "Gamma"), shownNames(main));
        assertEquals(View.GONE, main.findViewById(R.id.ct_no_data).getVisibility());
        View betaRow = row(main, "beta");
        // The page count is taken from the stored pages and uses the singular for one: "1 page",
        // but "2 pages" below.
        assertEquals("1 page", text(betaRow, R.id.item_document_num_pages_text_view));
        // The row shows the stored createdAt value as it is, without reformatting it.
        assertEquals(beta.getCreatedAt(), text(betaRow, R.id.item_document_timestamp_text_view));
        assertNotNull(((ImageView) betaRow.findViewById(R.id.item_document_thumbnail_image_view)).getDrawable());
        assertEquals("2 pages", text(row(main, "alpha"), R.id.item_document_num_pages_text_view));

        // A second tap on the active name sort reverses it from A-Z to Z-A, and a third tap
        // restores A-Z.
        sortBy(main, R.id.sortName);
        assertEquals(asList("Gamma", "beta", "alpha"), shownNames(main));
        sortBy(main, R.id.sortName);
        assertEquals(asList("alpha", "beta", "Gamma"), shownNames(main));
        // Date sort starts oldest first, which is the creation order beta, Gamma, alpha; tapping
        // it again gives newest first.
        sortBy(main, R.id.sort_date);
        assertEquals(asList("beta", "Gamma", "alpha"), shownNames(main));
        sortBy(main, R.id.sort_date);
        assertEquals(asList("alpha", "Gamma", "beta"), shownNames(main));

        // The first instance is fully torn down before the second is built, so the order the new
        // one shows can only come from stored state.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(asList("alpha", "Gamma", "beta"), shownNames(again));
        // Deleting through DatabaseHelper rather than the UI still removes the row, because the
        // list follows the database itself.
        DatabaseHelper.deleteDocument(beta.getId());
        assertEquals(asList("alpha", "Gamma"), shownNames(again));
        // One more date tap after the restart flips the restored newest-first order to
        // oldest-first, so the sort direction was kept as well as the sort key.
        sortBy(again, R.id.sort_date);
        assertEquals(asList("Gamma", "alpha"), shownNames(again));
    }

    @Test
    public void searchFiltersByNameAsYouType() {
        // The word sits at different positions and in different cases across the names, so a match
        // must be case-insensitive and may fall anywhere in the name.
        newDocument("Invoice March", 0);
        newDocument("receipt", 0);
        newDocument("old invoice", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_search).performClick();
        // The search icon only starts SearchAc; the test takes the recorded intent and builds that
        // activity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAc.class.getName(), intent.getComponent().getClassName());
        SearchAc search = Robolectric.buildActivity(SearchAc.class, intent).setup().get();
        assertEquals(3, shownNames(search).size());

        EditText query = search.findViewById(R.id.edt);
        // " INVOICE" still matches "Invoice March", whose lowercase form does not contain "
        // invoice", so surrounding whitespace is dropped before the case-insensitive match.
        query.setText(" INVOICE");
        assertEquals(asList("Invoice March", "old invoice"), shownNames(search));
        // A rename refills the list through the query still typed.
        Dialog rename = DocumentActionsTest.chooseFromItemMenu(search, "old invoice", R.string.rename);
        ((EditText) rename.findViewById(R.id.dialog_rename_edit_text)).setText("old bill");
        rename.findViewById(R.id.dialog_rename_ok_button).performClick();
        // The rename is applied through the main looper, so the looper is idled before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("Invoice March"), shownNames(search));
        // "invoice m" matches across the space inside the name, so the whole query is matched as
        // one string.
        query.setText("invoice m");
        assertEquals(asList("Invoice March"), shownNames(search));
        query.setText("xyz");
        assertTrue(shownNames(search).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ct_no_data).getVisibility());
        search.findViewById(R.id.img_delete).performClick(); // the clear button
        assertEquals("", query.getText().toString());
        // With the query cleared, all three documents show in creation order, not name order: "old
        // bill" stays last even though it sorts before "receipt".
        assertEquals(asList("Invoice March", "receipt", "old bill"), shownNames(search));
        assertEquals(View.GONE, search.findViewById(R.id.ct_no_data).getVisibility());
    }

    @Test
    public void backOnMainAsksToExitAndClosesOnYes() {
        // A fresh activity with no documents; only the exit dialog is under test here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(main);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The negative answer dismisses the dialog and leaves MainActivity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        // The dialog is fetched again after the second press rather than reusing the earlier
        // reference.
        pressBack(main);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * A full down-and-up pair is sent because Back is handled on key release; idling afterwards
     * lets the dialog show.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the sort popup from the toolbar menu icon and taps the item. */
    private static void sortBy(MainActivity main, int item) {
        // Each call opens the popup anew and expects the item tap to close it, so calls can be
        // chained.
        main.findViewById(R.id.img_menu).performClick();
        assertTrue(main.getMypopupWindow().isShowing());
        main.getMypopupWindow().getContentView().findViewById(item).performClick();
        assertFalse(main.getMypopupWindow().isShowing());
    }

    /** A document made as the app makes it: a database row plus one stored JPEG per page. */
    static Document newDocument(String name, int pages) {
        // pages is the number of page rows to add; zero gives a document with no pages.
        Document doc = DatabaseHelper.createDocument(name);
        for (int i = 0; i < pages; i++) {
            try {
                // Each page gets a new temp file in the app cache dir, so no two pages share a
                // path.
                File jpeg = File.createTempFile("page", ".jpeg", RuntimeEnvironment.getApplication().getCacheDir());
                Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLUE);
                try (FileOutputStream out = new FileOutputStream(jpeg)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The one JPEG path is passed for both image arguments.
                DatabaseHelper.createPage(doc, jpeg.getPath(), jpeg.getPath(), null);
            } catch (IOException e) {
                // An IO failure fails the test rather than leaving a document with fewer pages
                // than asked.
                throw new AssertionError(e);
            }
        }
        return doc;
    }

    /** The document names the list shows, top to bottom. */
    static List<String> shownNames(Activity activity) {
        // Idling first lets any pending list change, from database writes or clicks, be laid out
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        List<String> names = new ArrayList<>();
        // A hidden list counts as empty, since the no-data view shows in its place.
        if (rcv.getVisibility() != View.VISIBLE) return names;
        // Only attached child views are read, so every row must fit on screen; the class's tall
        // h1000dp config gives them room.
        for (int i = 0; i < rcv.getChildCount(); i++) {
            names.add(text(rcv.getChildAt(i), R.id.item_document_name_text_view));
        }
        return names;
    }

    static View row(Activity activity, String name) {
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        // indexOf gives -1 for a missing name, and ViewGroup.getChildAt(-1) returns null, so a
        // missing row comes back as null.
        return rcv.getChildAt(shownNames(activity).indexOf(name));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
