package cl.obmetro.registration

import cl.obmetro.R
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.registration.viewstate.RegistrationFieldState

/** The checks of the registration form's fields: phone number, Chile's RUT and Peru's RUC. */
class RegistrationRepository(private val userProfileHelper: UserProfileHelper) {

    /** A phone number of the user's country: 9 digits (8 after the area code in Chile's form). */
    fun validatePhoneNumber(phoneNumber: CharSequence): RegistrationFieldState {
        val digits = phoneNumber.toString()
        val length = if (userProfileHelper.countryCode() == "CL") 8..9 else 9..9
        return when {
            digits.isEmpty() || !digits.all { it.isDigit() } -> RegistrationFieldState.InValid(R.string.edit_info_phone_rule)
            digits.length !in length -> RegistrationFieldState.InValid(R.string.invalid_phone)
            else -> RegistrationFieldState.Valid
        }
    }

    /**
     * A Chilean RUT, with or without dots and dash ("12.345.678-5"): the check character is 11 less
     * the sum of the digits, from the right, weighted 2..7 in turn, modulo 11 (10 is "K", 11 is "0").
     */
    fun validateNationalId(nationalId: CharSequence): RegistrationFieldState {
        val text = nationalId.toString().replace(".", "").replace("-", "").uppercase()
        if (text.length < 2 || !text.dropLast(1).all { it.isDigit() }) return invalidId()
        var weight = 2
        var sum = 0
        for (c in text.dropLast(1).reversed()) {
            sum += (c - '0') * weight
            weight = if (weight == 7) 2 else weight + 1
        }
        val check = when (val value = 11 - sum % 11) {
            11 -> '0'
            10 -> 'K'
            else -> '0' + value
        }
        return if (check == text.last()) RegistrationFieldState.Valid else invalidId()
    }

    /**
     * A Peruvian RUC: 11 digits starting with 10, 15, 17 or 20; the first 10 weighted 5,4,3,2,7,6,5,4,3,2
     * give 11 less their sum modulo 11 (10 is 0, 11 is 1), which must be the last digit.
     */
    fun validateRucId(rucId: CharSequence): RegistrationFieldState {
        val text = rucId.toString()
        if (text.length != 11 || !text.all { it.isDigit() } || text.take(2) !in RUC_PREFIXES) return invalidId()
        val sum = text.take(10).mapIndexed { index, c -> (c - '0') * RUC_WEIGHTS[index] }.sum()
        val check = (11 - sum % 11) % 10
        return if (check == text.last() - '0') RegistrationFieldState.Valid else invalidId()
    }

    private fun invalidId() = RegistrationFieldState.InValid(R.string.invalid_national_id)

    private companion object {
        val RUC_PREFIXES = setOf("10", "15", "17", "20")
        val RUC_WEIGHTS = intArrayOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)
    }
}
