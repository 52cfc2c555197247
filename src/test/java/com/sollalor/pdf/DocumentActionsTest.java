/*
 * Robolectric tests that open the popup menu on a document row, in MainActivity and in SearchAc,
 * and drive the details, rename, export and delete dialogs it opens. Documents are created, rows
 * found and shown names read through DocumentListTest's helpers. Each test checks the dialog
 * contents, the stored document and the list shown afterwards. chooseFromItemMenu performs the
 * menu item and then idles the main looper, so the dialog the item posts is showing before it is
 * returned.
 */
package com.sollalor.pdf;

import static com.sollalor.pdf.DocumentListTest.newDocument;
import static com.sollalor.pdf.DocumentListTest.row;
import static com.sollalor.pdf.DocumentListTest.shownNames;
import static com.sollalor.pdf.DocumentListTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.android.internal.view.menu.MenuBuilder;
import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.MainActivity;
import com.sollalor.pdf.activities.SearchAc;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

/** Detail, rename, export and delete from a row's item menu, in MainActivity and SearchAc. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DocumentActionsTest {

    /**
     * "Taken" is never touched by the shared steps, so once they delete "Report" it is the only
     * name left.
     */
    @Test
    public void mainItemMenuShowsDetailRenamesExportsAndDeletes() throws Exception {
        Document doc = newDocument("Report", 2);
        newDocument("Taken", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        detailRenameExportDelete(main, doc);
        assertEquals(asList("Taken"), shownNames(main));
    }

    @Test
    public void searchItemMenuShowsDetailRenamesExportsAndDeletes() throws Exception {
        Document doc = newDocument("Report", 2);
        newDocument("Taken", 0);
        // The component is set by class name, so the activity starts from this explicit intent
        // carrying the SEARCH extra.
        Intent intent = new Intent().putExtra("SEARCH", "Main");
        intent.setClassName("com.sollalor.document.scanner", SearchAc.class.getName());
        SearchAc search = Robolectric.buildActivity(SearchAc.class, intent).setup().get();
        detailRenameExportDelete(search, doc);
        assertEquals(asList("Taken"), shownNames(search));
    }

    @Test
    public void renameRefusesEmptyAndUsedNamesKeepingTheDialog() {
        Document doc = newDocument("Report", 0);
        newDocument("Taken", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog rename = chooseFromItemMenu(main, "Report", R.string.rename);
        EditText name = rename.findViewById(R.id.dialog_rename_edit_text);
        Button ok = rename.findViewById(R.id.dialog_rename_ok_button);

        // An empty name puts an error on the OK button and leaves the dialog open.
        name.setText("");
        ok.performClick();
        assertEquals("Name can't be empty", String.valueOf(ok.getError()));
        assertTrue(rename.isShowing());
        // A name another document already has is refused in the same way.
        name.setText("Taken");
        ok.performClick();
        assertEquals("Document with same name already exists", String.valueOf(ok.getError()));
        assertTrue(rename.isShowing());
        // Neither refused attempt changed the stored name or the shown list.
        assertEquals("Report", DatabaseHelper.getDocumentById(doc.getId()).getName());
        assertEquals(asList("Report", "Taken"), shownNames(main));
    }

    /** doc is named "Report" and has two pages; another document is named "Taken". */
    private static void detailRenameExportDelete(Activity activity, Document doc) throws Exception {
        Dialog detail = chooseFromItemMenu(activity, "Report", R.string.details);
        assertEquals("Name: Report", text(detail.getWindow().getDecorView(), R.id.name));
        // "Date:" with two spaces, then the part of createdAt before its first space.
        assertEquals("Date:  " + doc.getCreatedAt().split(" ")[0], text(detail.getWindow().getDecorView(), R.id.date));
        assertEquals("Total pages: 2", text(detail.getWindow().getDecorView(), R.id.pageNum));
        detail.findViewById(R.id.ok).performClick();
        assertFalse(detail.isShowing());

        Dialog rename = chooseFromItemMenu(activity, "Report", R.string.rename);
        EditText name = rename.findViewById(R.id.dialog_rename_edit_text);
        // The rename dialog starts out holding the current name.
        assertEquals("Report", name.getText().toString());
        name.setText("Annual");
        rename.findViewById(R.id.dialog_rename_ok_button).performClick();
        assertFalse(rename.isShowing());
        // The new name is stored, and the list shows it at once.
        assertEquals("Annual", DatabaseHelper.getDocumentById(doc.getId()).getName());
        assertEquals(asList("Annual", "Taken"), shownNames(activity));

        Dialog export = chooseFromItemMenu(activity, "Annual", R.string.export);
        ((EditText) export.findViewById(R.id.txtName)).setText("annual-export");
        export.findViewById(R.id.save).performClick();
        // Export writes the typed name plus .pdf into public Downloads; ISO-8859-1 maps each byte
        // to one char, so the %PDF header can be checked as text.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "annual-export.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertFalse(export.isShowing());

        Dialog delete = chooseFromItemMenu(activity, "Annual", R.string.delete);
        delete.findViewById(R.id.delete).performClick();
        assertFalse(delete.isShowing());
        // Delete removes the row; each caller then checks that only the other document is shown.
        assertNull(DatabaseHelper.getDocumentById(doc.getId()));
    }

    /** Taps the row's option icon, then the popup item titled title; returns the dialog it opens. */
    static Dialog chooseFromItemMenu(Activity activity, String rowName, int title) {
        // row finds the list row that shows rowName; its option icon opens a PopupMenu that
        // ShadowPopupMenu records.
        row(activity, rowName).findViewById(R.id.img_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        String wanted = activity.getString(title);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // contentEquals compares any CharSequence title, not only a String.
            if (wanted.contentEquals(item.getTitle())) {
                // What a tap on the popup's list row does: run the item, then close the menu.
                ((MenuBuilder) popup.getMenu()).performItemAction(item, 0);
                // Runs the work the item posted, such as showing its dialog, before the latest
                // dialog is read.
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                return dialog;
            }
        }
        // No item with that title fails the test.
        throw new AssertionError("no item " + wanted);
    }
}
