/*
 * Builds a filtered copy of a bitmap. It reads the pixels as ARGB ints, rewrites that array in
 * place with one of the routines below, and writes the array into a new ARGB_8888 bitmap of the
 * same size. A null bitmap yields null, and a null type is treated as ORIGINAL. luminance and
 * otsuThreshold are package-visible, and EdgeHelper reuses otsuThreshold for its background
 * difference threshold.
 */
package com.sollalor.pdf.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Filters of the filter panel. The panel posts the index of a Type, 0 being the original.
 * Every filter returns a new bitmap and leaves the given one unchanged.
 */
public class Filters {

    public enum Type {
        ORIGINAL,
        LIGHTEN,
        GRAYSCALE,
        BLACK_AND_WHITE,
        BLACK_AND_WHITE_ADAPTIVE
    }

    public static Bitmap getFilteredImage(Bitmap bitmap, Type type) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (type == null || type == Type.ORIGINAL) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        switch (type) {
            case LIGHTEN:
                lighten(pixels);
                break;
            case GRAYSCALE:
                grayscale(pixels);
                break;
            case BLACK_AND_WHITE:
                blackAndWhite(pixels);
                break;
            case BLACK_AND_WHITE_ADAPTIVE:
                adaptiveBlackAndWhite(pixels, width, height);
                break;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Integer luma weighted 299, 587 and 114 per thousand, which always stays within 0..255. Pure
     * white gives 255 * 1000 / 1000 = 255.
     */
    static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /**
     * Stretches the levels between the 1st and 99th luminance percentiles to the full range and
     * brightens the result, which whitens paper and deepens ink while keeping colours.
     */
    private static void lighten(int[] pixels) {
        int[] histogram = new int[256];
        for (int p : pixels) {
            histogram[luminance(p)]++;
        }
        // Example: if 1% and 99% of the pixels fall at levels 40 and 220, level 40 maps to 0 and
        // level 220 to 255 before the brightening.
        int low = percentile(histogram, pixels.length, 0.01f);
        int high = percentile(histogram, pixels.length, 0.99f);
        // A spread under 16 would magnify noise across the whole range, so a nearly flat image
        // keeps the full 0..255 range instead.
        if (high - low < 16) {
            low = 0;
            high = 255;
        }
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            float f = (v - low) / (float) (high - low);
            f = f < 0 ? 0 : (f > 1 ? 1 : f);
            // The exponent 0.8 lifts midtones, and the added 10 brightens everything. f = 0.5
            // gives 0.5^0.8 ≈ 0.574, which is 146, plus 10 makes 156. clamp caps 255 + 10 at 255.
            lut[v] = clamp(Math.round((float) Math.pow(f, 0.8) * 255f) + 10);
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The one table built from luminance is applied to each channel separately, which
            // keeps hues while stretching levels. Alpha passes through unchanged.
            pixels[i] = Color.argb(Color.alpha(p), lut[Color.red(p)], lut[Color.green(p)], lut[Color.blue(p)]);
        }
    }

    /**
     * Returns the first level at which the running count exceeds total times fraction. With 10000
     * pixels and 0.99 the target is 9900, so the level that brings the count to 9901 is returned.
     */
    private static int percentile(int[] histogram, int total, float fraction) {
        long target = (long) (total * fraction);
        long sum = 0;
        for (int v = 0; v < 256; v++) {
            sum += histogram[v];
            if (sum > target) {
                return v;
            }
        }
        return 255;
    }

    private static void grayscale(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int l = luminance(p);
            pixels[i] = Color.argb(Color.alpha(p), l, l, l);
        }
    }

    /** One threshold for the whole image, chosen by Otsu's method. */
    private static void blackAndWhite(int[] pixels) {
        int[] histogram = new int[256];
        int[] lum = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]);
            histogram[lum[i]]++;
        }
        // Only pixels strictly brighter than the threshold turn white, so the threshold level
        // itself turns black.
        int threshold = otsuThreshold(histogram, pixels.length);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = lum[i] > threshold ? Color.WHITE : Color.BLACK;
        }
    }

    /**
     * Tries every level as a split point and keeps the one that maximises weightBack * weightFore
     * * (meanBack - meanFore)². A tie keeps the lower level. Levels with an empty lower class are
     * skipped, and the loop stops once the upper class is empty. If all pixels share one level, no
     * split is ever scored and histogram.length / 2 is returned. total must equal the histogram's
     * sum for weightFore to be right.
     */
    static int otsuThreshold(int[] histogram, int total) {
        long sumAll = 0;
        for (int v = 0; v < histogram.length; v++) {
            sumAll += (long) v * histogram[v];
        }
        long sumBack = 0;
        int weightBack = 0;
        double best = -1;
        int threshold = histogram.length / 2;
        for (int v = 0; v < histogram.length; v++) {
            weightBack += histogram[v];
            if (weightBack == 0) {
                continue;
            }
            int weightFore = total - weightBack;
            if (weightFore == 0) {
                break;
            }
            sumBack += (long) v * histogram[v];
            double meanBack = sumBack / (double) weightBack;
            double meanFore = (sumAll - sumBack) / (double) weightFore;
            double between = (double) weightBack * weightFore * (meanBack - meanFore) * (meanBack - meanFore);
            if (between > best) {
                best = between;
                threshold = v;
            }
        }
        return threshold;
    }

    /**
     * A pixel turns black when it is clearly darker than the mean of its neighbourhood, so
     * shadows and uneven light do not blacken whole areas.
     */
    private static void adaptiveBlackAndWhite(int[] pixels, int width, int height) {
        // An integral image with an extra zero row and column. Entry (y, x) holds the luminance
        // sum of every pixel above and to the left of it, so any box sum needs four lookups and no
        // edge cases.
        long[] integral = new long[(width + 1) * (height + 1)];
        int[] lum = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            long rowSum = 0;
            for (int x = 0; x < width; x++) {
                int l = luminance(pixels[y * width + x]);
                lum[y * width + x] = l;
                rowSum += l;
                // The cell above plus this row's running sum gives the sum of the whole rectangle
                // up to and including this pixel.
                integral[(y + 1) * (width + 1) + x + 1] = integral[y * (width + 1) + x + 1] + rowSum;
            }
        }
        // The window reaches a sixteenth of the shorter side each way, and at least 7 pixels. A
        // 1600 by 1200 page gets half 75, a 151 pixel square.
        int half = Math.max(7, Math.min(width, height) / 16);
        for (int y = 0; y < height; y++) {
            // Windows are clipped at the image edges, and count uses the clipped size, so edge
            // pixels are compared with the mean of the pixels actually summed.
            int y0 = Math.max(0, y - half);
            int y1 = Math.min(height, y + half + 1);
            for (int x = 0; x < width; x++) {
                int x0 = Math.max(0, x - half);
                int x1 = Math.min(width, x + half + 1);
                long sum = integral[y1 * (width + 1) + x1] - integral[y0 * (width + 1) + x1]
                        - integral[y1 * (width + 1) + x0] + integral[y0 * (width + 1) + x0];
                int count = (y1 - y0) * (x1 - x0);
                // This tests whether luminance is below 88% of the window mean without division.
                // The long arithmetic keeps large windows from overflowing. Example: a mean of 200
                // turns pixels under 176 black.
                pixels[y * width + x] = lum[y * width + x] * 100L * count < sum * 88L ? Color.BLACK : Color.WHITE;
            }
        }
    }
}
