/*
 * Renders each page of a PDF to a bitmap on a background thread and stores it in
 * BufferedImagesHelper's buffer. onPreExecute clears that buffer and signals the start.
 * doInBackground opens the file with Pdfium and publishes "page/total" strings, which
 * onProgressUpdate forwards. onPostExecute shows a toast if reading failed, then passes the count
 * and the path list to the listener. The static helpers write a bitmap as a JPEG or strip a path
 * down to its file name, and this class does not call them itself.
 */
package com.sollalor.pdf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.sollalor.pdf.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PdfToImages extends AsyncTask<Void, String, Void> {
	private final String mPath;
	private final ExtractImagesListener mExtractImagesListener;
    private final Context mContext;
	private int mImagesCount;
	private ArrayList<String> mOutputFilePaths;
	/**
	 * Set only when doInBackground catches an IOException, and read on the main thread in
	 * onPostExecute.
	 */
	private boolean mFailed;
    /**
     * Subdirectory that saveImage appends to App.getDir().
     */
    public static final String pdfDirectory = "/buffer/";

	public PdfToImages(Context context, String path, ExtractImagesListener extractImagesListener) {
        mImagesCount = 0;
		mPath = path;
		mExtractImagesListener = extractImagesListener;
        mOutputFilePaths = new ArrayList<>();
        mContext = context;
	}

    /**
     * Compares each pixel's exact ARGB value with Color.WHITE (0xFFFFFFFF), so one off-white or
     * translucent pixel makes the bitmap non-white.
     */
    private static boolean checkIfBitmapIsWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = bitmap.getPixel(x, y);

                // any pixel other than opaque white
                if (pixel != Color.WHITE) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns null and writes nothing for a null or all-white bitmap, so blank pages produce no
     * file. A write that fails also returns null.
     */
    public static String saveImage(Context context, String filename, Bitmap finalBitmap) {

        if (finalBitmap == null) {
            return null;
        }

        if (checkIfBitmapIsWhite(finalBitmap)) {
            return null;
        }

	    String dir = App.getDir();
        File myDir = new File(dir + pdfDirectory);

        String fname = filename + ".jpeg";
		File file = new File(myDir, fname);
        File parentDir = file.getParentFile();
        // Creates the buffer directory and any missing parents; an existing file of the same name
        // is then deleted so the new JPEG replaces it.
        parentDir.mkdirs();

        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // For example, filename "page1" gives a path ending in "/buffer/page1.jpeg".
        return myDir + "/" + fname;
    }

    /**
     * Keeps the part after the last slash and removes every ".pdf" in it, so "/docs/report.pdf"
     * gives "report"; a path with no slash comes back unchanged, extension included.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        if (filePath == null || filePath.lastIndexOf("/") == -1)
            return filePath;
        return  filePath.substring(filePath.lastIndexOf("/") + 1).
                replace(".pdf", "");
    }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the main thread before doInBackground, so the buffer is empty before this run
		// adds any page.
		BufferedImagesHelper.clearBufferedImages();
		mExtractImagesListener.extractionStarted();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		mExtractImagesListener.updateProgress(values[0]);
	}

	@Override
	protected Void doInBackground(Void... params) {
		mOutputFilePaths = new ArrayList<>();
        mImagesCount = 0;
        PdfiumCore pdfiumCore;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            pdfiumCore = new PdfiumCore(mContext);
            File file = new File(mPath);
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfDocument pdfDocument = pdfiumCore.newDocument(fileDescriptor);
            final int numPages = pdfiumCore.getPageCount(pdfDocument);

            for (int pageNumber = 0; pageNumber < numPages; pageNumber++) {
                pdfiumCore.openPage(pdfDocument, pageNumber);
                int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
                int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);

                // Each page is rendered 1819 pixels wide and its height is scaled by the same
                // factor, which keeps the aspect ratio: a 612 x 792 point page gives a factor of
                // about 2.972 and a 1819 x 2354 bitmap.
                double scaleFactor = 1819.0 / width;

                // RGB_565 has no alpha channel and uses two bytes per pixel.
                Bitmap bmp = Bitmap.createBitmap(1819, (int) (height * scaleFactor), Bitmap.Config.RGB_565);
                pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNumber, 0, 0, 1819, (int) (height * scaleFactor));

                BufferedImagesHelper.addImageToBuffer(bmp, bmp);
                // pageNumber counts from zero, so a three-page file publishes "0/3", "1/3" and
                // "2/3".
                publishProgress(pageNumber + "/" + numPages);
            }
            pdfiumCore.closeDocument(pdfDocument);
        } catch (IOException ex) {
            ex.printStackTrace();
            mFailed = true;
            // closeDocument closes the descriptor; a document that could not be opened leaves it.
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// doInBackground leaves the count at 0 and the path list empty; images go only to the
		// buffer. A PDF that could not be read is reported before the listener finishes.
		if (mFailed) {
			Toast.makeText(mContext, "Some Error with File. Try Again!", Toast.LENGTH_SHORT).show();
		}
		mExtractImagesListener.updateView(mImagesCount, mOutputFilePaths);
	}
}
