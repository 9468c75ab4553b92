/*
 * Implements two DateFormatter interfaces with SimpleDateFormat and java.time, and builds a new
 * formatter on each call. Each method picks its own locale: the user's currencyLocale read through
 * ObmetroApplication on every call, countryLocale in formatUptoMilliSeconds, the device default,
 * or English. As a result, output depends on both the user profile and the device. Several methods
 * treat 0 millis or an empty string as no value and return "" or 0, and others catch failures and
 * fall back to the input, false, zeros or "".
 */
package cl.obmetro.common

import cl.obmetro.ObmetroApplication

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SimpleDateFormatter : DateFormatter, core.mobile.common.DateFormatter {

    override fun format(date: Date): String {
        return SimpleDateFormat(
            "dd/MM/yyyy",
            ObmetroApplication.getInstance().user().currencyLocale
        ).format(date)
    }

    override fun format(date: Date, dateFormat: String): String {
        return SimpleDateFormat(
            dateFormat,
            ObmetroApplication.getInstance().user().currencyLocale
        ).format(date)
    }

    override fun formatTime(date: Date): String {
        return SimpleDateFormat(
            "HH:mm",
            ObmetroApplication.getInstance().user().currencyLocale
        ).format(date)
    }

    /**
     * With the device default locale, the month is spelled out, so the result reads as '5 de'
     * followed by the month name.
     */
    override fun formatScanAndGoEmissionDate(timeInMillis: Long): String {
        return if (timeInMillis == 0L) {
            ""
        } else {
            SimpleDateFormat(
                "d 'de' MMMM",
                Locale.getDefault()
            ).format(timeInMillis)
        }
    }

    /**
     * Shows one hour after the given instant, so 14:30 prints as 'a las 15:30hrs.'.
     */
    override fun formatScanAndGoExpirationDate(timeInMillis: Long): String {
        return if (timeInMillis == 0L) ""
        else {
            val calendar = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                add(Calendar.HOUR, 1)
            }
            SimpleDateFormat(
                "'a las' HH:mm'hrs.'",
                Locale.getDefault()
            ).format(calendar.timeInMillis)
        }
    }

    /**
     * Adds one calendar day and keeps the clock time, so the 10:00 of one day prints as 'el' plus
     * the next day, the month, and 'a las 10:00hrs.'.
     */
    override fun formatSelfScanningExpirationDate(timeInMillis: Long): String {
        return if (timeInMillis == 0L) ""
        else {
            val calendar = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                add(Calendar.DAY_OF_MONTH, 1)
            }
            SimpleDateFormat("'el' d 'de' MMMM 'a las' HH:mm'hrs.'", Locale.getDefault()).format(calendar.timeInMillis)
        }
    }

    /**
     * The pattern has no zone, so the text is read in the device time zone. Input that doesn't
     * match throws ParseException to the caller.
     */
    override fun parse(dateString: String): Date {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            ObmetroApplication.getInstance().user().currencyLocale
        )
            .parse(dateString)
    }

    override fun parse(dateString: String, dateFormat: String): Date {
        return SimpleDateFormat(
            dateFormat,
            ObmetroApplication.getInstance().user()
                .currencyLocale
        )
            .parse(dateString)
    }

    override fun getTimeForAndesRegistration(): String {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        )
        // Without this, the literal 'Z' suffix would mark local time as UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    override fun getTimeForAndesRegistrationWithOffset(): String {
        val calender: Calendar = Calendar.getInstance()
        // Keeps local time and appends its offset, unlike getTimeForAndesRegistration, which
        // converts to UTC.
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.ENGLISH
        ).format(calender?.time)
    }

    override fun isDateExpired(expiryTime: String): Boolean = isDateBeforeToday(expiryTime)

    @Throws(ParseException::class)
    override fun getAgeFromDateOfBirth(year: Int, month: Int, day: Int): Int {
        // Parsed with dd-MM-yyyy, so month is taken as 1-12. Age is the year difference minus one
        // while today's month and day are still before the birth month and day: born 15 June of
        // year Y, on 14 June of Y+24 this gives 24-1=23.
        val dateText = "$day-$month-$year"
        val sdf = SimpleDateFormat(
            "dd-MM-yyyy",
            ObmetroApplication.getInstance().user().currencyLocale
        )
        val dob: Date = sdf.parse(dateText)
        val cal = Calendar.getInstance()
        cal.time = dob
        val today = Calendar.getInstance()
        var age = today[Calendar.YEAR] - cal[Calendar.YEAR]
        if (today[Calendar.MONTH] < cal[Calendar.MONTH]) {
            age--
        } else if (today[Calendar.MONTH] == cal[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < cal[Calendar.DAY_OF_MONTH]) {
            age--
        }
        return age
    }

    override fun getCurrentDate(): Date = Date()

    override fun systemTimeInMillis(): Long {
        return System.currentTimeMillis()
    }

    // The timestamp is given in seconds.
    override fun getTimeFromPayByCashCollectionTime(timestamp: Long): String {
        return SimpleDateFormat(
            "HH:mm 'hrs.' 'del' dd 'de' MMMM",
            ObmetroApplication.getInstance().user().currencyLocale
        ).format(Date(timestamp * 1000))
    }

    /**
     * Parses the text as UTC, then prints it with the same pattern through format(date, pattern),
     * which uses the device zone and the user's locale, so the clock moves from UTC to local time.
     * Any failure returns the input unchanged.
     */
    override fun parseDateTime(date: String, dateFormat: String): String {
        return try {
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            format(simpleDateFormat.parse(date), dateFormat)
        } catch (ex: Exception) {
            date
        }

    }

    /**
     * Sends today through dd/MM/yy to drop the time of day, so an expiry equal to today is not
     * before it and counts as not expired. Unparseable input logs and gives false.
     */
    private fun isDateBeforeToday(date: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yy",
                Locale.getDefault())
            val currentDate: Date = sdf.parse(SimpleDateFormat("dd/MM/yy",
                Locale.getDefault()).format(Date()))
            val purchaseDate: Date = sdf.parse(date)

            purchaseDate.before(currentDate)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads each field back out and converts it to Int with the year first, so '2024-03-09' gives
     * Triple(2024, 3, 9). A ParseException gives (0, 0, 0).
     */
    override fun getCalendarValues(dateString: String): Triple<Int, Int, Int> {
        return try {
            val locale = ObmetroApplication.getInstance().user().currencyLocale
            val date = SimpleDateFormat("yyyy-MM-dd", locale).parse(dateString)
            val dayFormatter = SimpleDateFormat("dd", locale)
            val day = dayFormatter.format(date)
            val monthFormatter = SimpleDateFormat("MM", locale)
            val month = monthFormatter.format(date)
            val yearFormatter = SimpleDateFormat("yyyy", locale)
            val year = yearFormatter.format(date)
            Triple(year.toInt(), month.toInt(), day.toInt())
        } catch (e: ParseException) {
            Triple(0, 0, 0)
        }
    }

    override fun getBoletoBancarioExpiry(): String {

        return try {
            val locale = ObmetroApplication.getInstance().user().currencyLocale
            val boletoExpiryFormatter = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", locale)
            val cal = Calendar.getInstance()
            // Two days from now, rolling into the next month or year when needed.
            cal.add(Calendar.DAY_OF_YEAR, 2)
            boletoExpiryFormatter.format(cal.time)
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Millis left until endDate, negative once it has passed. Empty input gives 0, and unparseable
     * text throws to the caller.
     */
    override fun getCountDownTime(endDate: String, dateFormat: String): Long {
        return if (endDate.isEmpty()) 0
        else {
            val locale = Locale.getDefault()
            SimpleDateFormat(dateFormat, locale).parse(endDate).time - getCurrentDate().time
        }
    }

    override fun getStartTime(startDate: String, dateFormat: String): Long {
        return if (startDate.isEmpty()) 0
        else {
            val locale = Locale.getDefault()
            SimpleDateFormat(dateFormat, locale).parse(startDate).time - getCurrentDate().time
        }
    }


    override fun formatUptoMilliSeconds(
        date: Date,
        dateFormat: String
    ): String {
        return SimpleDateFormat(
            dateFormat,
            ObmetroApplication.getInstance().user().countryLocale
        ).format(date).orEmpty()
    }


    /**
     * One formatter does both steps: after parsing, applyPattern switches it to the output pattern
     * and keeps the given locale.
     */
    override fun parseAndFormat(
        dateString: String,
        inputDateFormat: String,
        outputDateFormat: String,
        locale: Locale
    ): String {
        return try {
            val sdf = SimpleDateFormat(inputDateFormat, locale)
            val parsedDate = sdf.parse(dateString)
            parsedDate?.let {
                sdf.applyPattern(outputDateFormat)
                sdf.format(parsedDate)
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * In year Y this returns '(Y-2)-01-01'.
     */
    override fun getOrdersDefaultDate(): String = "${Calendar.getInstance()[Calendar.YEAR] - 2}-01-01"

    override fun parseAndFormat(
        dateString: String,
        inputDateFormat: String,
        outputDateFormat: String,
        outputTimeZone: String
    ): String {
        // Reads the input as UTC, then changes the same formatter's zone and pattern, so 10:00 UTC
        // printed for a -03:00 zone shows 07:00. TimeZone.getTimeZone gives GMT for an unknown id.
        return try {
            val sdf = SimpleDateFormat(inputDateFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate = sdf.parse(dateString)
            parsedDate?.let {
                sdf.timeZone = TimeZone.getTimeZone(outputTimeZone)
                sdf.applyPattern(outputDateFormat)
                sdf.format(parsedDate)
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    override fun isBetweenHours(start: String, end: String, timeToCheck: LocalTime): Boolean {
        // The optional sections accept either a bare HH:mm or a full timestamp, and only the time
        // of day is kept.
        val formatter = DateTimeFormatter.ofPattern("[yyyy-MM-dd'T']HH:mm[:ss.SSS'Z']")
        var result = false
        try {
            val startTime: LocalTime = LocalTime.parse(start, formatter)
            val endTime: LocalTime = LocalTime.parse(end, formatter)
            // A start later than the end means the range spans midnight.
            result = if (startTime.isAfter(endTime)) {
                // Both bounds are inclusive, so 22:00 to 06:00 includes 23:00 and 05:00 but not
                // 12:00.
                timeToCheck.isEqualOrAfter(startTime) || timeToCheck.isEqualOrBefore(endTime)
            } else {
                timeToCheck.isEqualOrAfter(startTime) && timeToCheck.isEqualOrBefore(endTime)
            }
        } catch (e: Exception) {
        }
        // Stays false if either bound fails to parse.
        return result
    }

}
