/*
 * Turns lists of path strings into JSON arrays and back with one shared Gson instance.
 */
package com.sollalor.pdf.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Lists of file paths kept as JSON arrays of strings. */
public class FileHelper {

    private static final Gson GSON = new Gson();

    public static String toJSON(List<String> paths) {
        // A null list is written as an empty array, so fromJSON always gets a readable value back.
        return GSON.toJson(paths == null ? new ArrayList<String>() : paths);
    }

    /** An empty, missing or unreadable value gives an empty list. */
    public static ArrayList<String> fromJSON(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // The TypeToken supplies the generic list type. The JSON text null parses to null,
            // hence the check below. JsonParseException also covers malformed text.
            ArrayList<String> paths = GSON.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            return paths == null ? new ArrayList<>() : paths;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
