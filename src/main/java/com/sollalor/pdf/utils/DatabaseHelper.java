/*
 * Stores documents and their pages in Room and keeps each page's original and modified images as
 * files named from the document id and the page id. A document row holds its page order as a list
 * of page ids. createPage, deletePage and shiftPage rewrite that list inside transactions and
 * mirror it onto a Document object in memory. getAllPagesOfDocument uses the list to order the
 * page rows. Image copies run inside the transaction that creates the page row, so both roll back
 * together; file deletions run after the row deletions are committed.
 */
package com.sollalor.pdf.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.App;
import com.sollalor.pdf.localdatabase.Converters;
import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.LocalDatabase;
import com.sollalor.pdf.localdatabase.Page;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Documents and pages in the local Room database, and the page image files in App.getDir().
 * Every call runs on the calling thread; the live queries deliver on the main thread.
 */
public class DatabaseHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private static LocalDatabase sDatabase;
    private static Context sDatabaseContext;

    /**
     * Synchronized so that two threads cannot build two databases. When App.getContext() returns a
     * different Context, the old database is closed first. The direct query executor also runs the
     * queries Room would otherwise run on its own executor, such as those behind LiveData, on the
     * calling thread.
     */
    private static synchronized LocalDatabase db() {
        Context context = App.getContext();
        // A new Application (as in tests) gets its own database.
        if (sDatabase == null || sDatabaseContext != context) {
            if (sDatabase != null) {
                sDatabase.close();
            }
            sDatabase = Room.databaseBuilder(context, LocalDatabase.class, context.getString(R.string.local_database_name))
                    .allowMainThreadQueries()
                    .setQueryExecutor(Runnable::run)
                    .build();
            sDatabaseContext = context;
        }
        return sDatabase;
    }

    /**
     * Document id, then page id: document 12, page 5 gives 12_5_original_image.jpeg. AppPDFUtils
     * builds the modified name in the same way.
     */
    private static String originalImageName(String docIdAsString, long pageId) {
        return String.format("%s_%s_original_image.jpeg", docIdAsString, pageId);
    }

    private static String modifiedImageName(String docIdAsString, long pageId) {
        return String.format("%s_%s_modified_image.jpeg", docIdAsString, pageId);
    }

    public static Document createDocument(String name) {
        Document document = new Document();
        document.setName(name);
        // US locale and CREATED_AT_FORMAT, the same pair SortComparator uses to parse this value
        // back.
        document.setCreatedAt(new SimpleDateFormat(Document.CREATED_AT_FORMAT, Locale.US).format(new Date()));
        document.setPageIds(new ArrayList<>());
        // insert returns the new row id, which is stored on the returned object.
        document.setId(db().documentDao().insert(document));
        return document;
    }

    /**
     * Adds a page at the end of the document: the two images are copied into App.getDir() and the
     * new page id is appended to the stored order and to doc's own list. A page whose images
     * cannot be copied is not created.
     */
    public static void createPage(Document doc, String originalImagePath, String modifiedImagePath, Map<Integer, PointF> corners) {
        LocalDatabase database = db();
        List<File> written = new ArrayList<>();
        try {
            database.runInTransaction(() -> {
                Page page = new Page();
                page.setDocumentId(doc.getId());
                page.setCorners(Converters.fromCorners(corners));
                // The row is inserted first because the image file names need its id.
                long pageId = database.pageDao().insert(page);

                File original = new File(App.getDir(), originalImageName(doc.getIdAsString(), pageId));
                File modified = new File(App.getDir(), modifiedImageName(doc.getIdAsString(), pageId));
                try {
                    // Each target is recorded before its copy starts, so a partly written file is
                    // also deleted on failure.
                    written.add(original);
                    copyFile(originalImagePath, original);
                    written.add(modified);
                    copyFile(modifiedImagePath, modified);
                } catch (IOException e) {
                    // Unchecked so it can leave the lambda; it aborts the transaction and rolls
                    // back the page row and any order update.
                    throw new UncheckedIOException(e);
                }
                database.pageDao().updateImagePaths(pageId, original.getAbsolutePath(), modified.getAbsolutePath());

                // Reads the order from the stored row rather than from doc, so changes saved
                // through another Document object are kept; falls back to doc's list when the row
                // is missing.
                List<Long> ids = storedPageIds(doc);
                ids.add(pageId);
                database.documentDao().updatePageIds(doc.getId(), Converters.fromPageIds(ids));
                // Before the transaction ends, so live page observers already see the new order.
                doc.setPageIds(ids);
            });
        } catch (RuntimeException e) {
            // Only the files are cleaned up here; the error is logged and not rethrown, so the
            // caller sees only that doc's page ids did not grow.
            for (File f : written) {
                f.delete();
            }
            Log.e(TAG, "Page not created for document " + doc.getId(), e);
        }
    }

    /** Deletes the document's rows and its pages' image files. */
    public static void deleteDocument(long id) {
        LocalDatabase database = db();
        String idAsString = String.valueOf(id);
        List<Long> pageIds = new ArrayList<>();
        // Ids come from both the stored order and the page rows, so files of a page missing from
        // either list are still deleted; both are read before the rows go.
        Document document = database.documentDao().getById(id);
        if (document != null) {
            pageIds.addAll(document.getPageIds());
        }
        for (Page page : database.pageDao().getByDocument(id)) {
            if (!pageIds.contains(page.getId())) {
                pageIds.add(page.getId());
            }
        }
        database.runInTransaction(() -> {
            database.pageDao().deleteByDocument(id);
            database.documentDao().deleteById(id);
        });
        // Runs after the commit; delete results are ignored, so a file that is already missing is
        // fine.
        for (long pageId : pageIds) {
            deleteImages(idAsString, pageId);
        }
    }

    /** Deletes the page's row and files and takes its id out of the document's order. */
    public static void deletePage(long pageId, long docId) {
        LocalDatabase database = db();
        // The page row is deleted even when the document is missing; null then tells the code
        // below that there is no order to mirror.
        List<Long> pageIds = database.runInTransaction(() -> {
            database.pageDao().deleteById(pageId);
            Document document = database.documentDao().getById(docId);
            if (document == null) {
                return null;
            }
            List<Long> ids = new ArrayList<>(document.getPageIds());
            // Removes by value, the first occurrence of the id, not by index.
            ids.remove(Long.valueOf(pageId));
            database.documentDao().updatePageIds(docId, Converters.fromPageIds(ids));
            return ids;
        });
        deleteImages(String.valueOf(docId), pageId);
        // The open document's own copy follows the stored order.
        Document current = App.getCurrentDocument();
        // Only the Document that App holds as current is updated; other copies keep their old
        // list.
        if (pageIds != null && current != null && current.getId() == docId) {
            current.setPageIds(pageIds);
        }
    }

    public static void updateDocumentName(long id, String name) {
        db().documentDao().updateName(id, name);
    }

    public static Document getDocumentById(long id) {
        return db().documentDao().getById(id);
    }

    /** The document with exactly this name, or null when there is none. */
    public static Document getDocumentByName(String name) {
        return db().documentDao().getByName(name);
    }

    /** The document's pages in its page order. */
    public static ArrayList<Page> getAllPagesOfDocument(long docId) {
        LocalDatabase database = db();
        Document document = database.documentDao().getById(docId);
        List<Page> pages = database.pageDao().getByDocument(docId);
        // With no document row the order is empty, so all pages come in the order getByDocument
        // returns them.
        return ordered(pages, document == null ? new ArrayList<>() : document.getPageIds());
    }

    /**
     * Moves the page id at index from to index to, in storage and in doc. A move from or to an
     * index outside the page list changes nothing.
     */
    public static void shiftPage(Document doc, int from, int to) {
        LocalDatabase database = db();
        database.runInTransaction(() -> {
            List<Long> ids = storedPageIds(doc);
            // Indexes are checked against the stored list; return only ends the transaction body,
            // so nothing is written.
            if (from < 0 || to < 0 || from >= ids.size() || to >= ids.size() || from == to) {
                return;
            }
            // Remove, then insert: [a, b, c] from 0 to 2 gives [b, c] and then [b, c, a]; to is at
            // most size - 1, which is still a valid insert index after the removal.
            ids.add(to, ids.remove(from));
            database.documentDao().updatePageIds(doc.getId(), Converters.fromPageIds(ids));
            doc.setPageIds(ids);
        });
    }

    public static void getAllDocumentsLive(LifecycleOwner owner, Observer<List<Document>> observer) {
        // Each call adds one more observer, bound to owner's lifecycle.
        db().documentDao().getAllLive().observe(owner, observer);
    }

    public static void getAllPagesOfDocumentLive(long docId, LifecycleOwner owner, Observer<List<Page>> observer) {
        db().pageDao().getByDocumentLive(docId).observe(owner, observer);
    }

    private static List<Long> storedPageIds(Document doc) {
        Document stored = db().documentDao().getById(doc.getId());
        return new ArrayList<>(stored != null ? stored.getPageIds() : doc.getPageIds());
    }

    /** Pages in the order of pageIds; pages missing from that list follow by id. */
    private static ArrayList<Page> ordered(List<Page> pages, List<Long> pageIds) {
        // Order [7, 3] and pages 3, 5, 7 give 7, 3, 5. Each page is removed from the map once
        // placed, so an id listed twice adds its page only once; ids with no page are skipped.
        Map<Long, Page> byId = new HashMap<>();
        for (Page page : pages) {
            byId.put(page.getId(), page);
        }
        ArrayList<Page> result = new ArrayList<>();
        for (Long id : pageIds) {
            Page page = byId.remove(id);
            if (page != null) {
                result.add(page);
            }
        }
        // Pages still in the map were not in the order; they follow in the order getByDocument
        // returned them.
        for (Page page : pages) {
            if (byId.containsKey(page.getId())) {
                result.add(page);
            }
        }
        return result;
    }

    private static void deleteImages(String docIdAsString, long pageId) {
        new File(App.getDir(), originalImageName(docIdAsString, pageId)).delete();
        new File(App.getDir(), modifiedImageName(docIdAsString, pageId)).delete();
    }

    private static void copyFile(String sourcePath, File target) throws IOException {
        if (sourcePath == null) {
            // A null source fails like a read error, so createPage creates no page.
            throw new IOException("No image file for " + target.getName());
        }
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the target is overwritten from its start.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
