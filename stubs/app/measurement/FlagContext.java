package app.measurement;

// Stand-in for the measurement SDK's flag context holder: set once a measurement runtime has a
// context; until then flags answer their defaults.

import android.content.Context;

public final class FlagContext {
    public static volatile FlagContext instance;

    public final Context context;

    private FlagContext(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new FlagContext(context.getApplicationContext());
        }
    }
}
