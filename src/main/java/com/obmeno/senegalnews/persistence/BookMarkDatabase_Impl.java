package com.obmeno.senegalnews.persistence;

import F3.t_2;

import K1.p_2;

import android.content.Context;

import dao.BookMarkDao;

import database.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import s0.h_2;

public final class BookMarkDatabase_Impl extends BookMarkDatabase {
    public volatile BookMarkDao _bookMarkDao;

    @Override
    public final h_2 d() {
        return new h_2(this, new HashMap(0), new HashMap(0), "bookmarks");
    }

    @Override
    public final w0.b_2 e(s0.b_2 config) {
        p_2 openHelper = new p_2(config, new OpenHelperDelegate(this), "5c0f6bc7a1dfb8b70e2c5280636373c5", "bf74124819f7fca266a2009398f830c4");
        Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");
        t_2 configuration = new t_2(context, config.b, openHelper, false);
        return config.c.b(configuration);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        // Whatever map is passed in, this returns a new empty list on every call.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        // BookMarkDao is registered with an empty list.
        hashMap.put(BookMarkDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BookMarkDao bookMarkDao() {
        BookMarkDao dao;
        if (this._bookMarkDao != null) {
            return this._bookMarkDao;
        }
        // This is double-checked locking: the volatile field keeps the unlocked read above
        // consistent, and the lock lets only one thread build the DAO.
        synchronized (this) {
            // Check again under the lock, because another thread may have built the DAO after the
            // first check.
            if (this._bookMarkDao == null) {
                this._bookMarkDao = new BookMarkDao(this);
            }
            dao = this._bookMarkDao;
        }
        return dao;
    }
}
