/*
 * Feeds an existing file on disk to the Android print framework as a document that is already laid
 * out. The framework calls onLayout first, which describes the content as a document with an
 * unknown page count. It then calls onWrite, which copies the file's bytes unchanged into the
 * print destination. The path given to the constructor is only opened during onWrite, so the file
 * must exist and be readable at that point.
 */
package com.sollalor.pdf.ultils;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    /**
     * Opened with FileInputStream in onWrite, so a missing or unreadable file ends the job through
     * onWriteFailed.
     */
    String pathName;

    public PdfDocumentAdapter(Context context, String path) {
        this.context = context;
        pathName = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
            builder
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            // Passing true only when the attributes differ tells the framework the content changed
            // and must be written again; a repeated layout with the same attributes reuses the
            // previous write.
            callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
        }
    }

    @Override
    public void onWrite(final PageRange[] pages,
                        final ParcelFileDescriptor destination,
                        final CancellationSignal cancellationSignal,
                        final WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(new File(pathName));
            output = new FileOutputStream(destination.getFileDescriptor());
            // Copies in 16 KB chunks and checks for cancellation before each write; a 40,000-byte
            // file goes out as 16384, 16384 and 7232 bytes before read returns -1.
            byte[] buf = new byte[16384];
            int bytesRead;
            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // Reports the whole file as covering every page, whatever range was requested in
                // pages.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception from opening, reading or writing ends the job as failed with that
            // exception's message.
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
