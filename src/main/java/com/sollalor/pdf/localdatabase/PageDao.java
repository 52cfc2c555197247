/*
 * Room queries for pages. insert returns the new row id, and a document's pages come back in id
 * order, either once or as LiveData that Room refreshes when the table changes. This id order is
 * separate from the order that Document.pageIds keeps.
 */
package com.sollalor.pdf.localdatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PageDao {

    @Insert
    long insert(Page page);

    /**
     * Both paths are written together, so passing null for one of them clears that column.
     */
    @Query("UPDATE pages SET original_image_path = :originalImagePath, modified_image_path = :modifiedImagePath WHERE id = :id")
    void updateImagePaths(long id, String originalImagePath, String modifiedImagePath);

    @Query("SELECT * FROM pages WHERE document_id = :documentId ORDER BY id")
    List<Page> getByDocument(long documentId);

    @Query("SELECT * FROM pages WHERE document_id = :documentId ORDER BY id")
    LiveData<List<Page>> getByDocumentLive(long documentId);

    @Query("DELETE FROM pages WHERE id = :id")
    void deleteById(long id);

    @Query("DELETE FROM pages WHERE document_id = :documentId")
    void deleteByDocument(long documentId);
}
