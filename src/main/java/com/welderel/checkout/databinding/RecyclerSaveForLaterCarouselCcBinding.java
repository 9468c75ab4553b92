/*
 * Abstract binding for the save-for-later carousel layout, exposing its single FARecyclerView. The
 * static inflate and bind overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Each overload passes recycler_save_for_later_carousel_cc
 * to ViewDataBinding, which builds and returns the concrete binding.
 */
package com.welderel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FARecyclerView;

public abstract class RecyclerSaveForLaterCarouselCcBinding extends ViewDataBinding {
  @NonNull
  public final FARecyclerView recyclerSflCarousel;

  protected RecyclerSaveForLaterCarouselCcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FARecyclerView recyclerSflCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is kept in a public final field, so callers reach the carousel directly.
    this.recyclerSflCarousel = recyclerSflCarousel;
  }

  @NonNull
  public static RecyclerSaveForLaterCarouselCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Every overload ends in inflateInternal with
    // recycler_save_for_later_carousel_cc.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerSaveForLaterCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSaveForLaterCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RecyclerSaveForLaterCarouselCcBinding>inflateInternal(inflater, R.layout.recycler_save_for_later_carousel_cc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerSaveForLaterCarouselCcBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the view detached from any ViewGroup.
    return ViewDataBinding.<RecyclerSaveForLaterCarouselCcBinding>inflateInternal(inflater, R.layout.recycler_save_for_later_carousel_cc, null, false, component);
  }

  public static RecyclerSaveForLaterCarouselCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSaveForLaterCarouselCcBinding bind(@NonNull View view, Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this abstract type.
    return (RecyclerSaveForLaterCarouselCcBinding)bind(component, view, R.layout.recycler_save_for_later_carousel_cc);
  }
}
