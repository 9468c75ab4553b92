/*
 * Abstract binding for layout_seller_delivery_number_cc. It exposes the green icon and the
 * seller-and-delivery-number text view as final fields, which the subclass constructor sets once.
 * inflate builds the view tree and the binding together from the layout, while bind attaches a
 * binding to a view that was already inflated from it.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAImageView;
import com.welderel.uidesignsystem.components.TextViewLatoBold;

/** The seller and delivery number line of an order confirmation's sub-order (layout_seller_delivery_number_cc). */
public abstract class LayoutSellerDeliveryNumberCcBinding extends ViewDataBinding {
  @NonNull
  public final FAImageView ivGreenIcon;

  @NonNull
  public final TextViewLatoBold tvSellerNameAndDeliveryNumber;

  protected LayoutSellerDeliveryNumberCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FAImageView ivGreenIcon, TextViewLatoBold tvSellerNameAndDeliveryNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGreenIcon = ivGreenIcon;
    this.tvSellerNameAndDeliveryNumber = tvSellerNameAndDeliveryNumber;
  }

  @NonNull
  public static LayoutSellerDeliveryNumberCcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The binding uses the default component. When attachToRoot is false, the view comes back
    // unattached so that a parent or RecyclerView can add it later.
    return ViewDataBinding.<LayoutSellerDeliveryNumberCcBinding>inflateInternal(inflater, R.layout.layout_seller_delivery_number_cc, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSellerDeliveryNumberCcBinding bind(@NonNull View view) {
    // The layout id tells data binding which binding class to create for this view.
    return (LayoutSellerDeliveryNumberCcBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_seller_delivery_number_cc);
  }
}
