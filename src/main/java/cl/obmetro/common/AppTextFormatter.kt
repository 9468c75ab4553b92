package cl.obmetro.common

/** Formats texts as the user types them. */
class AppTextFormatter {

    /**
     * A Chilean RUT with its dots and dash: "123456785" gives "12.345.678-5"; characters other than
     * digits and "K" are dropped.
     */
    fun getFormattedNationalIDString(text: CharSequence): String {
        val clean = text.toString().uppercase().filter { it.isDigit() || it == 'K' }
        if (clean.length < 2) return clean
        val body = clean.dropLast(1).reversed().chunked(3).joinToString(".").reversed()
        return "$body-${clean.last()}"
    }
}
