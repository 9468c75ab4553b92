package cl.obmetro.checkout.andes.payment

/**
 * This regex matches a string made only of one repeated digit,
 * such as "000000000", "222222222" or "555".
 */
private const val SAME_DIGITS_PHONE_REGEX = "^([0-9])\\1*$"
/**
 * Digit limits for phone checks: Chile and Peru accept 6 to 9 digits, Mexico 10, Andes 8.
 */
private const val MAX_DIGITS_ANDES_TELEPHONE = 8
private const val MAX_DIGITS_TELEPHONE_CL_PE = 9
private const val MAX_DIGITS_TELEPHONE_MX = 10
private const val MIN_DIGITS_TELEPHONE_CL_PE = 6
