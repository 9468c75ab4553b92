package com.welderel.checkout.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** The base of the FA checkout's view models: the error states the screens' layouts show. */
open class BaseViewModel : ViewModel() {

    /** The last request failed on the server's side. */
    val isApiError = ObservableBoolean(false)

    /** The last request could not reach the server. */
    val isNetworkError = ObservableBoolean(false)
}
