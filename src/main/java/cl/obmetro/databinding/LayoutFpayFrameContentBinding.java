/*
 * Binds the R.layout.layout_fpay_frame_content tree, rooted at a ConstraintLayout, to a WebView, a
 * total header view, an empty view and a loader view. inflate builds the tree and calls bind,
 * which resolves the four children by id in order and constructs the binding only when all exist;
 * otherwise it throws with the name of the missing id.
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
import cl.obmetro.checkout.andes.payment.view.AndesPaymentFpayIFrameTotalHeaderView;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView;
import cl.obmetro.common.views.ObmetroEmptyView;

/**
 * Expose views used in a layout XML file.
 */
public final class LayoutFpayFrameContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the WebView inflated from the layout; bind does not configure it.
   */
  @NonNull
  public final WebView fPayIFrameWebView;

  @NonNull
  public final AndesPaymentFpayIFrameTotalHeaderView paymentFpayIFrameTotalHeaderView;

  @NonNull
  public final ObmetroEmptyView vWEmptyView;

  @NonNull
  public final AndesPaymentIFrameLoaderView vwLoader;

  private LayoutFpayFrameContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fPayIFrameWebView,
      @NonNull AndesPaymentFpayIFrameTotalHeaderView paymentFpayIFrameTotalHeaderView,
      @NonNull ObmetroEmptyView vWEmptyView, @NonNull AndesPaymentIFrameLoaderView vwLoader) {
    this.rootView = rootView;
    this.fPayIFrameWebView = fPayIFrameWebView;
    this.paymentFpayIFrameTotalHeaderView = paymentFpayIFrameTotalHeaderView;
    this.vWEmptyView = vWEmptyView;
    this.vwLoader = vwLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFpayFrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFpayFrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; an attachToParent of
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fpay_frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFpayFrameContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child is reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id still on that child.
    missingId: {
      id = R.id.fPayIFrameWebView;
      WebView fPayIFrameWebView = ViewBindings.findChildViewById(rootView, id);
      if (fPayIFrameWebView == null) {
        break missingId;
      }

      id = R.id.paymentFpayIFrameTotalHeaderView;
      AndesPaymentFpayIFrameTotalHeaderView paymentFpayIFrameTotalHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFpayIFrameTotalHeaderView == null) {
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

      // The root cast happens only after all four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at that point.
      return new LayoutFpayFrameContentBinding((ConstraintLayout) rootView, fPayIFrameWebView,
          paymentFpayIFrameTotalHeaderView, vWEmptyView, vwLoader);
    }
    // Example: if vwLoader alone is absent, the three earlier lookups pass and the reported name
    // is that of R.id.vwLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
