/*
 * Binds the login row for an existing account on the order confirmation screen. It shows the
 * email, sends login and reset-password clicks to the navigator, and clears the password error as
 * the user types. When the view state flags a failed login, the credential error is shown.
 */
package com.welderel.checkout.ocp.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.welderel.checkout.R
import com.welderel.checkout.databinding.RowOrderConfirmationUserLoginCcBinding
import com.welderel.checkout.ocp.navigation.OrderConfirmationNavigator
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConfirmationUserLoginViewState

class OrderConfirmationViewUserLoginViewHolder(
    private val layoutBinding: RowOrderConfirmationUserLoginCcBinding,
    private val context: Context,
    private val listener: OrderConfirmationNavigator,
    private val isLoginPasswordError: Boolean
) : OrderConfirmationViewHolder(layoutBinding.root) {

    private fun onClickListener(loginViewState: FAOrderConfirmationUserLoginViewState) {

        // An empty password shows a prompt instead of calling the navigator; the email always
        // comes from the bound view state.
        layoutBinding.buttonLogin.setOnClickListener {
            if (layoutBinding.etPasswordCiam.text.toString().isNotEmpty()) {
                listener.onLoginButtonClick(
                    loginViewState.email, layoutBinding.etPasswordCiam.text.toString()
                )
            } else {
                layoutBinding.tlPassword.error =
                    context.getString(R.string.enter_password_session)
            }
        }

        layoutBinding.tvRestorePassword.setOnClickListener {
            listener.navigateResetPassword(
                loginViewState.email
            )
        }
    }

    /**
     * Kept so each bind removes the previous watcher, leaving one watcher on a recycled holder.
     */
    private var passwordWatcher: TextWatcher? = null

    private fun textOnChangeListener() {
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
                // Any edit clears the error, including the login-error message set in bind.
                layoutBinding.tlPassword.error = null
            }
        }.also { passwordWatcher = it })
    }

    override fun bind(viewState: FAOrderConfirmationComponentViewState) {
        val loginViewState = viewState as FAOrderConfirmationUserLoginViewState
        layoutBinding.emailAddress = loginViewState.email
        onClickListener(loginViewState)
        textOnChangeListener()

        // Set last in bind, so the message stays until the user next edits the field.
        if (loginViewState.isLoginError) {
            layoutBinding.tlPassword.error =
                context.getString(R.string.session_login_invalid_crendential_error_text)
        }
    }

}
