/*
 * Binds the wallet payment iframe layout to a typed holder exposing a WebView, an ObmetroEmptyView
 * and an AndesPaymentIFrameLoaderView under a ConstraintLayout root. inflate inflates the layout
 * resource and delegates to bind. bind resolves the three children in field order and either
 * returns a fully set holder or throws naming the first missing view.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView;
import cl.obmetro.common.views.ObmetroEmptyView;

public final class PayWalletIframeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fPayIFrameWebView;

  @NonNull
  public final ObmetroEmptyView vWEmptyView;

  @NonNull
  public final AndesPaymentIFrameLoaderView vwLoader;

  private PayWalletIframeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fPayIFrameWebView, @NonNull ObmetroEmptyView vWEmptyView,
      @NonNull AndesPaymentIFrameLoaderView vwLoader) {
    this.rootView = rootView;
    this.fPayIFrameWebView = fPayIFrameWebView;
    this.vWEmptyView = vWEmptyView;
    this.vwLoader = vwLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWalletIframeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWalletIframeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The tree is attached below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_wallet_iframe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWalletIframeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. For example, a
    // missing vwLoader is reported after the WebView and empty view were both found.
    missingId: {
      id = R.id.fPayIFrameWebView;
      WebView fPayIFrameWebView = ViewBindings.findChildViewById(rootView, id);
      if (fPayIFrameWebView == null) {
        break missingId;
      }

      id = R.id.vWEmptyView;
      ObmetroEmptyView vWEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vWEmptyView == null) {
        break missingId;
      }

      id = R.id.vwLoader;
      AndesPaymentIFrameLoaderView vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new PayWalletIframeLayoutBinding((ConstraintLayout) rootView, fPayIFrameWebView,
          vWEmptyView, vwLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
