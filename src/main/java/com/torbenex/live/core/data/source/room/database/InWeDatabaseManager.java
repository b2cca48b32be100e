/*
 * Declares the Room database that exposes MessageDao, with a nested Builder whose synchronized
 * buildDatabase creates a new database from the application context each time it is called.
 */
package com.torbenex.live.core.data.source.room.database;

import android.app.Application;

import chat.db.MessageDao;

import androidx.room.RoomDatabase;

public abstract class InWeDatabaseManager extends RoomDatabase {

    public static InWeDatabaseManager instance;
    public static final Builder Companion = new Builder();

    public abstract MessageDao messageDao();

    public static final class Builder {

        public final synchronized InWeDatabaseManager buildDatabase(Application application) {
            RoomDatabase.Builder<InWeDatabaseManager> builder = new RoomDatabase.Builder<>(application, InWeDatabaseManager.class, "inwe_production");
            // When a stored schema version has no migration path, Room drops and recreates the
            // tables instead of failing, so existing rows are lost.
            builder.fallbackToDestructiveMigration();
            return builder.build();
        }
    }
}
