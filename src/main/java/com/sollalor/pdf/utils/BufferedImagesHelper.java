/*
 * Keeps in static memory the images captured before they become pages: one list shared by every
 * caller, plus a retake image that is cleared with it. Each entry holds an original and a modified
 * Bitmap, crop corners, a polygon view and a rotation. An entry writes its bitmaps to JPEG files
 * in the cache dir only when a path is first asked for. Those files are deleted when the entry is
 * deleted or the buffer is cleared. The list has no locking.
 */
package com.sollalor.pdf.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.sollalor.pdf.App;
import com.sollalor.pdf.components.PolygonView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The images being captured or reviewed before they become pages: one shared list, in page order.
 */
public class BufferedImagesHelper {

    private static final String TAG = BufferedImagesHelper.class.getSimpleName();

    private static final ArrayList<BufferedImage> sBufferedImages = new ArrayList<>();
    private static Bitmap sRetakeResultantImage;

    public static ArrayList<BufferedImage> getBufferedImages() {
        // Returns the live list itself, so a caller's changes change the buffer.
        return sBufferedImages;
    }

    public static void addImageToBuffer(Bitmap originalImage, Bitmap modifiedImage) {
        // Corners start null until resetCorners sets the default points.
        sBufferedImages.add(new BufferedImage(originalImage, modifiedImage, null));
    }

    public static void updateImageAt(int index, BufferedImage image) {
        // Replaces in place; the index must be inside the list, or ArrayList throws.
        sBufferedImages.set(index, image);
    }

    public static void deleteImageAt(int index) {
        // Removing shifts later entries down one index; the removed entry's cache JPEGs are
        // deleted.
        sBufferedImages.remove(index).deleteImageFiles();
    }

    public static void clearBufferedImages() {
        for (BufferedImage image : sBufferedImages) {
            image.deleteImageFiles();
        }
        sBufferedImages.clear();
        // The retake image is dropped together with the buffer.
        sRetakeResultantImage = null;
    }

    /** The photo taken to replace one image, or null when there is none. */
    public static Bitmap getRetakeResultantImage() {
        return sRetakeResultantImage;
    }

    public static class BufferedImage {
        private Bitmap mOriginalImage;
        private Bitmap mModifiedImage;
        private Map<Integer, PointF> mCorners;
        private PolygonView mPolygonView;
        private int mRotation;
        private String mOriginalImagePath;
        private String mModifiedImagePath;

        /**
         * Rotation starts at 0, and no file is written until a path getter runs.
         */
        public BufferedImage(Bitmap originalImage, Bitmap modifiedImage, Map<Integer, PointF> corners) {
            mOriginalImage = originalImage;
            mModifiedImage = modifiedImage;
            mCorners = corners;
        }

        public Bitmap getOriginalImage() {
            return mOriginalImage;
        }

        public Bitmap getModifiedImage() {
            return mModifiedImage;
        }

        public Map<Integer, PointF> getCorners() {
            return mCorners;
        }

        /** Back to the whole image, also on the polygon view if there is one. */
        public void resetCorners() {
            mCorners = PolygonView.getDefaultPoints();
            if (mPolygonView != null) {
                mPolygonView.setPoints(PolygonView.getDefaultPoints());
            }
        }

        public PolygonView getPolygonView() {
            return mPolygonView;
        }

        public void setPolygonView(PolygonView polygonView) {
            mPolygonView = polygonView;
        }

        public int getRotation() {
            return mRotation;
        }

        public void setRotation(int rotation) {
            mRotation = rotation;
        }

        /** The original image as a JPEG file in the cache dir (written on the first call). */
        public String getOriginalImagePath() {
            // Written once and then cached; a failed write leaves the path null, so the next call
            // tries again.
            if (mOriginalImagePath == null) {
                mOriginalImagePath = writeJpeg(mOriginalImage, "original");
            }
            return mOriginalImagePath;
        }

        /** The modified image as a JPEG file in the cache dir (written on the first call). */
        public String getModifiedImagePath() {
            if (mModifiedImagePath == null) {
                // When both fields hold the same Bitmap object, one file serves both paths;
                // deleteImageFiles then deletes that path twice, and the second delete finds
                // nothing.
                mModifiedImagePath = mModifiedImage == mOriginalImage
                        ? getOriginalImagePath() : writeJpeg(mModifiedImage, "modified");
            }
            return mModifiedImagePath;
        }

        private void deleteImageFiles() {
            if (mOriginalImagePath != null) {
                new File(mOriginalImagePath).delete();
            }
            if (mModifiedImagePath != null) {
                new File(mModifiedImagePath).delete();
            }
            // Clearing the paths makes a later getter write fresh files if the entry is used
            // again.
            mOriginalImagePath = null;
            mModifiedImagePath = null;
        }

        private static String writeJpeg(Bitmap bitmap, String kind) {
            if (bitmap == null) {
                return null;
            }
            try {
                // createTempFile adds a unique part to each name, so entries never share a file.
                File file = File.createTempFile("buffered_" + kind + "_", ".jpeg", App.getContext().getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                // The error is only logged; the getter stores null and returns it.
                Log.e(TAG, "Cannot write buffered image", e);
                return null;
            }
        }
    }
}
