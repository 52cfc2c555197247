/*
 * Builds one tall JPEG out of a document's page images, and shows toasts at a set gravity. The
 * document overload reads the stored page order and passes it to the list overload. That overload
 * first reads only the bounds of each page file to choose one common width and the total height.
 * It then decodes each page with subsampling, draws it scaled onto one white canvas and compresses
 * the result into the cache dir. Page files are found by name in App.getDir(), built from the
 * document id and the page id.
 */
package com.sollalor.pdf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.sollalor.pdf.App;
import com.sollalor.pdf.localdatabase.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppPDFUtils {

    /** The long image is at most this wide; wider pages are scaled down to it. */
    private static final int MAX_LONG_IMAGE_WIDTH = 1240;

    /**
     * Gravity is applied with zero x and y offsets, so the toast sits exactly at that edge or at
     * the center.
     */
    public static void showToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /** All pages of the document, in its page order. */
    public static File createLongImage(long docId) throws IOException {
        // A missing document becomes an IOException, the same failure the list overload gives when
        // no page image is readable.
        Document document = DatabaseHelper.getDocumentById(docId);
        if (document == null) {
            throw new IOException("No document " + docId);
        }
        return createLongImage(document.getPageIds(), docId);
    }

    /**
     * The modified images of the given pages, in the given order, stacked top to bottom at one
     * width into a JPEG file in the cache dir. Pages without a readable image are left out.
     */
    public static File createLongImage(List<Long> pageIds, long docId) throws IOException {
        List<File> files = new ArrayList<>();
        List<int[]> sizes = new ArrayList<>();
        int width = 0;
        for (Long pageId : pageIds) {
            // The name matches the modified image name DatabaseHelper writes for each page; a page
            // without such a file is skipped below.
            File file = new File(App.getDir(), String.format("%s_%s_modified_image.jpeg", String.valueOf(docId), pageId));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Bounds-only decoding reads the size without allocating pixels; a missing or
            // unreadable file leaves outWidth and outHeight not positive.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                files.add(file);
                sizes.add(new int[]{bounds.outWidth, bounds.outHeight});
                width = Math.max(width, bounds.outWidth);
            }
        }
        if (files.isEmpty()) {
            throw new IOException("No page image to join");
        }
        // The widest page sets the width, capped: pages 2480 and 1000 wide give 1240, and every
        // page is then scaled to that width, narrower ones upward.
        width = Math.min(width, MAX_LONG_IMAGE_WIDTH);
        int height = 0;
        for (int[] size : sizes) {
            height += scaledHeight(size[0], size[1], width);
        }

        // One ARGB bitmap holds the whole result, so memory grows with the total height; the white
        // fill shows wherever a page later fails to decode.
        Bitmap longImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(longImage);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (int i = 0; i < files.size(); i++) {
            int[] size = sizes.get(i);
            int pageHeight = scaledHeight(size[0], size[1], width);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Takes the largest power-of-two subsample that still decodes at least width pixels:
            // for a 5000-wide page and width 1240, 2500 and 1250 pass and 625 fails, so
            // inSampleSize is 4.
            while (size[0] / (options.inSampleSize * 2) >= width) {
                options.inSampleSize *= 2;
            }
            Bitmap page = BitmapFactory.decodeFile(files.get(i).getAbsolutePath(), options);
            if (page != null) {
                // A null source rect draws the whole page stretched into its slot; recycling frees
                // each page before the next one is decoded.
                canvas.drawBitmap(page, null, new Rect(0, top, width, top + pageHeight), paint);
                page.recycle();
            }
            // Advances even when decoding failed, so later pages keep the positions their heights
            // were summed for.
            top += pageHeight;
        }

        // The name depends only on the document id, so a later call overwrites the earlier file.
        File output = new File(App.getContext().getCacheDir(), "long_image_" + docId + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            // The finally recycles the large bitmap also when writing throws, and the IOException
            // still reaches the caller.
            longImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            longImage.recycle();
        }
        return output;
    }

    private static int scaledHeight(int pageWidth, int pageHeight, int width) {
        // Keeps the aspect ratio: a 2480 by 3508 page at width 1240 gets 1754; the minimum of 1
        // keeps every page, and so the bitmap, from a zero height.
        return Math.max(1, Math.round(pageHeight * (width / (float) pageWidth)));
    }
}
