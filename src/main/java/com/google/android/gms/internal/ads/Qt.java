package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.room.Room;

import com.obmeno.senegalnews.persistence.BookMarkDatabase;

/** The app's holder of the bookmark database, built once and kept in BookMarkDatabase.instance. */
public final class Qt {
    public final Context b;
    public final BookMarkDatabase c;

    private Qt(Context b, BookMarkDatabase c) {
        this.b = b;
        this.c = c;
    }

    public static Qt a(Context context) {
        Context app = context.getApplicationContext();
        BookMarkDatabase database = BookMarkDatabase.instance;
        if (database == null) {
            synchronized (Qt.class) {
                database = BookMarkDatabase.instance;
                if (database == null) {
                    database = Room.databaseBuilder(app, BookMarkDatabase.class, "bookmarks.db").build();
                    BookMarkDatabase.instance = database;
                }
            }
        }
        return new Qt(app, database);
    }
}
