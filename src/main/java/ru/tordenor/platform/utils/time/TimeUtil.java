package ru.tordenor.platform.utils.time;

import java.sql.Time;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Objects;

/**
 * <code>Zone is unnecessary property</code>
 * <p>
 * <p>
 * 1) Time with zone == false
 * --> Use LocalDateTime in Java
 * and TIMESTAMP WITHOUT TIME ZONE in database
 * 2) Time with zone == true
 * --> Use OffSetDateTime in Java
 * and TIMESTAMP WITH TIME ZONE in database
 * 3) Timestamp of an event in the server time.
 * --> Use Instant in Java
 * and TIMESTAMP WITH TIME ZONE in database
 * <p>
 * Instant has nanosec precision
 */
public class TimeUtil {

    public static final DateTimeFormatter PROPERTY_DATE_FORMATTER =
            DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /**
     * Public and mutable. Several methods below use ZoneId.systemDefault() directly instead, so
     * changing this makes the two groups disagree.
     */
    public static ZoneId zone = ZoneId.systemDefault();

    public static Instant parseInstantDt(String date, DateTimeFormatter formatter)  {
        // Text holding only a date maps to the start of that day in zone.
        return LocalDate.parse(date, formatter)
                .atStartOfDay(zone).toInstant();
    }

    public static Instant parseInstantDateAndTime(String date, DateTimeFormatter formatter)  {
        // The local date-time is read in zone, so the same text gives different instants under
        // different zones.
        return LocalDateTime.parse(date, formatter)
                .atZone(zone).toInstant();
    }

    public static String formatInstant(Instant date, DateTimeFormatter formatter) {

        if (date == null) return null;

        return formatter.format(
                date.atZone(zone)
        );
    }

    public static Date toDateFromInstant(Instant instant) {
        if (instant==null) return null;
        return Date.from(instant);
    }

    public static Timestamp toTimestampFromInstant(Instant instant) {
        if (instant==null) return null;
        return Timestamp.from(instant);
    }

    public static Instant instPlusMicros(Instant i, Long micros) {
        // A null micros returns i as is, even when i is null. The unit is microseconds: 1500 adds
        // 1.5 ms.
        if (micros == null) return i;
        if (i == null) return null;
        return i.plus(micros, ChronoUnit.MICROS);
    }

    public static Date toDateFromLocalDateTime(LocalDateTime localDateTime) {
        // Uses the system default zone, not the zone field.
        return localDateTime != null ?
                Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant()) : null;
    }

    public static Time toDateFromLocalTime(LocalTime localTime) {
        // Returns java.sql.Time, not java.util.Date.
        return localTime != null ? Time.valueOf(localTime) : null;
    }

    public static Date toDateFromLocalDate(LocalDate localDate) {
        // Midnight in the system default zone, not the zone field.
        return localDate != null ?
                Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()) : null;
    }

    public static Instant today() {
        // The current date comes from the system clock and default zone, but the start of day is
        // taken in zone.
        return localDateToInstant(LocalDate.now());
    }

    public static Instant localDateToInstant(LocalDate d) {
        // d must be non-null.
        return d.atStartOfDay(zone).toInstant();
    }

    public static Instant localDateTimeToInstant(LocalDateTime d) {
        return d.atZone(zone).toInstant();
    }

    public static LocalDate strToLocalDate(String date) {
        try {
            // Expects the dd.MM.yyyy pattern; null or malformed input yields null.
            return LocalDate.parse(date, PROPERTY_DATE_FORMATTER);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Instant strToInstant(String date) {
        // Unlike strToLocalDate, bad input fails here with NullPointerException instead of
        // returning null.
        return localDateToInstant(Objects.requireNonNull(strToLocalDate(date)));
    }

    public static LocalDate toLocalDate(Instant date) {
        if (date == null) return null;
        // Uses the system default zone, not the zone field.
        return LocalDate.ofInstant(date, ZoneId.systemDefault());
    }

    /**
     * Convert Instant to time with zone (Moscow, Almaty, etc...)
     * Does not lost timezone information!
     *
     * @param instant instant
     * @return zoned time
     */
    public static ZonedDateTime toZoned(Instant instant) {
        if (instant==null) return null;
        // Uses the zone field, so the result follows any change to it.
        return instant.atZone(zone);
    }

    /**
     * Convert Instant to time, losing timezone information
     * @param instant instant
     * @return date with time without timezone information
     */
    public static LocalDateTime toDateTime(Instant instant) {
        ZonedDateTime zoned = toZoned(instant);
        if (zoned==null) return null;
        return zoned.toLocalDateTime();
    }

    public static Instant startOfDay(Instant from) {
        // from must be non-null. Truncates to midnight in the system default zone, not in zone, so
        // the day boundary can differ from localDateToInstant.
        ZonedDateTime zdtStart = from.atZone(ZoneId.systemDefault());
        zdtStart = zdtStart.truncatedTo(ChronoUnit.DAYS);
        return zdtStart.toInstant();
    }

}
