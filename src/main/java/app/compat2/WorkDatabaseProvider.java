package app.compat2;

import N0.f;

import android.content.Context;

public final class WorkDatabaseProvider {
    public static final WorkDatabaseProvider INSTANCE;

    public f database;

    static {
        WorkDatabaseProvider obj = new WorkDatabaseProvider();

        obj.database = null;
        INSTANCE = obj;
    }

    /**
     * Creates the database once, under the instance lock. Later calls return that instance and
     * ignore their context.
     */
    public static f getDatabase(final Context context) {
        final WorkDatabaseProvider provider = INSTANCE;

        synchronized (provider) {
            if (provider.database == null) {
                final Context appContext;

                // The application context is preferred so the long-lived database does not keep an
                // activity alive.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }

                provider.database = new f(appContext, '\0');
            }

            return provider.database;
        }
    }
}
