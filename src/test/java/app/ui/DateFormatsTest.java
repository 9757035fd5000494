/*
 * Checks the DateFormats patterns: SQL and ISO timestamps and the zoned RFC-style form all parse
 * to the same time, and the short format prints the day without a leading zero.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.Locale;
import org.junit.Test;

public class DateFormatsTest {
    @Test
    public void feedDatesParseAndShortDateIsUnpadded() {
        LocalDateTime time = LocalDateTime.of(2024, 5, 1, 9, 5);
        assertEquals(time, LocalDateTime.parse("2024-05-01 09:05:00", DateFormats.sqlDateTimeFormatter()));
        assertEquals(time, LocalDateTime.parse("2024-05-01T09:05:00", DateFormats.isoDateTimeFormatter()));
        assertEquals(time, ZonedDateTime.parse("Wed, 01 May 2024 09:05:00 GMT",
                DateFormats.formatWithZone(Locale.US)).toLocalDateTime());
        // May 1 prints its day as "1", not "01".
        assertEquals("Wed, 1 May 2024 09:05", time.format(DateFormats.formatShortDateTime(Locale.US)));
    }
}
