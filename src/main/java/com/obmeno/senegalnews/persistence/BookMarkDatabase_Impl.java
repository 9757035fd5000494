/*
 * Implements the bookmark Room database. It builds the open helper and an invalidation tracker
 * covering only the bookmarks table, and it creates a single BookMarkDao lazily. Schema creation
 * and opening go through OpenHelperDelegate, whose onOpen calls internalInitInvalidationTracker.
 * It declares no auto-migrations, and its only converter entry is an empty list for the DAO.
 */
package com.obmeno.senegalnews.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import dao.BookMarkDao;

import database.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BookMarkDatabase_Impl extends BookMarkDatabase {
    public volatile BookMarkDao _bookMarkDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "bookmarks");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these identity hashes with the one stored in the database file
        // to detect schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(this), "5c0f6bc7a1dfb8b70e2c5280636373c5", "bf74124819f7fca266a2009398f830c4");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(BookMarkDao.class, Collections.emptyList());
        return hashMap;
    }

    // Widened so that database.OpenHelperDelegate.onOpen can start the invalidation tracker.
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // The false flag tells Room the table has no foreign keys that need deferring during the
        // delete.
        performClear(false, "bookmarks");
    }

    @Override
    public final BookMarkDao bookMarkDao() {
        BookMarkDao dao;
        // Double-checked locking: the unlocked read returns quickly once the DAO exists, and the
        // locked recheck on the volatile field ensures only one BookMarkDao is created when
        // threads race.
        if (this._bookMarkDao != null) {
            return this._bookMarkDao;
        }
        synchronized (this) {
            if (this._bookMarkDao == null) {
                this._bookMarkDao = new BookMarkDao(this);
            }
            dao = this._bookMarkDao;
        }
        return dao;
    }
}
