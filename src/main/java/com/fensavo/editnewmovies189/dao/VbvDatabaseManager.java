package com.fensavo.editnewmovies189.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fensavo.editnewmovies189.entitys.VbvRecordVideoEntity;

/**
 * The app's database of saved videos. Main-thread queries are allowed: the list deletes rows on
 * the main thread.
 */
@Database(entities = {VbvRecordVideoEntity.class}, version = 1, exportSchema = false)
public abstract class VbvDatabaseManager extends RoomDatabase {

    private static VbvDatabaseManager instance;

    public static synchronized VbvDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), VbvDatabaseManager.class, "vbv.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract RecordVideoDao getRecordVideoDao();
}
