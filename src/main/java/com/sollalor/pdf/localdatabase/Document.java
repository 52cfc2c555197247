package com.sollalor.pdf.localdatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A scanned document. Its pages are kept in the order of pageIds, stored as a JSON array.
 * createdAt holds the date, a space and the time, in CREATED_AT_FORMAT.
 */
@Entity(tableName = "documents")
public class Document {

    /**
     * Day comes before month, with a 24-hour clock.
     */
    public static final String CREATED_AT_FORMAT = "dd/MM/yyyy HH:mm:ss";

    /**
     * An id of 0 before insert lets Room generate the key, and DocumentDao.insert returns the key
     * it chose.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "created_at")
    private String createdAt;

    @NonNull
    @ColumnInfo(name = "page_ids")
    private List<Long> pageIds = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdAsString() {
        return String.valueOf(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @NonNull
    public List<Long> getPageIds() {
        // Returns the stored list itself, so changing it changes this document without going
        // through setPageIds.
        return pageIds;
    }

    public void setPageIds(List<Long> pageIds) {
        this.pageIds = pageIds == null ? new ArrayList<>() : new ArrayList<>(pageIds);
    }
}
