package app.measurement;

// Stand-in for the measurement SDK's runtime: the context, the settings that read flags, the logger
// and the components.

import android.content.Context;

public final class MeasurementConfig {
    public final Context context;
    public final Settings settings = new Settings();
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementUtils utils;
    private final ServiceClient serviceClient;

    public MeasurementConfig(Context context) {
        this.context = context;
        FlagContext.init(context);
        this.utils = new MeasurementUtils(this);
        this.serviceClient = new ServiceClient(this);
        utils.initialize();
        serviceClient.initialize();
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public static final class Settings {
        /** A boolean flag's value for the app. */
        public boolean isEnabled(String appId, CachedFlag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }
    }
}
