/*
 * Checks TimeUtil conversions between text, Instant, Date, Timestamp and local date-time types.
 * Each test pins the shared static TimeUtil.zone to +03:00 and restores the previous value
 * afterwards, so results do not depend on test order. Some conversions use that zone and others
 * the JVM default zone, and the expected values are built to match.
 */
package ru.tordenor.platform.utils.time;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TimeUtilTest {

    private static final ZoneId ZONE = ZoneOffset.ofHours(3);
    /**
     * The start of 17 December at +03:00 is 21:00 UTC on the previous day.
     */
    private static final Instant MIDNIGHT = Instant.parse("2026-12-16T21:00:00Z");
    /**
     * 10:30 on 17 December at +03:00, matching DAY_TIME.
     */
    private static final Instant INSTANT = Instant.parse("2026-12-17T07:30:00Z");
    private static final LocalDate DAY = LocalDate.of(2026, 12, 17);
    private static final LocalDateTime DAY_TIME = LocalDateTime.of(2026, 12, 17, 10, 30);

    private ZoneId savedZone;

    @BeforeEach
    void fixZone() {
        // zone is static and shared, so the old value is saved here and put back after each test.
        savedZone = TimeUtil.zone;
        TimeUtil.zone = ZONE;
    }

    @AfterEach
    void restoreZone() {
        TimeUtil.zone = savedZone;
    }

    @Test
    void parsesAndFormatsTextInZone() {
        DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
        assertEquals(MIDNIGHT, TimeUtil.parseInstantDt("17.12.2026", TimeUtil.PROPERTY_DATE_FORMATTER));
        assertEquals(INSTANT, TimeUtil.parseInstantDateAndTime("17.12.2026 10:30", dateTime));
        assertEquals("17.12.2026 10:30", TimeUtil.formatInstant(INSTANT, dateTime));
        assertNull(TimeUtil.formatInstant(null, dateTime));
        assertEquals(DAY, TimeUtil.strToLocalDate("17.12.2026"));
        assertEquals(MIDNIGHT, TimeUtil.strToInstant("17.12.2026"));
        // Text in another pattern yields null from strToLocalDate, while strToInstant on the same
        // text throws.
        assertNull(TimeUtil.strToLocalDate("2026-12-17"));
        assertNull(TimeUtil.strToLocalDate(null));
        assertThrows(NullPointerException.class, () -> TimeUtil.strToInstant("2026-12-17"));
    }

    @Test
    void convertsBetweenTimeTypes() {
        // The Date conversions from local types, toLocalDate and startOfDay follow the JVM default
        // zone rather than TimeUtil.zone, so their expected values are built with this zone.
        ZoneId system = ZoneId.systemDefault();
        assertEquals(DAY_TIME.atZone(ZONE), TimeUtil.toZoned(INSTANT));
        assertEquals(DAY_TIME, TimeUtil.toDateTime(INSTANT));
        assertEquals(MIDNIGHT, TimeUtil.localDateToInstant(DAY));
        assertEquals(INSTANT, TimeUtil.localDateTimeToInstant(DAY_TIME));
        assertEquals(INSTANT, TimeUtil.toDateFromInstant(INSTANT).toInstant());
        assertEquals(INSTANT, TimeUtil.toTimestampFromInstant(INSTANT).toInstant());
        assertEquals(DAY_TIME.atZone(system).toInstant(), TimeUtil.toDateFromLocalDateTime(DAY_TIME).toInstant());
        assertEquals(LocalTime.of(10, 30), TimeUtil.toDateFromLocalTime(LocalTime.of(10, 30)).toLocalTime());
        assertEquals(DAY.atStartOfDay(system).toInstant(), TimeUtil.toDateFromLocalDate(DAY).toInstant());
        assertEquals(LocalDate.ofInstant(INSTANT, system), TimeUtil.toLocalDate(INSTANT));
        assertEquals(INSTANT.atZone(system).truncatedTo(ChronoUnit.DAYS).toInstant(), TimeUtil.startOfDay(INSTANT));
        // The expected value takes today's date from the system clock and its start at
        // TimeUtil.zone.
        assertEquals(LocalDate.now().atStartOfDay(ZONE).toInstant(), TimeUtil.today());
        // 1500 microseconds are 1,500,000 nanoseconds.
        assertEquals(INSTANT.plusNanos(1_500_000), TimeUtil.instPlusMicros(INSTANT, 1500L));
    }

    @Test
    void nullInGivesNullOut() {
        assertNull(TimeUtil.toZoned(null));
        assertNull(TimeUtil.toDateTime(null));
        assertNull(TimeUtil.toDateFromInstant(null));
        assertNull(TimeUtil.toTimestampFromInstant(null));
        assertNull(TimeUtil.toDateFromLocalDateTime(null));
        assertNull(TimeUtil.toDateFromLocalTime(null));
        assertNull(TimeUtil.toDateFromLocalDate(null));
        assertNull(TimeUtil.toLocalDate(null));
        assertNull(TimeUtil.instPlusMicros(null, 1L));
        // A null amount returns the same instant instance.
        assertSame(INSTANT, TimeUtil.instPlusMicros(INSTANT, null));
    }
}
