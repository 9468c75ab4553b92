/*
 * Loads and edits a user profile through ProfileRepository, and passes results to the screen
 * through LiveData and navigator callbacks. The init block reads the base URL and the
 * phone-editable flag once. Both requests reuse that URL and build their headers from the
 * Experience they are given. Work runs on the io scheduler and results arrive on the main thread.
 * A load fills profileLiveData. A finished edit saves the edited names to shared preferences, then
 * signals editProfileLiveData. Failures log and re-enable the UI; a failed edit also publishes an
 * Error and may raise ciamErrorHandling. onCleared disposes the stored subscriptions.
 */
package com.welderel.checkout.cart.softlogin.usermigration.viewmodel

import androidx.lifecycle.MutableLiveData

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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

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

    /**
     * Both editUserProfile and profileList assign this, so it holds whichever subscription was
     * assigned last.
     */
    private var subscription: Disposable? = null
    /**
     * Holds every edit subscription so onCleared can clear them together.
     */
    private val editDisposables = CompositeDisposable()
    /**
     * After a successful edit this is set to an empty string; observers treat any emission as the
     * success signal.
     */
    var editProfileLiveData = MutableLiveData<String>()
    var errorUserProfileLiveData = MutableLiveData<Error>()
    /**
     * Becomes true only when an edit fails with HTTP status 401.
     */
    var ciamErrorHandling = MutableLiveData<Boolean>()
    /**
     * The init block overwrites this default from the profile config, and a null flag there gives
     * false.
     */
    var isPhoneNumberEditable = true
    var profileLiveData = MutableLiveData<UserProfile>()
    /**
     * Stays empty if getBaseUrl() returns null, and both requests then use that empty base.
     */
    private var profileBaseUrl = ""

    /**
     * The name save is chained with andThen, so it follows the remote edit, and each missing name
     * part is saved as an empty string.
     */
    fun editUserProfile(userProfileData: UserProfile?,experience:Experience) {
        subscription = profileRepository.editUserProfile(
            profileBaseUrl,
            userProfileData, headersHelper.getHeaders(experience)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(checkoutSharedPrefsHelper.saveEditedUserNames(
                userProfileData?.userName?.firstName ?: "",userProfileData?.userName?.lastName1 ?: "",userProfileData?.userName?.lastName2 ?: ""))
            .subscribe({
                // The empty string carries no data; it only marks completion.
                editProfileLiveData.value = ""
            }
                , {
                    it.printStackTrace()
                    checkoutLoggerHelper.e(
                        "", "edit_profile_api_error : " + CatalystErrorUtil.getError(
                            it
                        )?.message
                    )
                    getNavigator()?.RetryEnableUI()
                    // This is published after RetryEnableUI, so the screen is usable again when it
                    // shows the error.
                    errorUserProfileLiveData.value = CatalystErrorUtil.getError(it)
                    // Only errors of type HttpException are sent to analytics, with their status code. Any
                    // other failure only updates the logs and the LiveData.
                    if(it is HttpException){
                        checkoutAnalyticsHelper.errorMyAccountAnalytics(
                            coreUserProfileHelper,"MYACCOUNT_PUT_UPDATE_PROFILE",it.code(),
                            CatalystErrorUtil.getError(
                                it
                            ))
                        // Unauthorized: let the screen handle the CIAM session error
                        if((it).code()==401)
                        {
                            ciamErrorHandling.value=true
                        }
                    }

                }).also { editDisposables.add(it) }
    }


    /**
     * Every property above is initialized before this block runs, so the values set here replace
     * those defaults before any method is called.
     */
    init {
        val checkoutProfileDataFlag =
            checkoutFirebaseHelper.profileConfigData()
        profileBaseUrl = getBaseUrl() ?: ""
        isPhoneNumberEditable = (checkoutProfileDataFlag.isPhoneNumberEditable) ?: false
    }

    /**
     * doOnSubscribe stores the disposable as soon as the chain subscribes, and the value returned
     * by subscribe then replaces it; this subscription is not added to editDisposables.
     */
    fun profileList(experience:Experience) {
        subscription = profileRepository.getUserProfile(
            profileBaseUrl,
            headersHelper.getHeaders(experience)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                subscription = disposable
            }
            .subscribe({
                // Success also resets the api error flag inherited from BaseViewModel.
                profileLiveData.value = it
                isApiError().set(false);
                checkoutLoggerHelper.d("getRealTimeData", "get result $it")
            },
                {
                    // A failed load updates no LiveData; it only logs, dismisses the progress
                    // dialog and re-enables the UI.
                    checkoutLoggerHelper.e("", "profile_api_error : " + it.message)
                    getNavigator()?.dismissProgressDialog()
                    it.printStackTrace()
                    getNavigator()?.RetryEnableUI()
                })
    }

    /**
     * Edit subscriptions are cleared first, then the last stored subscription is disposed, then
     * the base cleanup runs.
     */
    override fun onCleared() {
        editDisposables.clear()
        subscription?.dispose()
        super.onCleared()
    }

}
