package data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved bookmark: one row of the bookmarks table. */
@Entity(tableName = "bookmarks")
public class ArticleEntity {
    /**
     * Matches the AUTOINCREMENT column in OpenHelperDelegate; BookMarkDao.insert fills it in.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String link;
    public String pubDate;
}
