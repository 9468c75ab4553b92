/*
 * Declares the analytics calls for session errors, account errors, password-reset success and
 * region changes, with implementations given the user profile helper and the error details to
 * report.
 */
package com.welderel.checkout.base.helper

import com.welderel.base.datamodels.zone.RegionCommuna

import core.mobile.common.ErrorBody
import core.mobile.session.common.CoreUserProfileHelper

interface CheckoutCiamAnalyticsHelper {
    fun getFor(
        className: String
    ): String

    /**
     * When callers leave them out, httpCode defaults to -1 and errorBody to an empty list.
     */
    fun errorCiamSessionAnalytics(
        coreUserProfileHelper: CoreUserProfileHelper,
        endpoint: String?,
        httpCode: Int? = -1,
        errorBody: List<ErrorBody>? = emptyList()
    )

    /**
     * Unlike the session variant, errorBody has no default, so callers must pass it even when it
     * is null.
     */
    fun errorMyAccountAnalytics(
        coreUserProfileHelper: CoreUserProfileHelper,
        endpoint: String?,
        httpCode: Int? = -1,
        errorBody: com.welderel.base.datamodels.address.Error?
    )

    fun sessionResetPasswordSuccessAnalytics(
        coreUserProfileHelper: CoreUserProfileHelper
    )

    fun geofinderChangedEvent(
        pageName: String,
        lastRegionCommuna: RegionCommuna,
        newRegionCommuna: RegionCommuna,
        lastChangeEnMiSection: Boolean,
        newChangeEnMiSection: Boolean
    )
}
