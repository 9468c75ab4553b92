package core.mobile.common

/** The date work the core payment converters need; the app's `SimpleDateFormatter` does it. */
interface DateFormatter {

    /** Whether [expiryTime], as day/month/two-digit year, is before today. */
    fun isDateExpired(expiryTime: String): Boolean
}
