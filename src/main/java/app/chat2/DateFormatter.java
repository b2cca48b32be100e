/*
 * Turns ISO-8601 text and the current time into display labels. Most methods use java.time on API
 * 26 and up and SimpleDateFormat below that, while formatRelativeTime always uses the threeten
 * backport. formatDateMedium and formatTimeShort return their input unchanged when parsing fails,
 * whereas formatDateOnly and formatRelativeTime throw. No state is shared, and every call builds
 * its own formatters.
 */
package app.chat2;

import android.os.Build;

import dates.DateUtils2;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

public final class DateFormatter {
    public static String currentTimestamp() {
        Date date;
        DateFormat format;
        String str;
        // Both branches render the device's local clock with the same pattern. The string then
        // goes to DateUtils2.formatDate with the "MMM dd, yyyy" output pattern.
        if (Build.VERSION.SDK_INT >= 26) {
            LocalDateTime today = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            str = today.format(formatter);
            Intrinsics.checkNotNullExpressionValue(str, "current.format(formatter)");
        } else {
            date = new Date();
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            str = format.format(date);
            Intrinsics.checkNotNullExpressionValue(str, "formatter.format(date)");
        }
        return DateUtils2.formatDate(str, "MMM dd, yyyy");
    }

    public static String formatDateMedium(String date) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // ZonedDateTime.parse needs an offset or zone in the input. The result uses the
                // MEDIUM localized style of the default locale, rendered in UTC.
                return ZonedDateTime.parse(date)
                        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(ZoneId.of("UTC")));
            }
            // Below API 26 the input must match the millisecond pattern with a literal Z, which is
            // read as UTC. The output uses English month names and a 12-hour clock, also in UTC.
            Locale locale = Locale.ENGLISH;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            DateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = format.parse(date);
            Intrinsics.checkNotNullExpressionValue(parsed, "format.parse(date)");
            date = outputFormat.format(parsed);
        } catch (Exception e) {
            // Unparseable input is returned unchanged
        }
        // After a parse failure, date still holds the caller's string, so it is returned as given.
        return date;
    }

    public static String formatDateOnly(String isoDateTime) {
        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // DateFormat.parse reads from the start and ignores trailing text, so a full date-time
            // string also yields its date part.
            Date date = inputFormat.parse(isoDateTime);
            // Style 1 is DateFormat.LONG, in the default locale. The date is parsed as UTC
            // midnight, so it is formatted in UTC to keep the same calendar day.
            DateFormat dateFormat = DateFormat.getDateInstance(1);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Intrinsics.checkNotNull(date);
            String strFormat = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(strFormat, "getDateInstance(format).format(date!!)");
            return strFormat;
        } catch (Throwable thrown) {
            // A ParseException, or a null parse result, leaves through sneakyThrow unchecked, so
            // callers get the exception instead of a fallback string.
            throw sneakyThrow(thrown);
        }
    }

    /** Short "time ago" label such as 5m, 3h or 2w for an ISO instant. */
    public static String formatRelativeTime(String isoDateTime) {
        Instant defaultInstant = Instant.EPOCH;
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ISO_INSTANT;
        TemporalQuery<Instant> instantQuery = Instant.FROM;
        t4.a_2.z0(instantQuery, "type");
        Instant instant;
        try {
            TemporalAccessor parsed = formatter.parse(isoDateTime);
            instant = Instant.from(parsed);
        } catch (DateTimeParseException e) {
            throw e;
        } catch (RuntimeException e) {
            String shown = isoDateTime.length() > 64
                    ? isoDateTime.subSequence(0, 64).toString() + "..."
                    : isoDateTime.toString();
            throw new DateTimeParseException(new StringBuilder().append("Text '").append(shown).append("' could not be parsed: ")
                    .append(e.getMessage()).toString(), isoDateTime, 0, e);
        }
        org.threeten.bp.ZoneId zone = org.threeten.bp.ZoneId.systemDefault();
        org.threeten.bp.LocalDateTime defaultDateTime = org.threeten.bp.LocalDateTime.MIN;
        t4.a_2.z0(instant, "instant");
        t4.a_2.z0(zone, "zone");
        // The parsed instant becomes a local date-time, using the system default zone's offset at
        // that instant.
        ZoneOffset offset = zone.getRules().getOffset(instant);
        org.threeten.bp.LocalDateTime then = org.threeten.bp.LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset);
        Clock clock = Clock.systemDefaultZone();
        long currentTimeMillis = System.currentTimeMillis();
        long epochSeconds = t4.a_2.U(currentTimeMillis, 1000L);
        long millisPerSecond = 1000;
        // Now is rebuilt from System.currentTimeMillis. The nano part is the millisecond
        // remainder, kept non-negative by the double modulo, times 1,000,000, so 1,234 ms gives
        // 234,000,000 ns.
        Instant nowInstant = instantOf(
                (int) ((currentTimeMillis % millisPerSecond + millisPerSecond) % millisPerSecond) * 1000000,
                epochSeconds);
        // Clock.systemDefaultZone uses the same default zone as the parsed time, so the
        // differences below are measured in the same local wall-clock terms.
        ZoneOffset nowOffset = clock.getZone().getRules().getOffset(nowInstant);
        org.threeten.bp.LocalDateTime now = org.threeten.bp.LocalDateTime.ofEpochSecond(nowInstant.getEpochSecond(), nowInstant.getNano(), nowOffset);
        // Each until call counts whole units only, so 119 seconds gives minutes 1.
        long seconds = then.until(now, ChronoUnit.SECONDS);
        long minutes = then.until(now, ChronoUnit.MINUTES);
        long hours = then.until(now, ChronoUnit.HOURS);
        long days = then.until(now, ChronoUnit.DAYS);
        long weeks = then.until(now, ChronoUnit.WEEKS);
        long months = then.until(now, ChronoUnit.MONTHS);
        long years = then.until(now, ChronoUnit.YEARS);
        StringBuilder builder;
        // The first unit below its limit wins: 45 s gives "45s", 90 min gives "1h" and 3 days
        // gives "3d". A time less than a second old, or in the future where seconds is negative,
        // gives "1s".
        if (seconds < 60L) {
            if (seconds < 1L) {
                return "1s";
            }
            builder = new StringBuilder();
            builder.append(seconds);
            builder.append('s');
        } else if (minutes < 60L) {
            builder = new StringBuilder();
            builder.append(minutes);
            builder.append('m');
        } else if (hours < 24L) {
            builder = new StringBuilder();
            builder.append(hours);
            builder.append('h');
        } else if (days < 7L) {
            builder = new StringBuilder();
            builder.append(days);
            builder.append('d');
        } else if (months >= 1L) {
            // Twelve or more months switch to whole years, so 13 months is "1y" and 25 months is
            // "2y".
            if (months >= 12L) {
                return years + "y";
            }
            builder = new StringBuilder();
            builder.append(months);
            builder.append("mo");
        } else {
            builder = new StringBuilder();
            builder.append(weeks);
            builder.append('w');
        }
        return builder.toString();
    }

    public static String formatTimeShort(String isoDateTime) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // The time is shown in the device's current default zone, in the SHORT localized
                // style.
                ZoneId zoneId = Calendar.getInstance().getTimeZone().toZoneId();
                return ZonedDateTime.parse(isoDateTime)
                        .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(zoneId));
            }
            // Below API 26 the input is read as UTC. The English "HH:mm a" output is in the
            // default zone, because outputFormat keeps that zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat("HH:mm a", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(isoDateTime);
            Intrinsics.checkNotNullExpressionValue(date, "format.parse(date)");
            isoDateTime = outputFormat.format(date);
        } catch (Exception e) {
            // Unparseable input is returned unchanged
        }
        return isoDateTime;
    }

    /** The instant of the given nano-of-second within the given epoch second. */
    private static Instant instantOf(int nanoOfSecond, long epochSecond) {
        return Instant.ofEpochSecond(epochSecond, nanoOfSecond);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the checked exception is thrown without
        // wrapping. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
