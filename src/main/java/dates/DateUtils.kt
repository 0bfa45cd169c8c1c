/*
 * Converts between the server's UTC date strings and Date, and formats dates for display. parse
 * and format share one pattern, read and written in UTC with Locale.US; any other pattern is
 * formatted in the device's zone. parseDate, formatDate and isSameDate only forward to parse,
 * format and isSameDay.
 */
package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates of messages, chats and posts: the server's date strings (UTC) to [Date] and back, the
 * texts shown for a date ("HH:mm", "d MMMM", ...) and same-day checks for the date headers.
 */
object DateUtils {

    /** The form the server sends and takes, in UTC, e.g. "2024-05-01T12:30:00.000Z". */
    const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun serverFormat(): SimpleDateFormat =
        SimpleDateFormat(SERVER_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The server's date string as a Date; null when there is none or it cannot be read. */
    @JvmStatic
    fun parse(date: String?): Date? {
        if (date == null) return null
        return try {
            // The quoted 'Z' is matched as a literal letter, not read as a zone; the formatter's
            // UTC zone places the time. A string ending in T12:30:00.000Z is therefore 12:30 UTC,
            // which is 14:30 on a device at UTC+2. Only ParseException is caught.
            serverFormat().parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun parseDate(date: String?): Date? = parse(date)

    /**
     * The date in the pattern: with the default pattern the server's form (UTC), with another
     * pattern the text shown to the user, in the given locale and the device's time zone.
     */
    @JvmStatic
    @JvmOverloads
    fun format(date: Date, pattern: String = SERVER_PATTERN, locale: Locale = Locale.getDefault()): String =
        if (pattern == SERVER_PATTERN) serverFormat().format(date) else SimpleDateFormat(pattern, locale).format(date)

    /**
     * Java callers' form of [format] with the locale left at its default: the last argument is
     * the mask of the defaulted arguments (4 = the locale), as Kotlin's default bridge takes it.
     */
    @JvmStatic
    fun format(date: Date, pattern: String, defaults: Int): String = format(date, pattern)

    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date, pattern: String = SERVER_PATTERN, locale: Locale = Locale.getDefault()): String =
        format(date, pattern, locale)

    /** See [format] (date, pattern, defaults). */
    @JvmStatic
    fun formatDate(date: Date, pattern: String, defaults: Int): String = format(date, pattern, defaults)

    /** True when both dates fall on the same calendar day in the device's time zone. */
    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        // Both Calendars use the device's zone, so 23:30 and 00:30 local time count as different
        // days. YEAR is compared too, so the same day of the year in two different years does not
        // match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isSameDate(first: Date, second: Date): Boolean = isSameDay(first, second)
}
