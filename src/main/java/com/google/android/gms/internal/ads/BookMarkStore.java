/*
 * Hands out the one shared Room database for bookmarks, built lazily with double-checked locking
 * and paired with the application context.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.room.Room;

import com.obmeno.senegalnews.persistence.BookMarkDatabase;

/** The app's holder of the bookmark database, built once and kept in BookMarkDatabase.instance. */
public final class BookMarkStore {
    public final Context context;
    public final BookMarkDatabase database;

    private BookMarkStore(Context context, BookMarkDatabase database) {
        this.context = context;
        this.database = database;
    }

    public static BookMarkStore get(Context context) {
        // The application context outlives whatever activity is passed in.
        Context app = context.getApplicationContext();
        BookMarkDatabase database = BookMarkDatabase.instance;
        if (database == null) {
            synchronized (BookMarkStore.class) {
                // Read again under the lock, so two threads that both passed the first null check
                // build the database only once.
                database = BookMarkDatabase.instance;
                if (database == null) {
                    database = Room.databaseBuilder(app, BookMarkDatabase.class, "bookmarks.db").build();
                    BookMarkDatabase.instance = database;
                }
            }
        }
        return new BookMarkStore(app, database);
    }
}
