/*
 * Binds the account-registration row of the order confirmation list, with a password field, a
 * consent list and a create button. The consent list is captured from the first bound view state
 * and then mutated in place as switches change, so the user's choices survive rebinds. Each
 * keystroke re-validates the password through the CIAM repository, recolors the rule hints and
 * recomputes whether the button is enabled. A click validates again and runs local checks against
 * the user's names, email and id. It then either forwards the registration with the current
 * consents or shows the error and disables the button.
 */
package com.welderel.checkout.ocp.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.welderel.checkout.R
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView
import com.welderel.checkout.databinding.RowOrderConfirmationAccountRegistrationCcBinding
import com.welderel.checkout.ocp.navigation.OrderConfirmationNavigator
import core.mobile.config.CoreRepositoryProvider
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState
import core.mobile.session.api.CoreCiamRepository
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.session.viewstate.CiamPasswordValidationState

class OrderConfirmationViewRegistrationViewHolder(
    private val layoutBinding: RowOrderConfirmationAccountRegistrationCcBinding,
    private val context: Context,
    private val listener: OrderConfirmationNavigator,
    private val consentListener: ConsentView.ConsentClickListener?,
    private val checkoutUtility: CheckoutUtility
) : OrderConfirmationViewHolder(layoutBinding.root) {

    private val coreCiamRepo: CoreCiamRepository = CoreRepositoryProvider().getCoreCiamRepository()
    /**
     * Assigned only on the first bind and reused after that, because its items' switch flags are
     * changed directly as the user toggles consents.
     */
    private lateinit var consentData: List<CatalystConsentTemplateViewState>

    /**
     * Latest password text, written by the watcher; stays empty until the user types.
     */
    private var password = ""

    /**
     * Result of the last repository validation; while it is null, isValidPassword fails and the
     * button stays disabled.
     */
    private var validationStatePassword: CiamPasswordValidationState? = null

    /**
     * Kept so the next bind can remove the earlier watcher first; without that, a recycled holder
     * would stack watchers, each still holding an older view state.
     */
    private var passwordWatcher: TextWatcher? = null
    private fun enableRegisterBtn(catalystConsentTemplateViewState: List<CatalystConsentTemplateViewState>) {
        layoutBinding.btnCreate.isEnabled = isValidPassword(
            validationStatePassword, password
        ) && isAllMandatoryConsentsEnabled(catalystConsentTemplateViewState)
    }

    private fun isAllMandatoryConsentsEnabled(catalystConsentTemplateViewState: List<CatalystConsentTemplateViewState>): Boolean {
        // A consent fails only when it is mandatory and switched off; an empty list passes, so
        // then only the password decides.
        return catalystConsentTemplateViewState.all { consentViewState ->
            !(((consentViewState.isMandatory) && !consentViewState.isSwitchEnabled))
        }
    }

    /**
     * Needs a non-null state with all four flags true, and no space in the raw text, since the
     * space rule is checked here and not read from the state.
     */
    private fun isValidPassword(
        validationStatePassword: CiamPasswordValidationState?,
        password: String
    ): Boolean =
        validationStatePassword != null && validationStatePassword.containsNumber &&
                validationStatePassword.containsUppercase &&
                validationStatePassword.containsLowercase &&
                validationStatePassword.containsMinimumDigits &&
                !password.contains(" ")


    /**
     * Returns the first matching error message, or an empty string when no rule matches, and
     * callers treat empty as valid; the weak-password check runs first, so it wins over the name
     * checks.
     */
    private fun passwordValidation(
        password: String,
        registrationViewState: FAOrderConformationViewRegistrationViewState
    ): String {
        return if (this.checkoutUtility.isWeakPassword(password)) {
            context.getString(R.string.insecure_password)
        } else if (password.equals(registrationViewState.firstName, ignoreCase = true)) {
            context.getString(R.string.password_firstname_error)
        } else if (password.equals(
                registrationViewState.firstName + registrationViewState.lastName1,
                ignoreCase = true
            )
        ) {
            context.getString(R.string.password_firstname_error)
        } else if (password.equals(
                registrationViewState.lastName1 + registrationViewState.firstName,
                ignoreCase = true
            )
        ) {
            context.getString(R.string.password_firstname_error)
        } else if (password.equals(registrationViewState.email, ignoreCase = true)) {
            context.getString(R.string.password_email_same_error)
        } else if (password.equals(registrationViewState.email.substringBefore('@'), true)) {
            context.getString(R.string.password_email_same_error)
        } else if (password == registrationViewState.id) {
            context.getString(R.string.password_document_error)
        } else {
            ""
        }
    }

    private fun updateConsentListState(consentViewState: CatalystConsentTemplateViewState, isChecked : Boolean) {
        // Every entry with the same template id is updated, so duplicates of one template stay in
        // step.
        if(this.consentData.isNotEmpty()){
            val sameConsent = this.consentData.filter {
                it.templateId == consentViewState.templateId
            }
            for (item in sameConsent) {
                item.isSwitchEnabled = isChecked
            }
        }
        // Runs even when the list is empty, so the button still follows the password state.
        enableRegisterBtn(consentData)
    }

    override fun bind(viewState: FAOrderConfirmationComponentViewState) {
        val registrationViewState = viewState as FAOrderConformationViewRegistrationViewState

        // The lateinit guard keeps the first list, so later binds don't overwrite toggled consents
        // with fresh data.
        if(!::consentData.isInitialized){
            consentData = registrationViewState.catalystConsentTemplateViewState
        }


        layoutBinding.consentViewOC.setData(consentData, checkoutUtility)
        enableRegisterBtn(consentData)


        layoutBinding.btnCreate.setOnClickListener {
            // An empty field makes the click do nothing, and no error is shown.
            if (layoutBinding.etPasswordCiam.text.toString().isNotEmpty()) {
                // Re-validates from the field's current text rather than the cached password
                // field.
                validationStatePassword = coreCiamRepo.validatePassword(
                    registrationViewState.email, layoutBinding.etPasswordCiam.text.toString()
                )
                if (passwordValidation(
                        layoutBinding.etPasswordCiam.text.toString(), registrationViewState
                    ).isEmpty()
                ) {
                    // Registration proceeds only when the repository returned a state, and it
                    // sends a copy of the view state that carries the mutated consent list.
                    validationStatePassword?.let { it1 ->
                        listener.onRegistrationButtonClick(
                            registrationViewState.copy(catalystConsentTemplateViewState = consentData),
                            layoutBinding.etPasswordCiam.text.toString(),
                            it1
                        )
                    }
                } else {
                    // The validation is run a second time here only to get the message text for
                    // the layout.
                    layoutBinding.tlPassword.error = passwordValidation(
                        layoutBinding.etPasswordCiam.text.toString(), registrationViewState
                    )
                    // The button stays disabled until the next keystroke, when the watcher
                    // recomputes it.
                    layoutBinding.btnCreate.isEnabled = false
                }
            }

        }

        consentListener?.let { layoutBinding.consentViewOC.setListener(it) }

        // Each switch change first updates consentData and the button state, then goes on to the
        // outer listener; link clicks are only forwarded.
        layoutBinding.consentViewOC.setListener(object : ConsentView.ConsentClickListener {
            override fun consentOptionClick(
                consentViewState: CatalystConsentTemplateViewState,
                isChecked: Boolean
            ) {
                updateConsentListState(consentViewState, isChecked)
                consentListener?.consentOptionClick(consentViewState, isChecked)
            }

            override fun consentOptionLinkClick(
                consentViewState: CatalystConsentTemplateViewState
            ) {
                consentListener?.consentOptionLinkClick(consentViewState)
            }
        })

        // Removes the watcher from the previous bind before adding a new one bound to this view
        // state.
        passwordWatcher?.let { layoutBinding.etPasswordCiam.removeTextChangedListener(it) }
        layoutBinding.etPasswordCiam.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Null text is treated as an empty password.
                password = s?.toString() ?: ""
                validationStatePassword = coreCiamRepo.validatePassword(registrationViewState.email, password)
                validationStatePassword?.let {
                    setColorForValidPassword(it, password)
                }
                // Typing clears any error left by a failed click.
                layoutBinding.tlPassword.error = null
                enableRegisterBtn(consentData)
            }
        }.also { passwordWatcher = it })

    }

    /**
     * Colors five hint labels with the valid or the error color, one label per rule that
     * isValidPassword checks, including the no-space rule read from the raw text.
     */
    fun setColorForValidPassword(validationStatePassword: CiamPasswordValidationState, text: String) {
        if (validationStatePassword.containsNumber) {
            layoutBinding.txtOneNumber.setTextColor(
                ContextCompat.getColor(context, R.color.password_valid)
            )
        } else {
            layoutBinding.txtOneNumber.setTextColor(
                ContextCompat.getColor(context, R.color.error_security_passsowrd_red)
            )
        }
        if (validationStatePassword.containsUppercase) {
            layoutBinding.txtOneUppercase.setTextColor(
                ContextCompat.getColor(context, R.color.password_valid)
            )
        } else {
            layoutBinding.txtOneUppercase.setTextColor(
                ContextCompat.getColor(context, R.color.error_security_passsowrd_red)
            )
        }

        if (validationStatePassword.containsLowercase) {
            layoutBinding.txtOneLowercase.setTextColor(
                ContextCompat.getColor(context, R.color.password_valid)
            )
        } else {
            layoutBinding.txtOneLowercase.setTextColor(
                ContextCompat.getColor(context, R.color.error_security_passsowrd_red)
            )
        }

        if (validationStatePassword.containsMinimumDigits) {
            layoutBinding.txtMin8Char.setTextColor(
                ContextCompat.getColor(context, R.color.password_valid)
            )
        } else {
            layoutBinding.txtMin8Char.setTextColor(
                ContextCompat.getColor(context, R.color.error_security_passsowrd_red)
            )
        }
        if (!text.contains(" ")) {
            layoutBinding.txtNoSpace.setTextColor(
                ContextCompat.getColor(context, R.color.password_valid)
            )
        } else {
            layoutBinding.txtNoSpace.setTextColor(
                ContextCompat.getColor(context, R.color.error_security_passsowrd_red)
            )
        }


    }

}
