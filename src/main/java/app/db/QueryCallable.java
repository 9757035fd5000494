/*
 * Runs the given Room query against the DAO's database and copies every cursor row, in cursor
 * order, into a new ArticleEntity list. The cursor is closed in finally even when a column lookup
 * throws.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.BookMarkDao;
import data.ArticleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs a bookmarks query and maps each row to an ArticleEntity. */
public final class QueryCallable implements Callable<List<ArticleEntity>> {
    public final BookMarkDao dao;
    public final RoomSQLiteQuery query;
    public final boolean maybeCopy;

    public QueryCallable(int kind, BookMarkDao dao, RoomSQLiteQuery query, boolean maybeCopy) {
        this.dao = dao;
        this.query = query;
        this.maybeCopy = maybeCopy;
    }

    @Override
    public List<ArticleEntity> call() {
        // maybeCopy is handed to DBUtil.query unchanged, and no cancellation signal is given.
        Cursor cursor = DBUtil.query(dao.database, query, maybeCopy, null);
        try {
            // Indexes are resolved once, so the query must select id, title, link and pubDate or
            // this throws IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int link = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int pubDate = CursorUtil.getColumnIndexOrThrow(cursor, "pubDate");
            // Sized to the row count; an empty result gives an empty list, not null.
            List<ArticleEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ArticleEntity item = new ArticleEntity();
                item.id = cursor.getInt(id);
                item.title = cursor.getString(title);
                item.link = cursor.getString(link);
                item.pubDate = cursor.getString(pubDate);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
        }
    }
}
