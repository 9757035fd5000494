package prefs;

// Stand-in for the heart-beat storage of a Firebase app: its preferences file is named after the
// app's persistence key.

import android.content.Context;
import android.content.SharedPreferences;

public final class NamedPreferences {
    public final SharedPreferences preferences;

    public NamedPreferences(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }
}
