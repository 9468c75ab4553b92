/*
 * Maps each text change from the phone field to a PhoneNumberFieldState and posts it to a LiveData
 * the screen observes. The expected length comes from the user's country, and 9 is used when the
 * country is not in the table.
 */
package cl.obmetro.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.shipping.viewstate.PhoneNumberFieldState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/** Checks the recipient's phone number as it is typed: 9 digits in Chile and Peru, not one digit repeated. */
class RecipientFieldViewModel(private val userProfileHelper: UserProfileHelper) : ViewModel() {

    private val phoneNumberState = MutableLiveData<PhoneNumberFieldState>()
    private val disposables = CompositeDisposable()

    fun phoneNumber(changes: Observable<CharSequence>) {
        // Every call adds another subscription. A stream error posts nothing and ends that
        // subscription.
        disposables.add(changes.map { validate(it.toString()) }.subscribe({ phoneNumberState.postValue(it) }, {}))
    }

    fun phoneNumberState(): LiveData<PhoneNumberFieldState> = phoneNumberState

    /**
     * The checks run in order and the first match wins. Example: "12a" gives InvalidDigits,
     * "12345678" gives InvalidPhoneNumber by length, and "999999999" gives InvalidPhoneNumber by
     * repetition.
     */
    private fun validate(number: String): PhoneNumberFieldState = when {
        number.isEmpty() -> PhoneNumberFieldState.EmptyField
        !number.all { it.isDigit() } -> PhoneNumberFieldState.InvalidDigits
        // The elvis operator binds tighter than !=, so the length is compared with the table value
        // or 9.
        number.length != PHONE_LENGTH[userProfileHelper.countryCode()] ?: 9 -> PhoneNumberFieldState.InvalidPhoneNumber
        number.all { it == number[0] } -> PhoneNumberFieldState.InvalidPhoneNumber
        else -> PhoneNumberFieldState.Valid
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        val PHONE_LENGTH = mapOf("CL" to 9, "PE" to 9)
    }
}
