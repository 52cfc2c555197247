/*
 * Room database holding the documents and pages tables at schema version 1. It registers
 * Converters so that List<Long> page ids can be stored as text, and the DAOs are reached through
 * its two accessors.
 */
package com.sollalor.pdf.localdatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {Document.class, Page.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class LocalDatabase extends RoomDatabase {

    public abstract DocumentDao documentDao();

    public abstract PageDao pageDao();
}
