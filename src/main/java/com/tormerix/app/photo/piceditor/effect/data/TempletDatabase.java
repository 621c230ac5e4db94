/*
 * Room database that declares the three templet DAOs and has a lazily built process-wide instance
 * stored in the file templet.db.
 */
package com.tormerix.app.photo.piceditor.effect.data;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.tormerix.app.photo.piceditor.effect.data.templet.TempletDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletGroupDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletIndexDao;

public abstract class TempletDatabase extends RoomDatabase {
    public abstract TempletDao getTempletDao();

    /**
     * getIndexDao returns the TempletGroupDao and getGroupDao returns the TempletIndexDao, and
     * TempletDataSource relies on this pairing.
     */
    public abstract TempletGroupDao getIndexDao();

    public abstract TempletIndexDao getGroupDao();

    private static TempletDatabase instance;
    private static final Object LOCK = new Object();

    public static TempletDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity.
                    // Room.databaseBuilder instantiates TempletDatabase_Impl, which it finds from
                    // the class name plus _Impl.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            TempletDatabase.class,
                            "templet.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
