/*
 * Guesses where a document's corners lie in a bitmap. It shrinks the image, estimates the
 * background colour from a border frame, and marks pixels that differ from it by more than an Otsu
 * threshold. It then keeps the largest connected region of marked pixels and takes that region's
 * extreme points as the corners. getCorners always returns four points and falls back to
 * PolygonView's default points when any step fails. All working data lives in local arrays, so
 * calls share no state.
 */
package com.sollalor.pdf.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.sollalor.pdf.components.PolygonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the four corners of a document lying on a background. Corners are fractions of the image
 * size, in the order top left, top right, bottom right, bottom left.
 */
public class EdgeHelper {

    /**
     * This is the longest side of the working copy, which bounds the cost of every pass. A 4000 by
     * 3000 photo is worked at 200 by 150.
     */
    private static final int MAX_SIDE = 200;

    /**
     * Callers get either the detected corners or the four default points in key order, never null.
     */
    public static List<PointF> getCorners(Bitmap bitmap) {
        List<PointF> corners = findCorners(bitmap);
        if (corners == null) {
            corners = new ArrayList<>();
            Map<Integer, PointF> defaults = PolygonView.getDefaultPoints();
            for (int i = 0; i < 4; i++) {
                corners.add(defaults.get(i));
            }
        }
        return corners;
    }

    private static List<PointF> findCorners(Bitmap bitmap) {
        // Under 8 pixels on a side there is no room for both a border frame and a document, so
        // detection gives up.
        if (bitmap == null || bitmap.getWidth() < 8 || bitmap.getHeight() < 8) {
            return null;
        }
        // scale never exceeds 1, so small bitmaps are used at their own size. The floor of 8 keeps
        // a very thin image from collapsing to a line.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int width = Math.max(8, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(8, Math.round(bitmap.getHeight() * scale));
        // When no scaling is needed, the caller's bitmap itself is read, which is why the recycle
        // below applies only to a scaled copy.
        Bitmap small = (width == bitmap.getWidth() && height == bitmap.getHeight())
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        if (small != bitmap) {
            small.recycle();
        }

        // The background colour is the median colour of a thin frame along the image border.
        int frame = Math.max(1, Math.min(width, height) / 50);
        int borderCount = 0;
        int[] red = new int[width * height];
        int[] green = new int[width * height];
        int[] blue = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x < frame || y < frame || x >= width - frame || y >= height - frame) {
                    int p = pixels[y * width + x];
                    red[borderCount] = Color.red(p);
                    green[borderCount] = Color.green(p);
                    blue[borderCount] = Color.blue(p);
                    borderCount++;
                }
            }
        }
        int backRed = median(red, borderCount);
        int backGreen = median(green, borderCount);
        int backBlue = median(blue, borderCount);

        // Pixels that differ from the background more than Otsu's threshold of the differences.
        int[] difference = new int[pixels.length];
        int[] histogram = new int[256];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // d is the mean absolute channel difference, between 0 and 255, so it indexes the
            // 256-entry histogram directly. Example: pixel (200, 180, 160) against background (50,
            // 60, 70) gives (150 + 120 + 90) / 3 = 120.
            int d = (Math.abs(Color.red(p) - backRed) + Math.abs(Color.green(p) - backGreen)
                    + Math.abs(Color.blue(p) - backBlue)) / 3;
            difference[i] = d;
            histogram[d]++;
        }
        // The floor of 24 stops a plain background from being split by Otsu's method when all the
        // differences are small noise.
        int threshold = Math.max(24, Filters.otsuThreshold(histogram, pixels.length));
        boolean[] mask = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            mask[i] = difference[i] > threshold;
        }

        int[] region = largestRegion(mask, width, height);
        // A region holding less than a twentieth of the pixels counts as no document found.
        if (region == null || region.length < pixels.length / 20) {
            return null;
        }

        // Extreme points of the region: top left has the smallest x + y, bottom right the
        // largest, top right the largest x - y and bottom left the smallest.
        int tl = region[0], tr = region[0], br = region[0], bl = region[0];
        for (int index : region) {
            int x = index % width, y = index / width;
            if (x + y < tl % width + tl / width) tl = index;
            if (x + y > br % width + br / width) br = index;
            if (x - y > tr % width - tr / width) tr = index;
            if (x - y < bl % width - bl / width) bl = index;
        }
        List<PointF> corners = new ArrayList<>();
        // Right and bottom corners add 1 so they mark the far edge of the extreme pixel. Dividing
        // by the small copy's size makes the fractions fit the full-size bitmap.
        corners.add(new PointF((tl % width) / (float) width, (tl / width) / (float) height));
        corners.add(new PointF((tr % width + 1) / (float) width, (tr / width) / (float) height));
        corners.add(new PointF((br % width + 1) / (float) width, (br / width + 1) / (float) height));
        corners.add(new PointF((bl % width) / (float) width, (bl / width + 1) / (float) height));

        Map<Integer, PointF> points = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            points.put(i, corners.get(i));
        }
        // The map has the key layout that PolygonView.isValidShape expects. A rejected shape makes
        // getCorners use the defaults.
        return PolygonView.isValidShape(points) ? corners : null;
    }

    /**
     * Sorts a copy of the first count values and takes the upper middle one, so with 4 values the
     * third smallest is returned. count is at least 1 here because the frame is at least a pixel
     * thick.
     */
    private static int median(int[] values, int count) {
        int[] sorted = Arrays.copyOf(values, count);
        Arrays.sort(sorted);
        return sorted[count / 2];
    }

    /** Indices of the largest 4-connected region of the mask, or null when the mask is empty. */
    private static int[] largestRegion(boolean[] mask, int width, int height) {
        // Breadth-first flood fill from each unlabelled marked pixel in row order, with labels
        // starting at 1 and 0 meaning not yet visited. A pixel is labelled as it is enqueued, so
        // it enters the queue at most once and mask.length slots always suffice. After each fill,
        // tail equals the region's size. A tie keeps the earlier region, because only a strictly
        // larger one replaces it.
        int[] label = new int[mask.length];
        int[] queue = new int[mask.length];
        int bestLabel = 0, bestSize = 0, current = 0;
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || label[start] != 0) {
                continue;
            }
            current++;
            int head = 0, tail = 0;
            queue[tail++] = start;
            label[start] = current;
            while (head < tail) {
                int index = queue[head++];
                int x = index % width, y = index / width;
                // The x checks stop the left and right neighbours from wrapping onto the previous
                // or next row of the flat index.
                if (x > 0 && mask[index - 1] && label[index - 1] == 0) {
                    label[index - 1] = current;
                    queue[tail++] = index - 1;
                }
                if (x < width - 1 && mask[index + 1] && label[index + 1] == 0) {
                    label[index + 1] = current;
                    queue[tail++] = index + 1;
                }
                if (y > 0 && mask[index - width] && label[index - width] == 0) {
                    label[index - width] = current;
                    queue[tail++] = index - width;
                }
                if (y < height - 1 && mask[index + width] && label[index + width] == 0) {
                    label[index + width] = current;
                    queue[tail++] = index + width;
                }
            }
            if (tail > bestSize) {
                bestSize = tail;
                bestLabel = current;
            }
        }
        if (bestSize == 0) {
            return null;
        }
        int[] region = new int[bestSize];
        int n = 0;
        // Indices come out in increasing order, so region[0] is the region's first pixel in row
        // order.
        for (int i = 0; i < label.length; i++) {
            if (label[i] == bestLabel) {
                region[n++] = i;
            }
        }
        return region;
    }
}
