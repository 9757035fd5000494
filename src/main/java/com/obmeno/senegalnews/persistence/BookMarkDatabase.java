/*
 * Room database type exposing the bookmark DAO, with a volatile static field for one shared
 * instance.
 */
package com.obmeno.senegalnews.persistence;

import dao.BookMarkDao;

import androidx.room.RoomDatabase;

public abstract class BookMarkDatabase extends RoomDatabase {
    public abstract BookMarkDao bookMarkDao();

    public static volatile BookMarkDatabase instance;
}
