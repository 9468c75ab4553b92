/*
 * A phone-number input that inflates a data-bound layout, injects its dependencies and hands
 * validation to a lazily built TelephoneEditTextViewModel. The profile's country code sets the
 * calling-code label and the digit limit. Callers read the typed number and a LiveData validity
 * flag, can prefill a number and can set the malformed-number flag.
 */
package com.welderel.checkout.base.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.base.utils.maxLength
import com.welderel.checkout.databinding.ViewTelephoneEditTextCcBinding
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.uidesignsystem.theme.FaThemeFactory
import core.mobile.session.common.CoreUserProfileHelper
import javax.inject.Inject

class TelephoneEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ComponentDI by ComponentDIImpl(context) {

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var faThemeFactory: FaThemeFactory

    // Declared before init so the lazy delegate exists when the binding needs it
    private val viewModel: TelephoneEditTextViewModel by lazy {
        TelephoneEditTextViewModel(
            coreUserProfileHelper,
            checkoutUtility,
            faThemeFactory
        )
    }

    init {
        // Must run first, because the lazy view model and the country lookups below read the
        // injected lateinit fields, which throw if read before injection.
        inject(this)
        val binding: ViewTelephoneEditTextCcBinding = ViewTelephoneEditTextCcBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        binding.viewModel = viewModel
        binding.txtVwCallingCode.setText(
            PaymentUtil.getCellCodeByCountry(
                coreUserProfileHelper.countryCode()
            )
        )
        // Uses the same per-country digit count that the view model treats as the only valid
        // length.
        maxLength(
            binding.edtTxtTelephone,
            PaymentUtil.getMinPhoneDigitsByCountry(
                coreUserProfileHelper.countryCode()
            )
        )
        binding.edtTxtTelephone.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Flushes the binding now so the first frame shows the view model's state.
        binding.executePendingBindings()
    }

    public fun getTelephoneNumber(): String {
        // The observable starts null, so an empty string is returned until something is typed or
        // preset.
        return viewModel.telephoneNumber.get() ?: ""
    }

    fun isValidTelephoneData(): MutableLiveData<Boolean> = viewModel.isValidTelephoneData

    fun presetTelephone(telephone: String) {
        // Blank presets are ignored so they don't overwrite typed text.
        if (telephone.isNotBlank()) {
            viewModel.telephoneNumber.set(telephone)
        }
    }
    public fun enabled(isMalformed: Boolean) {
        viewModel.isMalformedPhoneNumber.set(isMalformed)
    }


}
