package ads.client;

// Stand-in for the Google Mobile Ads SDK's flag reader: a flag's value is the one stored in the
// "ads_flags" preferences once AdsFlags.load(Context) has run, otherwise the flag's default.

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.AdsFlags;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        private SharedPreferences stored;

        public void load(Context context) {
            stored = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        }

        public Object get(AdsFlags flag) {
            SharedPreferences prefs = stored;
            if (prefs != null && prefs.contains(flag.key)) {
                return prefs.getAll().get(flag.key);
            }
            return flag.defaultValue;
        }
    }
}
