package app.ui;

import android.os.StrictMode;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateFormats {
    public static DateTimeFormatter formatShortDateTime(Locale locale) {
        // Day of month has no padding and the time uses a 24-hour clock; names follow the given
        // locale.
        return DateTimeFormatter.ofPattern("E, d MMM yyyy HH:mm", locale);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static DateTimeFormatter isoDateTimeFormatter() {
        // No zone or offset field, so the system default zone is given; the default locale applies.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.systemDefault());
    }

    public static DateTimeFormatter formatWithZone(Locale locale) {
        // The z field needs zone information, so formatting a value without a zone fails.
        return DateTimeFormatter.ofPattern("E, dd MMM yyyy HH:mm:ss z", locale);
    }

    public static DateTimeFormatter sqlDateTimeFormatter() {
        // A space separates date and time instead of 'T'; the system default zone is given.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    }
}
