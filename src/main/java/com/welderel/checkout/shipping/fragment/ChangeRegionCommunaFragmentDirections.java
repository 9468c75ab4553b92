/*
 * Exposes navigation actions for the change-region fragment by forwarding to
 * ShippingNavGraphCcDirections and returning its action types unchanged. Each static method passes
 * its arguments straight through, so the action objects and their arguments are whatever the
 * graph-level class builds.
 */
package com.welderel.checkout.shipping.fragment;

import androidx.annotation.NonNull;

import com.welderel.base.datamodels.address.myaccount.SaveAddressRequest;
import com.welderel.checkout.ShippingNavGraphCcDirections;

import core.mobile.address.model.ui.DeliveryAddress;
import core.mobile.shipping.model.DeliveryMethodViewState;
import core.mobile.shipping.model.ShippingProductViewState;

public class ChangeRegionCommunaFragmentDirections {

	/**
	 * Private, so the class serves only as a holder of static methods and cannot be instantiated.
	 */
	private ChangeRegionCommunaFragmentDirections() {}

	@NonNull
	public static ShippingNavGraphCcDirections.ActionShippingHomeFragmentToShippingAddressMapFragment actionShippingHomeFragmentToShippingAddressMapFragment(@NonNull SaveAddressRequest request) {
		return ShippingNavGraphCcDirections.actionShippingHomeFragmentToShippingAddressMapFragment(request);
	}

	@NonNull
	public static ShippingNavGraphCcDirections.ActionShippingHomeFragmentToSpecialIntangiblesDetailsFragment actionShippingHomeFragmentToSpecialIntangiblesDetailsFragment(@NonNull DeliveryMethodViewState deliveryMethodViewState, DeliveryAddress address) {
		return ShippingNavGraphCcDirections.actionShippingHomeFragmentToSpecialIntangiblesDetailsFragment(deliveryMethodViewState, address);
	}

	@NonNull
	public static ShippingNavGraphCcDirections.ActionShippingHomeFragmentToSpecialProductDonateFragment actionShippingHomeFragmentToSpecialProductDonateFragment(@NonNull DeliveryMethodViewState deliveryMethodViewState, DeliveryAddress address, @NonNull ShippingProductViewState productViewState) {
		return ShippingNavGraphCcDirections.actionShippingHomeFragmentToSpecialProductDonateFragment(deliveryMethodViewState, address, productViewState);
	}
}
