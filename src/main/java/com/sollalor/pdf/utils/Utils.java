/*
 * Small app-wide helpers: toasts, a permission check against the application context, and turning
 * a corner list into a map keyed by index.
 */
package com.sollalor.pdf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.sollalor.pdf.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(App.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Corners in a list become a map keyed by their index (0 top left .. 3 bottom left). */
    public static Map<Integer, PointF> getPointFMap(List<PointF> corners) {
        // Keys run from 0 to size - 1 in list order; a null list gives an empty map, never null.
        Map<Integer, PointF> points = new HashMap<>();
        if (corners == null) {
            return points;
        }
        for (int i = 0; i < corners.size(); i++) {
            points.put(i, corners.get(i));
        }
        return points;
    }
}
