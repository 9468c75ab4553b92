/*
 * Declares the app's date and time contract: parsing and formatting with given or
 * implementation-chosen patterns, countdown and start times, expiry, age and hour-range checks,
 * and screen-specific date strings. Callers work against this interface, so the clock source and
 * the pattern handling stay with whichever class implements it.
 */
package cl.obmetro.common

import java.text.ParseException
import java.time.LocalTime
import java.util.Date
import java.util.Locale

interface DateFormatter {

    fun parse(dateString: String, dateFormat: String): Date

    /**
     * The overloads without a dateFormat leave the pattern choice to the implementation.
     */
    fun parse(dateString: String): Date

    fun format(dateString: Date): String

    fun format(dateString: Date, dateFormat: String): String

    fun formatTime(dateString: Date): String

    fun formatUptoMilliSeconds(date: Date, dateFormat: String): String

    fun getCountDownTime(endDate: String, dateFormat: String): Long

    fun getStartTime(startDate: String, dateFormat: String): Long

    fun getOrdersDefaultDate(): String

    fun getCurrentDate(): Date

    fun systemTimeInMillis(): Long

    fun isDateExpired(expiryTime: String): Boolean

    @Throws(ParseException::class)
    fun getAgeFromDateOfBirth(year: Int, month: Int, day: Int): Int

    fun getTimeForAndesRegistration(): String

    fun getTimeForAndesRegistrationWithOffset(): String

    fun getBoletoBancarioExpiry(): String

    fun isBetweenHours(startTime: String, endTime: String, timeToCheck: LocalTime): Boolean

    fun getTimeFromPayByCashCollectionTime(timestamp: Long): String

    fun getCalendarValues(dateString: String): Triple<Int, Int, Int>

    /**
     * locale defaults to Locale.ROOT, so a call with three strings binds here rather than to the
     * time-zone overload.
     */
    fun parseAndFormat(dateString: String, inputDateFormat: String, outputDateFormat: String,
                       locale: Locale = Locale.ROOT): String

    fun parseAndFormat(dateString: String, inputDateFormat: String, outputDateFormat: String,
                       outputTimeZone: String): String

    fun formatScanAndGoEmissionDate(timeInMillis: Long): String

    fun formatScanAndGoExpirationDate(timeInMillis: Long): String

    fun formatSelfScanningExpirationDate(timeInMillis: Long): String

    fun parseDateTime(date: String, dateFormat: String): String
}
