/*
 * Holds typed references to the five image views of the store-in-store button layout, and offers
 * Data Binding entry points that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin with the
 * default binding component, and that twin does the actual work.
 */
package com.welderel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.welderel.base.R;

public abstract class LayoutStoreInStoreButtonBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from arguments the concrete subclass
   * supplies.
   */
  @NonNull
  public final ImageView linioButton;

  @NonNull
  public final ImageView marketplaceButton;

  @NonNull
  public final ImageView obmetroButton;

  @NonNull
  public final ImageView tiendaButton;

  @NonNull
  public final ImageView tottusButton;

  protected LayoutStoreInStoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView linioButton, ImageView marketplaceButton, ImageView obmetroButton,
      ImageView tiendaButton, ImageView tottusButton) {
    // The parent records the component and root view, and the local field count tells it how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.linioButton = linioButton;
    this.marketplaceButton = marketplaceButton;
    this.obmetroButton = obmetroButton;
    this.tiendaButton = tiendaButton;
    this.tottusButton = tottusButton;
  }

  @NonNull
  public static LayoutStoreInStoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreInStoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<LayoutStoreInStoreButtonBinding>inflateInternal(inflater, R.layout.layout_store_in_store_button, null, false, component);
  }

  @NonNull
  public static LayoutStoreInStoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreInStoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStoreInStoreButtonBinding>inflateInternal(inflater, R.layout.layout_store_in_store_button, root, attachToRoot, component);
  }

  public static LayoutStoreInStoreButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreInStoreButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type, so the view must come from
    // this layout.
    return (LayoutStoreInStoreButtonBinding)bind(component, view, R.layout.layout_store_in_store_button);
  }
}
