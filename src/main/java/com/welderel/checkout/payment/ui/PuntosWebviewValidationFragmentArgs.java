/*
 * Holds the navigation argument validationUrl in a private map and converts it between a Bundle, a
 * SavedStateHandle and this args object. fromBundle and fromSavedStateHandle reject a key that is
 * present but null, and store the string "null" when the key is missing. toBundle and
 * toSavedStateHandle write the value back under the same key. Builder starts from a copy of an
 * existing map or from an empty one, and build copies the map again.
 */
package com.welderel.checkout.payment.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PuntosWebviewValidationFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "validationUrl" is ever put in it, always with a String
     * value.
     */
    private final HashMap arguments = new HashMap();

    private PuntosWebviewValidationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PuntosWebviewValidationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PuntosWebviewValidationFragmentArgs __result = new PuntosWebviewValidationFragmentArgs();
        // Sets this class's loader on the bundle before any read, so unparcelling its contents can
        // resolve the app's classes.
        bundle.setClassLoader(PuntosWebviewValidationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("validationUrl")) {
            String validationUrl;
            // Bundle.getString also returns null when the stored value is not a String, so a
            // wrongly typed value throws the same exception as an explicit null.
            validationUrl = bundle.getString("validationUrl");
            if (validationUrl == null) {
                throw new IllegalArgumentException("Argument \"validationUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("validationUrl", validationUrl);
        } else {
            // A missing key gives the string "null", not a null reference, so getValidationUrl on
            // these args returns "null".
            __result.arguments.put("validationUrl", "null");
        }
        return __result;
    }

    @NonNull
    public static PuntosWebviewValidationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        PuntosWebviewValidationFragmentArgs __result = new PuntosWebviewValidationFragmentArgs();
        if (savedStateHandle.contains("validationUrl")) {
            String validationUrl;
            // The generic get is assigned to a String, so a stored value of another type fails
            // here with ClassCastException rather than with the IllegalArgumentException below.
            validationUrl = savedStateHandle.get("validationUrl");
            if (validationUrl == null) {
                throw new IllegalArgumentException("Argument \"validationUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("validationUrl", validationUrl);
        } else {
            __result.arguments.put("validationUrl", "null");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getValidationUrl() {
        return (String)arguments.get("validationUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("validationUrl")) {
            String validationUrl = (String) arguments.get("validationUrl");
            __result.putString("validationUrl", validationUrl);
        } else {
            // Reached only when the map lacks the key, as with args built from an empty Builder;
            // the key is then written as the string "null".
            __result.putString("validationUrl", "null");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("validationUrl")) {
            String validationUrl = (String) arguments.get("validationUrl");
            __result.set("validationUrl", validationUrl);
        } else {
            __result.set("validationUrl", "null");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PuntosWebviewValidationFragmentArgs that = (PuntosWebviewValidationFragmentArgs) object;
        // Key presence is compared first, so args holding the string "null" are not equal to args
        // with no key at all.
        if (arguments.containsKey("validationUrl") != that.arguments.containsKey("validationUrl")) {
            return false;
        }
        if (getValidationUrl() != null ? !getValidationUrl().equals(that.getValidationUrl()) : that.getValidationUrl() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1, an absent value hashes to 31 and a value with hash h gives 31
        // + h. Equal objects share the value and so the hash.
        result = 31 * result + (getValidationUrl() != null ? getValidationUrl().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "PuntosWebviewValidationFragmentArgs{"
            + "validationUrl=" + getValidationUrl()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PuntosWebviewValidationFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setters on the builder
            // leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public PuntosWebviewValidationFragmentArgs build() {
            // The private constructor copies the map again, so later setValidationUrl calls on
            // this builder do not change args already built.
            PuntosWebviewValidationFragmentArgs result = new PuntosWebviewValidationFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setValidationUrl(@NonNull String validationUrl) {
            // The null check is needed because @NonNull is not enforced at runtime.
            if (validationUrl == null) {
                throw new IllegalArgumentException("Argument \"validationUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("validationUrl", validationUrl);
            return this;
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public String getValidationUrl() {
            return (String) arguments.get("validationUrl");
        }
    }

    @SuppressWarnings("unchecked")
    private PuntosWebviewValidationFragmentArgs(HashMap args) {
        this.arguments.putAll(args);
    }

}
