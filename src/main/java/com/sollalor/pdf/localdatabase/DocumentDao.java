/*
 * Room queries for documents. insert returns the generated row id, and the single-row lookups
 * return null when nothing matches. getAllLive gives a list in id order that Room refreshes
 * whenever the table changes. Updates and the delete touch only the row with that id and do
 * nothing when it is absent. When names repeat, getByName returns just one of the matches.
 */
package com.sollalor.pdf.localdatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DocumentDao {

    @Insert
    long insert(Document document);

    @Query("SELECT * FROM documents WHERE id = :id")
    Document getById(long id);

    @Query("SELECT * FROM documents WHERE name = :name LIMIT 1")
    Document getByName(String name);

    @Query("SELECT * FROM documents ORDER BY id")
    LiveData<List<Document>> getAllLive();

    @Query("UPDATE documents SET name = :name WHERE id = :id")
    void updateName(long id, String name);

    /** pageIds as Converters.fromPageIds writes them. */
    @Query("UPDATE documents SET page_ids = :pageIds WHERE id = :id")
    void updatePageIds(long id, String pageIds);

    @Query("DELETE FROM documents WHERE id = :id")
    void deleteById(long id);
}
