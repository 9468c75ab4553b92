/*
 * Answers whether Google Play Services and the optional GCM and fused-location libraries can be
 * used. Each dependency check first asks Play Services for its status. It then probes the library
 * classes once and caches the answer in a static Boolean, which is reset to null whenever Play
 * Services is unavailable so that a later call probes again.
 */
package com.dortaro.moca.utils;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.dortaro.moca.utils.logger.MLog;

public final class PlayServicesUtils {
    /**
     * Tri-state caches: null means not yet probed or reset after Play Services failed; otherwise
     * they hold the last probe result.
     */
    private static Boolean isGCMAvailable = null;
    private static Boolean isFusedLocationDependencyAvailable = null;

    /**
     * Returns the raw status code from Play Services and, unlike isGPSSAvailable, catches no
     * errors.
     */
    public static int getPlayServicesStatus(Context appContext) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        return googleApiAvailability.isGooglePlayServicesAvailable(appContext);
    }

    public static boolean isGPSSAvailable(Context appContext) {
        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            if (googleApiAvailability == null) {
                return false;
            }
            int gpsStatus = googleApiAvailability.isGooglePlayServicesAvailable(appContext);
            // Only a status equal to SUCCESS (0) counts; any other code, such as 2 for an update
            // required, yields false.
            return gpsStatus == GPSS_API_STATUS.SUCCESS.getValue();
        } catch (Exception e) {
            // Any exception raised during the check is logged and treated as unavailable.
            MLog.e("Google Play Services availability checking failed: " + e.getMessage());
        }
        return false;
    }

    public static boolean isGCMDependencyAvailable(Context appContext) {
        // Play Services is checked on every call; a failure clears the cached answer so later calls
        // probe again once the check passes.
        if (!isGPSSAvailable(appContext)) {
            isGCMAvailable = null;
            return false;
        }
        // A cached answer, true or false, is returned without probing the classes again.
        if (null != isGCMAvailable) {
            return isGCMAvailable;
        }
        try {
            // Both GCM classes must load; if either is missing, false is cached.
            Class.forName("com.google.android.gms.gcm.GoogleCloudMessaging");
            Class.forName("com.google.android.gms.gcm.GcmReceiver");
            isGCMAvailable = true;
        } catch (ClassNotFoundException ex) {
            isGCMAvailable = false;
        }
        return isGCMAvailable;

    }

    /**
     * Uses the same check, cache and reset steps as isGCMDependencyAvailable.
     */
    public static boolean isFusedLocationDependencyAvailable(Context appContext) {
        if (!isGPSSAvailable(appContext)) {
            isFusedLocationDependencyAvailable = null;
            return false;
        }
        if (null != isFusedLocationDependencyAvailable) {
            return isFusedLocationDependencyAvailable;
        }

        try {
            // touching the fused location API fails when the location library is missing
            Api<Api.ApiOptions.NoOptions> fusedApi = LocationServices.API;
            isFusedLocationDependencyAvailable = true;
        } catch (NoClassDefFoundError ex) {
            isFusedLocationDependencyAvailable = false;
        }
        return isFusedLocationDependencyAvailable;
    }

    /**
     * Named Play Services status codes; the availability check compares only against SUCCESS.
     */
    private static enum GPSS_API_STATUS {
        API_UNAVAILABLE(16),
        CANCELED(13),
        DEVELOPER_ERROR(10),
        DRIVE_EXTERNAL_STORAGE_REQUIRED(1500),
        INTERNAL_ERROR(8),
        INTERRUPTED(15),
        INVALID_ACCOUNT(5),
        LICENSE_CHECK_FAILED(11),
        NETWORK_ERROR(7),
        RESOLUTION_REQUIRED(6),
        RESTRICTED_PROFILE(20),
        SERVICE_DISABLED(3),
        SERVICE_INVALID(9),
        SERVICE_MISSING(1),
        SERVICE_MISSING_PERMISSION(19),
        SERVICE_UPDATING(18),
        SERVICE_VERSION_UPDATE_REQUIRED(2),
        SIGN_IN_FAILED(17),
        SIGN_IN_REQUIRED(4),
        SUCCESS(0),
        TIMEOUT(14);

        private final int value;

        private GPSS_API_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
