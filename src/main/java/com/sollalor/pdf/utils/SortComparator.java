/*
 * Four Document comparators that sort by name or by creation time. Each one breaks ties by id, so
 * two distinct documents never compare equal. The descending comparators swap the arguments in
 * both the key comparison and the id comparison, which gives the exact reverse of the ascending
 * order.
 */
package com.sollalor.pdf.utils;

import com.sollalor.pdf.localdatabase.Document;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Document orders: names alphabetically ignoring case, creation times as dates (oldest first for
 * ascending). Equal keys fall back to the id, the order of creation.
 */
public class SortComparator {

    public static class SortByDocNameAscending implements Comparator<Document> {
        @Override
        public int compare(Document a, Document b) {
            int c = compareNames(a, b);
            return c != 0 ? c : Long.compare(a.getId(), b.getId());
        }
    }

    public static class SortByDocNameDescending implements Comparator<Document> {
        @Override
        public int compare(Document a, Document b) {
            int c = compareNames(b, a);
            return c != 0 ? c : Long.compare(b.getId(), a.getId());
        }
    }

    public static class SortByCreatedAscending implements Comparator<Document> {
        @Override
        public int compare(Document a, Document b) {
            int c = Long.compare(createdMillis(a), createdMillis(b));
            return c != 0 ? c : Long.compare(a.getId(), b.getId());
        }
    }

    public static class SortByCreatedDescending implements Comparator<Document> {
        @Override
        public int compare(Document a, Document b) {
            int c = Long.compare(createdMillis(b), createdMillis(a));
            return c != 0 ? c : Long.compare(b.getId(), a.getId());
        }
    }

    private static int compareNames(Document a, Document b) {
        String x = a.getName() == null ? "" : a.getName();
        String y = b.getName() == null ? "" : b.getName();
        // Case is ignored first and then compared exactly, so "Apple" sorts before "apple" instead
        // of tying; null names count as empty.
        int c = x.compareToIgnoreCase(y);
        return c != 0 ? c : x.compareTo(y);
    }

    /** Unreadable dates count as the earliest. */
    private static long createdMillis(Document document) {
        if (document.getCreatedAt() == null) {
            // Long.compare handles MIN_VALUE without overflow, so these documents sort first
            // ascending and last descending.
            return Long.MIN_VALUE;
        }
        try {
            // A fresh formatter on each call, parsing with the same format and locale that
            // createDocument writes.
            return new SimpleDateFormat(Document.CREATED_AT_FORMAT, Locale.US).parse(document.getCreatedAt()).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }
}
