/*
 * Checks SdkCompat's helpers: relative publish times and source domains, HTTP status-line parsing,
 * the safe-parcel object header, and the ad event gated by a flag. Each test feeds in known input
 * and checks the exact output, including the failure cases.
 */
package app.support;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import android.util.Pair;
import org.robolectric.RuntimeEnvironment;
import app.ui.DateFormats;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.BackgroundExecutors;
import com.google.android.gms.internal.ads.EventReporter;
import java.net.ProtocolException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkCompatTest {
    /**
     * Formats a time as an RFC 1123 string, one of the formats toRelativeTime accepts.
     */
    private static String ago(ZonedDateTime t) {
        return SdkCompat.toRelativeTime(DateTimeFormatter.RFC_1123_DATE_TIME.format(t));
    }

    @Test
    public void publishTimeReadsAsMinutesHoursOrDateAndSourceAsDomain() {
        // Nanoseconds are dropped because RFC 1123 keeps only whole seconds.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        assertEquals("5 minutes ago", ago(now.minusMinutes(5)));
        // 150 minutes is expected to read as "2 hours ago", so the hour count is truncated, not
        // rounded.
        assertEquals("2 hours ago", ago(now.minusMinutes(150)));
        // The SQL form carries no zone, so it is built from local time to stay exactly 150 minutes
        // old.
        assertEquals("2 hours ago", SdkCompat.toRelativeTime(LocalDateTime.now().minusMinutes(150).format(DateFormats.sqlDateTimeFormatter())));
        // Past a day, the result is the short date in US format instead of a relative phrase.
        assertEquals(now.minusDays(2).format(DateFormats.formatShortDateTime(Locale.US)), ago(now.minusDays(2)));
        // Text that no format parses is returned unchanged.
        assertEquals("yesterday-ish", SdkCompat.toRelativeTime("yesterday-ish"));
        assertEquals("example.com", SdkCompat.extractDomain("https://www.example.com/news/1"));
    }

    @Test
    public void statusLineGivesProtocolCodeAndMessage() throws Exception {
        StatusLine http = SdkCompat.parseStatusLine("HTTP/1.1 200 OK");
        assertEquals(Protocol.HTTP_1_1, http.protocol);
        assertEquals(200, http.code);
        assertEquals("OK", http.message);
        // An ICY status line is read as HTTP/1.0.
        assertEquals(Protocol.HTTP_1_0, SdkCompat.parseStatusLine("ICY 200 OK").protocol);
        try {
            // A non-numeric status code must raise ProtocolException.
            SdkCompat.parseStatusLine("HTTP/1.1 2x0 OK");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ProtocolException);
        }
    }

    @Test
    public void safeParcelHeaderTakesShortOrLongSize() {
        Parcel p = Parcel.obtain();
        // When the high 16 bits are not 0xFFFF, they hold the size. Here size 8 after the 4-byte
        // header gives an end position of 4 + 8 = 12.
        p.writeInt((8 << 16) | 0x4F45);
        p.writeInt(7);
        p.writeInt(7);
        // When the high bits are 0xFFFF, the size comes from the next int. Starting at 12, the end
        // position is 12 + 4 + 4 + 8 = 28.
        p.writeInt(0xFFFF0000 | 0x4F45);
        p.writeInt(8);
        p.writeInt(7);
        p.writeInt(7);
        p.setDataPosition(0);
        assertEquals(12, SdkCompat.readHeader(p));
        p.setDataPosition(12);
        assertEquals(28, SdkCompat.readHeader(p));
        // Position 4 holds a plain 7, which lacks the low 16 bits the two headers above carry, so
        // readHeader must throw.
        p.setDataPosition(4);
        try {
            SdkCompat.readHeader(p);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Expected object header"));
        }
        p.recycle();
    }

    @Test
    public void adEventIsSentOnlyWithItsFlagOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Loads the flags from the "ads_flags" preferences while the event flag is still off.
        AdsFlags.load(context);
        EventReporter reporter = new EventReporter();
        SdkCompat.sendAdEvent(reporter, "ad_load", new Pair<>("format", "banner"));
        // Waiting on an empty task on the same shared executor gives the event work queued there
        // time to finish before the check.
        BackgroundExecutors.shared.submit(() -> { }).get();
        assertTrue(reporter.sent.isEmpty());
        // The test expects the new flag value to take effect without calling load again.
        context.getSharedPreferences("ads_flags", 0).edit().putBoolean(AdsFlags.adEventsEnabled.key, true).commit();
        SdkCompat.sendAdEvent(reporter, "ad_load", new Pair<>("format", "banner"));
        BackgroundExecutors.shared.submit(() -> { }).get();
        // The action name is sent together with the given pair as a single map.
        assertEquals("{action=ad_load, format=banner}", reporter.sent.get(0).toString());
    }
}
