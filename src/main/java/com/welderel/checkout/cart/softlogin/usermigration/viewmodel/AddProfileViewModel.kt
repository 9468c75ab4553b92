package com.welderel.checkout.cart.softlogin.usermigration.viewmodel

import androidx.lifecycle.c0

import com.welderel.base.datamodels.address.Error
import com.welderel.base.utils.headers.Experience
import com.welderel.base.utils.headers.HeadersHelper
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutBaseUrlUtilHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.cart.softlogin.usermigration.AddProfileNavigator
import com.welderel.checkout.cart.softlogin.usermigration.CatalystErrorUtil

import core.mobile.profile.api.ProfileRepository
import core.mobile.profile.model.UserProfile
import core.mobile.session.common.CoreUserProfileHelper

import io.reactivex.android.schedulers.a as AndroidSchedulers
import io.reactivex.schedulers.a
import io.reactivex.disposables.c

import retrofit2.j

class AddProfileViewModel(
    private val coreUserProfileHelper: CoreUserProfileHelper,
    checkoutFirebaseHelper: CheckoutFirebaseHelper,
    private val checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper,
    private val profileRepository: ProfileRepository,
    private val checkoutLoggerHelper: CheckoutLoggerHelper,
    private val checkoutAnalyticsHelper: CheckoutAnalyticsHelper,
    checkoutBaseUrlUtilHelper: CheckoutBaseUrlUtilHelper,
    private val headersHelper: HeadersHelper
) : BaseViewModel<AddProfileNavigator>(checkoutSharedPrefsHelper, checkoutBaseUrlUtilHelper) {

    private var subscription: c? = null
    var editProfileLiveData = c0<String>()
    var errorUserProfileLiveData = c0<Error>()
    var ciamErrorHandling = c0<Boolean>()
    var isPhoneNumberEditable = true
    var profileLiveData = c0<UserProfile>()
    /**
     * Declared above init, so it is still empty until init assigns the resolved base URL.
     */
    private var profileBaseUrl = ""

    fun editUserProfile(userProfileData: UserProfile?,experience:Experience) {
        // saveEditedUserNames runs as an argument while the chain is built, so it runs before the
        // request finishes, whatever the outcome. Missing name parts are saved as empty strings.
        subscription = profileRepository.editUserProfile(
            profileBaseUrl,
            userProfileData, headersHelper.getHeaders(experience)
        )
            .s(a.c())
            .l(AndroidSchedulers.a())
            .g(checkoutSharedPrefsHelper.saveEditedUserNames(
                userProfileData?.userName?.firstName ?: "",userProfileData?.userName?.lastName1 ?: "",userProfileData?.userName?.lastName2 ?: ""))
            .q({
                // Success is signalled with an empty string, so observers should react to the
                // emission and not read its content.
                editProfileLiveData.value = ""
            }
                , {
                    it.printStackTrace()
                    checkoutLoggerHelper.e(
                        "", "edit_profile_api_error : " + CatalystErrorUtil.getError(
                            it
                        )?.message
                    )
                    // Re-enables the UI before publishing the error, and is skipped when no
                    // navigator is attached.
                    getNavigator()?.RetryEnableUI()
                    errorUserProfileLiveData.value = CatalystErrorUtil.getError(it)
                    // Only errors of type j are sent to analytics, with their status code. Any
                    // other failure only updates the logs and the LiveData.
                    if(it is j){
                        checkoutAnalyticsHelper.errorMyAccountAnalytics(
                            coreUserProfileHelper,"MYACCOUNT_PUT_UPDATE_PROFILE",it.a(),
                            CatalystErrorUtil.getError(
                                it
                            ))
                        // Unauthorized: let the screen handle the CIAM session error
                        if((it).a()==401)
                        {
                            ciamErrorHandling.value=true
                        }
                    }

                })
    }


    init {
        val checkoutProfileDataFlag =
            checkoutFirebaseHelper.profileConfigData()
        // A null base URL becomes an empty string, which both requests then use.
        profileBaseUrl = getBaseUrl() ?: ""
        // A missing flag means the phone number is not editable.
        isPhoneNumberEditable = (checkoutProfileDataFlag.isPhoneNumberEditable) ?: false
    }

    fun profileList(experience:Experience) {
        subscription = profileRepository.getUserProfile(
            profileBaseUrl,
            headersHelper.getHeaders(experience)
        )
            .U(a.c())
            .G(AndroidSchedulers.a())
            .r { disposable ->
                subscription = disposable
            }
            .R({
                profileLiveData.value = it
                isApiError().b(false);
                checkoutLoggerHelper.d("getRealTimeData", "get result $it")
            },
                {
                    checkoutLoggerHelper.e("", "profile_api_error : " + it.message)
                    // Only a failed profile fetch dismisses the progress dialog. A failed edit
                    // does not.
                    getNavigator()?.dismissProgressDialog()
                    it.printStackTrace()
                    getNavigator()?.RetryEnableUI()
                })
    }

}
