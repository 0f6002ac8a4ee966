/*
 * Gives one Room database for the whole process, holding the album's file rows in vbal.db and
 * reached through getEncryptFileDao.
 */
package com.zalvavan.basealbum.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalvavan.basealbum.entitys.EncryptFileEntity;

/**
 * The album's database. Main-thread queries are allowed: the pages delete rows on the main
 * thread.
 */
@Database(entities = {EncryptFileEntity.class}, version = 1, exportSchema = false)
public abstract class VbalDatabaseManager extends RoomDatabase {

    private static VbalDatabaseManager instance;

    // synchronized so that two threads calling at once still build only one database.
    public static synchronized VbalDatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the database never holds on to the activity or
            // service that first asked for it.
            instance = Room.databaseBuilder(context.getApplicationContext(), VbalDatabaseManager.class, "vbal.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract EncryptFileDao getEncryptFileDao();
}
