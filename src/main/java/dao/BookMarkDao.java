package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.ArticleEntity;

/** Writes bookmarks to the bookmarks table; the list query is run by app.db.QueryCallable. */
public final class BookMarkDao {
    public final RoomDatabase database;

    public BookMarkDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(ArticleEntity article) {
        // executeInsert returns the new row id, and it is written back to the entity so a later
        // delete(article) on the same object matches its row.
        article.id = (int) write(true, "INSERT INTO bookmarks (title, link, pubDate) VALUES (?, ?, ?)",
                article.title, article.link, article.pubDate);
    }

    public void delete(ArticleEntity article) {
        write(false, "DELETE FROM bookmarks WHERE id = ?", article.id);
    }

    // Runs one statement in a transaction, so the invalidation tracker sees the change when it ends.
    private long write(boolean insert, String sql, Object... args) {
        // Throws if this thread is inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = database.compileStatement(sql);
            SimpleSQLiteQuery.bind(statement, args);
            long result = insert ? statement.executeInsert() : statement.executeUpdateDelete();
            // Without this, endTransaction rolls the statement back, as it also does when
            // execution throws.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
