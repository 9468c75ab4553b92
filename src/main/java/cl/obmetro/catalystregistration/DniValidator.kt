package cl.obmetro.catalystregistration

/** Peru's DNI rules. */
object DniValidator {

    private val WEIGHTS = intArrayOf(3, 2, 7, 6, 5, 4, 3, 2)
    private val CHECK_DIGITS = intArrayOf(6, 7, 8, 9, 0, 1, 1, 2, 3, 4, 5)

    /**
     * The check digit of an 8-digit DNI: the digits weighted 3,2,7,6,5,4,3,2, then 11 less the sum
     * modulo 11 (11 counts as 0) picks the digit. Empty for text that is not 8 digits.
     */
    fun generateDVfromDNI(dni: CharSequence?): String {
        val digits = dni?.toString()?.trim().orEmpty()
        if (digits.length != WEIGHTS.size || !digits.all { it.isDigit() }) return ""
        val sum = digits.mapIndexed { index, c -> (c - '0') * WEIGHTS[index] }.sum()
        val key = (11 - sum % 11) % 11
        return CHECK_DIGITS[key].toString()
    }
}
