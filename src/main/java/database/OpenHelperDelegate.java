/*
 * RoomOpenHelper calls these hooks: createAllTables on a fresh file, onValidateSchema to compare
 * the bookmarks table with the entity, and onOpen to start change tracking. The create SQL and the
 * expected TableInfo must describe the same columns, or validation fails on the next open.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obmeno.senegalnews.persistence.BookMarkDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/** Creates, checks and opens the schema of BookMarkDatabase (version 1). */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    // The identity hash BookMarkDatabase_Impl passes to RoomOpenHelper.
    static final String IDENTITY_HASH = "5c0f6bc7a1dfb8b70e2c5280636373c5";

    public final BookMarkDatabase_Impl database;

    public OpenHelperDelegate(BookMarkDatabase_Impl database) {
        // Room compares this version with the file's to decide whether a migration is needed.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted bookmarks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `link` TEXT, `pubDate` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads row 42 back on open and compares the hash with its own to detect a schema
        // change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Starts the invalidation tracker, which then sees the writes that BookMarkDao commits in
        // transactions.
        database.internalInitInvalidationTracker(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        // true marks NOT NULL and 1 the first primary-key column; the other columns are nullable
        // and outside the key.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("bookmarks", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(db, "bookmarks");
        // Any difference, such as a missing column or a changed type or nullability, returns false
        // with both table descriptions in the message.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "bookmarks(data.ArticleEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
