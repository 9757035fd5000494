/*
 * Holds one process-wide WorkDatabase, created lazily on first request. getDatabase locks the
 * singleton instance, builds the database from the application context (or the given context when
 * that is null) with a single-thread executor, and returns the same database on every later call.
 */
package app.compat;

import androidx.work.impl.WorkDatabase;

import android.content.Context;

import java.util.concurrent.Executors;

public final class WorkDatabaseProvider {
    public static final WorkDatabaseProvider INSTANCE;

    public WorkDatabase database;

    static {
        WorkDatabaseProvider obj = new WorkDatabaseProvider();

        obj.database = null;
        INSTANCE = obj;
    }

    public static WorkDatabase getDatabase(final Context context) {
        final WorkDatabaseProvider provider = INSTANCE;

        // Locking the singleton keeps two threads from each creating a database.
        synchronized (provider) {
            if (provider.database == null) {
                final Context appContext;

                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }

                provider.database = WorkDatabase.create(appContext, Executors.newSingleThreadExecutor(), false);
            }

            return provider.database;
        }
    }
}
