/*
 * Room entity for the pages table. Each row ties a page to its document through document_id, which
 * is indexed so that per-document queries avoid a full scan. A row also keeps the paths of the
 * original and modified images and the crop corners as text. Room builds rows with the empty
 * constructor and the setters, and ignores Page(long).
 */
package com.sollalor.pdf.localdatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One page of a document. The image files live in the app's files dir as
 * "<documentId>_<id>_original_image.jpeg" and "<documentId>_<id>_modified_image.jpeg"; corners
 * are the crop corners as JSON (null when none were set).
 */
@Entity(tableName = "pages", indices = {@Index("document_id")})
public class Page {

    @PrimaryKey(autoGenerate = true)
    private long id;

    // document_id is not declared as a foreign key, so deleting a document leaves its pages in
    // place unless PageDao.deleteByDocument is also called.
    @ColumnInfo(name = "document_id")
    private long documentId;

    @ColumnInfo(name = "original_image_path")
    private String originalImagePath;

    @ColumnInfo(name = "modified_image_path")
    private String modifiedImagePath;

    @ColumnInfo(name = "corners")
    private String corners;

    public Page() {
    }

    // Lets code refer to a page by id alone. The document id stays 0, and the paths and corners
    // stay null.
    @Ignore
    public Page(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getOriginalImagePath() {
        return originalImagePath;
    }

    public void setOriginalImagePath(String originalImagePath) {
        this.originalImagePath = originalImagePath;
    }

    public String getModifiedImagePath() {
        return modifiedImagePath;
    }

    public void setModifiedImagePath(String modifiedImagePath) {
        this.modifiedImagePath = modifiedImagePath;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }
}
