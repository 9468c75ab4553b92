/*
 * Builds navigation requests from one fragment toward five destinations. Three carry only an
 * action id. Two are small objects that hold an action id plus named arguments in a map. A caller
 * picks a static factory method, optionally chains setters, and passes the NavDirections result
 * on; the navigation library reads getActionId and getArguments from it. Argument values are
 * rejected when null, so the maps never store null, and equals, hashCode and toString all read
 * back through the getters.
 */
package com.welderel.checkout.payment.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welderel.checkout.R;

import core.mobile.payment.viewstate.CreateOrderResponseViewState;

import java.io.Serializable;
import java.util.HashMap;

public class CMRPuntosSplitFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private CMRPuntosSplitFragmentDirections() {
  }

  /**
   * Starts the confirmation action with its required order response; orderId stays unset until
   * setOrderId is called on the result.
   */
  @NonNull
  public static ActionCmrPuntosFragmentToPaymentConfirmationFragment actionCmrPuntosFragmentToPaymentConfirmationFragment(
      @NonNull CreateOrderResponseViewState orderResponse) {
    return new ActionCmrPuntosFragmentToPaymentConfirmationFragment(orderResponse);
  }

  @NonNull
  public static ActionCmrPuntosFragmentToPaymentTermsWebViewFragment actionCmrPuntosFragmentToPaymentTermsWebViewFragment(
      @NonNull String termsUrl) {
    return new ActionCmrPuntosFragmentToPaymentTermsWebViewFragment(termsUrl);
  }

  /**
   * Actions without arguments reuse ActionOnlyNavDirections, which carries an empty argument
   * Bundle and is identified by its action id alone.
   */
  @NonNull
  public static NavDirections actionCmrPuntosFragmentToPaymentLandingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_cmrPuntosFragment_to_paymentLandingFragment);
  }

  @NonNull
  public static NavDirections actionCmrPuntosFragmentToSaveExternalCreditFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_cmrPuntosFragment_to_saveExternalCreditFragment);
  }

  @NonNull
  public static NavDirections actionCmrPuntosFragmentToCmrCardListFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_cmrPuntosFragment_to_cmr_card_list_fragment);
  }

  public static class ActionCmrPuntosFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor and the setters write to it, and a
     * repeated setter call replaces the earlier value for that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCmrPuntosFragmentToPaymentConfirmationFragment(
        @NonNull CreateOrderResponseViewState orderResponse) {
      // Rejecting null here guarantees that the orderResponse key is present from construction on,
      // because setOrderResponse also refuses null.
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
    }

    /**
     * Returns this so it can be chained after the factory method; a null orderId throws instead of
     * clearing the entry, so once set, the key cannot be removed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCmrPuntosFragmentToPaymentConfirmationFragment setOrderId(
        @NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCmrPuntosFragmentToPaymentConfirmationFragment setOrderResponse(
        @NonNull CreateOrderResponseViewState orderResponse) {
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so edits to a returned Bundle never reach this
      // object, and later setter calls show up in the next call.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outBundle.putString("orderId", orderId);
      } else {
        // When setOrderId was never called, the Bundle still gets an orderId entry: the
        // four-character string "null", not a null reference.
        __outBundle.putString("orderId", "null");
      }
      if (arguments.containsKey("orderResponse")) {
        CreateOrderResponseViewState orderResponse = (CreateOrderResponseViewState) arguments.get("orderResponse");
        // The Bundle method is chosen by the declared class, not the runtime object. If
        // CreateOrderResponseViewState implements Parcelable, the value is stored as a Parcelable.
        // Otherwise, if it implements Serializable, it is stored as a Serializable. Otherwise the
        // call throws UnsupportedOperationException. A null value would take the first branch,
        // because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(CreateOrderResponseViewState.class) || orderResponse == null) {
          __outBundle.putParcelable("orderResponse", (Parcelable) Parcelable.class.cast(orderResponse));
        } else if (Serializable.class.isAssignableFrom(CreateOrderResponseViewState.class)) {
          __outBundle.putSerializable("orderResponse", (Serializable) Serializable.class.cast(orderResponse));
        } else {
          throw new UnsupportedOperationException(CreateOrderResponseViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_cmrPuntosFragment_to_paymentConfirmationFragment;
    }

    /**
     * Reads the map directly, so it returns null when setOrderId was never called, whereas
     * getArguments writes the string "null" for the same state.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreateOrderResponseViewState getOrderResponse() {
      return (CreateOrderResponseViewState) arguments.get("orderResponse");
    }

    /**
     * Matches only the same class with the same keys present, equal values by their own equals,
     * and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCmrPuntosFragmentToPaymentConfirmationFragment that = (ActionCmrPuntosFragmentToPaymentConfirmationFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
        return false;
      }
      if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the values with multiplier 31, using 0 for an absent value. Example: with no orderId,
     * response hash h and action id a, the result is 31*(31*(31*1+0)+h)+a = 29791+31h+a, which
     * wraps on int overflow. Objects that are equal under equals therefore get equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset orderId prints as null here, not as the "null" string that goes into the Bundle.
      return "ActionCmrPuntosFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", orderResponse=" + getOrderResponse()
          + "}";
    }
  }

  /**
   * Carries one required termsUrl argument, using the same map-backed pattern as the confirmation
   * action.
   */
  public static class ActionCmrPuntosFragmentToPaymentTermsWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCmrPuntosFragmentToPaymentTermsWebViewFragment(@NonNull String termsUrl) {
      // Because both this constructor and setTermsUrl reject null, the termsUrl key exists for the
      // object's whole life.
      if (termsUrl == null) {
        throw new IllegalArgumentException("Argument \"termsUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("termsUrl", termsUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCmrPuntosFragmentToPaymentTermsWebViewFragment setTermsUrl(
        @NonNull String termsUrl) {
      if (termsUrl == null) {
        throw new IllegalArgumentException("Argument \"termsUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("termsUrl", termsUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This test always passes, since the key is set at construction, so the Bundle always holds
      // the URL string and needs no fallback branch.
      if (arguments.containsKey("termsUrl")) {
        String termsUrl = (String) arguments.get("termsUrl");
        __outBundle.putString("termsUrl", termsUrl);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_cmrPuntosFragment_to_paymentTermsWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTermsUrl() {
      return (String) arguments.get("termsUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCmrPuntosFragmentToPaymentTermsWebViewFragment that = (ActionCmrPuntosFragmentToPaymentTermsWebViewFragment) object;
      if (arguments.containsKey("termsUrl") != that.arguments.containsKey("termsUrl")) {
        return false;
      }
      if (getTermsUrl() != null ? !getTermsUrl().equals(that.getTermsUrl()) : that.getTermsUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for termsUrl hash t and action id a, the result is 31*(31*1+t)+a = 961+31t+a.
      result = 31 * result + (getTermsUrl() != null ? getTermsUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCmrPuntosFragmentToPaymentTermsWebViewFragment(actionId=" + getActionId() + "){"
          + "termsUrl=" + getTermsUrl()
          + "}";
    }
  }
}
