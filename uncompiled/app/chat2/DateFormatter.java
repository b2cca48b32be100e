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

public final class DateFormatter {
    public static String currentTimestamp() {
        Date date;
        DateFormat format;
        String str;
        // Both branches format local time and append a literal Z. The value is not converted to
        // UTC.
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
        // The intermediate ISO-like string is handed to DateUtils2 with the pattern MMM dd, yyyy.
        return DateUtils2.formatDate(str, "MMM dd, yyyy");
    }

    public static String formatDateMedium(String date) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and above, the input must carry an offset or Z. Output is the locale's
                // medium date-time shown in UTC.
                return ZonedDateTime.parse(date)
                        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(ZoneId.of("UTC")));
            }
            // On older devices, only the exact millisecond pattern with a literal Z parses, and
            // output is English text in UTC.
            Locale locale = Locale.ENGLISH;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            DateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy HH:mm:ss a", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = format.parse(date);
            Intrinsics.checkNotNullExpressionValue(parsed, "format.parse(date)");
            date = outputFormat.format(parsed);
        } catch (Exception e) {
            // Unparseable input is returned unchanged
        }
        return date;
    }

    public static String formatDateOnly(String isoDateTime) {
        try {
            // SimpleDateFormat.parse reads only the leading yyyy-MM-dd and ignores trailing text
            // such as a time part.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputFormat.parse(isoDateTime);
            // Style 1 is DateFormat.LONG, in the default locale and time zone. The date is parsed
            // as UTC midnight, so in zones west of UTC the formatted day comes out one earlier.
            DateFormat dateFormat = DateFormat.getDateInstance(1);
            Intrinsics.checkNotNull(date);
            String strFormat = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(strFormat, "getDateInstance(format).format(date!!)");
            return strFormat;
        } catch (Throwable thrown) {
            // Parse failures propagate as a ParseException. The other formatters here instead
            // return the input unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Short "time ago" label such as 5m, 3h or 2w for an ISO instant. */
    public static String formatRelativeTime(String isoDateTime) {
        vm.e_2 defaultInstant = vm.e_2.s;
        xm.b_2 formatter = xm.b_2.i;
        zm.j_2 instantQuery = vm.e_2.t;
        t4.a_2.z0(instantQuery, "type");
        vm.e_2 instant;
        try {
            xm.a_2 parsed = formatter.a(isoDateTime);
            parsed.A(formatter.d, formatter.e);
            instant = vm.e_2.u(parsed);
        } catch (xm.f_2 e) {
            throw e;
        } catch (RuntimeException e) {
            // The message quotes at most the first 64 characters of the input, followed by "...".
            String shown = isoDateTime.length() > 64
                    ? isoDateTime.subSequence(0, 64).toString() + "..."
                    : isoDateTime.toString();
            throw new xm.f_2(new StringBuilder().append("Text '").append(shown).append("' could not be parsed: ")
                    .append(e.getMessage()).toString(), isoDateTime, e);
        }
        vm.q_2 zone = vm.q_2.s();
        vm.g_2 defaultDateTime = vm.g_2.s;
        t4.a_2.z0(instant, "instant");
        t4.a_2.z0(zone, "zone");
        vm.r_2 offset = zone.g().a(instant);
        vm.g_2 then = vm.g_2.H(instant.q, instant.r, offset);
        vm.a_2.a_3 clock = new vm.a_2.a_3(vm.q_2.s());
        long currentTimeMillis = System.currentTimeMillis();
        long epochSeconds = t4.a_2.U(currentTimeMillis, 1000L);
        long millisPerSecond = 1000;
        vm.e_2 nowInstant = vm.e_2.s(
                (int) ((currentTimeMillis % millisPerSecond + millisPerSecond) % millisPerSecond) * 1000000,
                epochSeconds);
        vm.r_2 nowOffset = clock.q.g().a(nowInstant);
        vm.g_2 now = vm.g_2.H(nowInstant.q, nowInstant.r, nowOffset);
        long seconds = then.l(now, zm.b_2.SECONDS);
        long minutes = then.l(now, zm.b_2.MINUTES);
        long hours = then.l(now, zm.b_2.HOURS);
        long days = then.l(now, zm.b_2.DAYS);
        long weeks = then.l(now, zm.b_2.WEEKS);
        long months = then.l(now, zm.b_2.MONTHS);
        long years = then.l(now, zm.b_2.YEARS);
        StringBuilder builder;
        // Anything under one second, including a negative count, is shown as 1s.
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
        } else if (weeks >= 4L) {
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
                // On API 26 and above, output uses the device time zone and the locale's short
                // time style.
                ZoneId zoneId = Calendar.getInstance().getTimeZone().toZoneId();
                return ZonedDateTime.parse(isoDateTime)
                        .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(zoneId));
            }
            // The input is parsed as UTC. outputFormat has no zone set, so it formats in the
            // device's default zone.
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

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
