/*
 * Converts values for Room with a shared Gson instance. Page id lists go both ways as JSON arrays,
 * and corner maps become a JSON object in key order. A null list is written as an empty array, and
 * null or blank stored text reads back as an empty list, so a page id list is never null on either
 * side.
 */
package com.sollalor.pdf.localdatabase;

import android.graphics.PointF;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Page id lists are stored as JSON arrays, e.g. "[3,1,2]".
 */
public class Converters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromPageIds(List<Long> pageIds) {
        return GSON.toJson(pageIds == null ? new ArrayList<Long>() : pageIds);
    }

    @TypeConverter
    public static List<Long> toPageIds(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<Long> ids = GSON.fromJson(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    /**
     * Corners as a JSON object of [x, y] pairs by key, e.g. {"0":[0.0,0.0],"1":[1.0,0.0],...}.
     */
    public static String fromCorners(Map<Integer, PointF> corners) {
        if (corners == null) {
            return null;
        }
        // The TreeMap orders entries by key, so equal corner maps always give the same text.
        // Entries with a null key or point are dropped.
        Map<Integer, float[]> pairs = new TreeMap<>();
        for (Map.Entry<Integer, PointF> e : corners.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                // Each PointF becomes a plain [x, y] float pair, so only the coordinates reach the
                // JSON.
                pairs.put(e.getKey(), new float[]{e.getValue().x, e.getValue().y});
            }
        }
        return GSON.toJson(pairs);
    }
}
