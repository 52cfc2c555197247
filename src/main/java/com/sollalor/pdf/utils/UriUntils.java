/*
 * Resolves a file: or content: uri to a readable file path. It tries, in turn, the file: path, a
 * content provider's data column, and a copy of the content into a shared subdirectory of the
 * cache dir. Every failure ends in null rather than an exception.
 */
package com.sollalor.pdf.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUntils {

    private static final String TAG = UriUntils.class.getSimpleName();

    /**
     * The file path behind a file: or content: uri. A content uri without a readable _data path
     * is copied into the cache dir and that copy's path returned. Null when nothing can be read.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file uri is returned only when its path can be read.
            return uri.getPath() != null && new File(uri.getPath()).canRead() ? uri.getPath() : null;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // When a provider still reports a data path and the app can read that file, it is returned
        // without copying.
        String dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        // Any provider error, such as an unknown column or a refused query, is logged and read as
        // no value; getColumnIndex gives -1 for an absent column.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "No " + column + " for " + uri, e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            // The name falls back from the display name to the uri's last path segment, and then
            // to a fixed name.
            name = uri.getLastPathSegment() == null ? "shared_file" : uri.getLastPathSegment();
        }
        // getName keeps only the last path part, so a name with slashes still lands directly in
        // the shared dir: a/b.pdf becomes b.pdf.
        name = new File(name).getName();
        if (name.isEmpty()) {
            name = "shared_file";
        }
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        // A copy with the same name overwrites the earlier one.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null when the provider gives no stream.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "Cannot copy " + uri, e);
            // A partial copy is removed after a failure.
            file.delete();
            return null;
        }
    }
}
