/*
 * Validates a phone number as it is typed and exposes the result as binding observables plus a
 * LiveData validity flag. onTelephoneChanged picks rules by profile country: Chile also needs a
 * leading '9', and other countries need only the exact per-country digit count. Each pass sets the
 * invalid flag, then the underline colour and error text, then posts overall validity;
 * onFocusChanged recolours the underline from the stored flag.
 */
package com.welderel.checkout.base.views

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welderel.base.utils.bindingExtensions.isNull
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.uidesignsystem.theme.FaThemeFactory
import core.mobile.common.orFalse
import core.mobile.session.common.CoreUserProfileHelper

class TelephoneEditTextViewModel(
    val coreUserProfileHelper: CoreUserProfileHelper,
    val checkoutUtility: CheckoutUtility,
    val faThemeFactory: FaThemeFactory
) :
    ViewModel() {
    /**
     * Set on every text change; onFocusChanged reads it once focus leaves.
     */
    val isInValidTelephone = ObservableBoolean()
    /**
     * Starts true; here it is only written through the view's enabled method.
     */
    val isMalformedPhoneNumber = ObservableBoolean(true)
    val telephoneNumber = ObservableField<String>()
    /**
     * Starts as the neutral grey before any input is checked.
     */
    val editTextBottomLineBg = ObservableInt(R.color.medium_grey)
    val errorMessage = ObservableField<String>()
    /**
     * Written with postValue, so observers get the update later on the main thread.
     */
    val isValidTelephoneData = MutableLiveData(false)

    // Chilean cell numbers must also start with '9'
    private fun chilePhoneNumberValidation(s: CharSequence?) {
        // True when the text is empty, has the wrong length or doesn't start with '9'; with a
        // 9-digit rule, "812345678" is invalid.
        isInValidTelephone.set(
            s?.isEmpty().orFalse() ||
                    s?.length != PaymentUtil.getMinPhoneDigitsByCountry(coreUserProfileHelper.countryCode()) ||
                    s?.firstOrNull() != '9'
        )
        when {
            s?.isEmpty() == true -> {
                updateErrorMessage(
                    R.color.error_security_passsowrd_red,
                    checkoutUtility.getString(R.string.enter_a_phone_number)
                )
            }

            // Reached only for non-empty input, so first() cannot throw, and a wrong leading digit
            // is reported before the length.
            s?.first() != '9' -> {
                updateErrorMessage(
                    R.color.error_security_passsowrd_red,
                    checkoutUtility.getString(R.string.enter_valid_cell_phone_number)
                )
            }

            s?.length == PaymentUtil.getMinPhoneDigitsByCountry(coreUserProfileHelper.countryCode()) -> {
                updateErrorMessage(faThemeFactory.validInputLineColor(), "")
            }

            else -> {
                updateErrorMessage(
                    R.color.error_security_passsowrd_red,
                    checkoutUtility.getString(R.string.enter_valid_cell_phone_number)
                )

            }
        }

        // For non-null input this is exactly the negation of the invalid flag set above.
        isValidTelephoneData.postValue(
            s?.isNotEmpty().orFalse() && s?.length == PaymentUtil.getMinPhoneDigitsByCountry(
                coreUserProfileHelper.countryCode()
            ) && s?.firstOrNull() == '9')

    }

    fun onTelephoneChanged(s: CharSequence?) {
        // Null text leaves all state unchanged.
        if (s.isNull()) return
        // Only Chile gets the leading-digit rule.
        if ("CL" == coreUserProfileHelper.countryCode()) {
            chilePhoneNumberValidation(s)
        } else {
            isInValidTelephone.set(
                s?.isEmpty().orFalse() ||
                        s?.length != PaymentUtil.getMinPhoneDigitsByCountry(
                    coreUserProfileHelper.countryCode()
                )
            )
            // Length 0 asks for a number, the exact required count clears the error, and any other
            // length, too short or too long, shows the invalid message.
            when (s?.length) {
                0 -> {
                    updateErrorMessage(
                        R.color.error_security_passsowrd_red,
                        checkoutUtility.getString(R.string.enter_a_phone_number)
                    )
                }

                PaymentUtil.getMinPhoneDigitsByCountry(coreUserProfileHelper.countryCode()) -> {
                    updateErrorMessage(faThemeFactory.validInputLineColor(), "")
                }

                else -> {
                    updateErrorMessage(
                        R.color.error_security_passsowrd_red,
                        checkoutUtility.getString(R.string.please_enter_a_valid_phone_number)
                    )
                }

            }

            isValidTelephoneData.postValue(
                s?.isNotEmpty().orFalse() && s?.length == PaymentUtil.getMinPhoneDigitsByCountry(
                    coreUserProfileHelper.countryCode()
                )
            )
        }
    }

    private fun updateErrorMessage(color: Int, errorMessage: String) {
        editTextBottomLineBg.set(color)
        this.errorMessage.set(errorMessage)
    }

    /**
     * Only losing focus recolours the underline; gaining focus keeps the current colour, and the
     * error text is not touched here.
     */
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus)
            if (isInValidTelephone.get()) editTextBottomLineBg.set(R.color.error_security_passsowrd_red)
            else editTextBottomLineBg.set(R.color.medium_grey)
    }
}
