package app.measurement;

// Stand-in for the measurement SDK's flag table: every flag is registered in all; a registered
// flag's supplier reads its value from the "measurement_flags" preferences of the flag context.

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<CachedFlag> all = new CopyOnWriteArrayList<>();

    public static final CachedFlag skipTimeFlush = register("measurement.skip_time_flush", Boolean.FALSE);

    private FlagRegistry() {
    }

    public static CachedFlag register(String name, Object defaultValue) {
        CachedFlag flag = new CachedFlag(name, defaultValue, () -> {
            SharedPreferences stored = FlagContext.instance.context.getSharedPreferences("measurement_flags", 0);
            Object value = stored.getAll().get(name);
            return value == null ? defaultValue : value;
        });
        all.add(flag);
        return flag;
    }
}
