/*
 * Checks a runtime permission through ContextCompat when the linked support library offers a
 * method for it, and otherwise reports the permission as granted. The result of the reflective
 * lookup is cached, so later calls skip reflection.
 */
package com.dortaro.moca.utils.reflection;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dortaro.moca.utils.logger.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MOCACompat {

    public static class MOCAContextCompat {

        /**
         * Starts as UNKNOWN; the first call sets it to KITKAT or MARSHMALLOW, and it is never
         * reset.
         */
        private static MinAppCompatVersion appCompatRevision = MinAppCompatVersion.UNKNOWN;
        public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
            if(appCompatRevision == MinAppCompatVersion.KITKAT) //we already know revision
                return PackageManager.PERMISSION_GRANTED;
            else if(appCompatRevision == MinAppCompatVersion.MARSHMALLOW) {
                return ContextCompat.checkSelfPermission(context, permission);
            } else {
                //find out the appcompat version if possible
                try {
                    // Looks up a method named a taking (Context, String); if it exists, later
                    // calls are marked as MARSHMALLOW.
                    Method m = ContextCompat.class.getMethod("a", Context.class, String.class);
                    appCompatRevision = MinAppCompatVersion.MARSHMALLOW;
                    return (int) m.invoke(null, context, permission);
                } catch (NoSuchMethodException ex) {
                    // Without that method the library is treated as KITKAT, and every permission,
                    // now and later, is reported granted.
                    appCompatRevision = MinAppCompatVersion.KITKAT;
                    return PackageManager.PERMISSION_GRANTED;
                } catch (InvocationTargetException ex) {
                    // If the invoked method throws or cannot be accessed, the permission is
                    // reported denied, while the cached revision stays MARSHMALLOW.
                    MLog.e("Cannot check permission %s: %s", permission, ex.getMessage());
                    return PackageManager.PERMISSION_DENIED;
                } catch (IllegalAccessException ex) {
                    MLog.e("Cannot check permissions for this app, %s", ex.getMessage());
                    return PackageManager.PERMISSION_DENIED;
                }
            }
        }

    }

    enum MinAppCompatVersion {
        KITKAT,
        MARSHMALLOW,
        UNKNOWN
    }

}
