package com.obmeno.senegalnews.persistence;

import dao.BookMarkDao;

import s0.l_2;

public abstract class BookMarkDatabase extends l_2 {
    public abstract BookMarkDao bookMarkDao();

    /**
     * Volatile makes a write from one thread visible to other threads reading the instance.
     */
    public static volatile BookMarkDatabase instance;
}
