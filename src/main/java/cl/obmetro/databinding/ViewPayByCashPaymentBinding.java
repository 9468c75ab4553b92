/*
 * Binds the views of the pay-by-cash payment layout to typed final fields, so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up twelve child views by id in a fixed order and builds the holder only if every one
 * is found. The first absent id aborts with an exception that names it. The holder keeps the root
 * so getRoot can hand it to whatever hosts the layout.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPayByCashInfoView;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView;
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView;
import cl.obmetro.common.views.ButtonAquaBlue;
import cl.obmetro.common.views.ObmetroEmptyView;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class ViewPayByCashPaymentBinding {
  @NonNull
  public final ButtonAquaBlue btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AndesPayByCashInfoView payByCashView;

  @NonNull
  public final TextViewLatoBold tvPayWith;

  @NonNull
  public final TextViewLatoRegular tvPayWithSubText;

  @NonNull
  public final TextViewLatoBold tvTotalAmount;

  @NonNull
  public final TextViewLatoBold tvTotalPagar;

  @NonNull
  public final PaymentConsentsView vWConsent;

  @NonNull
  public final ObmetroEmptyView vWEmptyView;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final AndesPaymentIFrameLoaderView vwLoader;

  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the given view to
   * CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ViewPayByCashPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonAquaBlue btnContinue, @NonNull ConstraintLayout constraintLayout,
      @NonNull AndesPayByCashInfoView payByCashView, @NonNull TextViewLatoBold tvPayWith,
      @NonNull TextViewLatoRegular tvPayWithSubText, @NonNull TextViewLatoBold tvTotalAmount,
      @NonNull TextViewLatoBold tvTotalPagar, @NonNull PaymentConsentsView vWConsent,
      @NonNull ObmetroEmptyView vWEmptyView, @NonNull View view17, @NonNull View view18,
      @NonNull AndesPaymentIFrameLoaderView vwLoader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout = constraintLayout;
    this.payByCashView = payByCashView;
    this.tvPayWith = tvPayWith;
    this.tvPayWithSubText = tvPayWithSubText;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPagar = tvTotalPagar;
    this.vWConsent = vWConsent;
    this.vWEmptyView = vWEmptyView;
    this.view17 = view17;
    this.view18 = view18;
    this.vwLoader = vwLoader;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewPayByCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayByCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from that
    // parent while leaving attachment to the addView below; a null parent yields no derived
    // params.
    View root = inflater.inflate(R.layout.view_pay_by_cash_payment, parent, false);
    // When true, the root is added as the parent's last child before binding, so a parent has to
    // be supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to CoordinatorLayout happens only on the success path, so a root of another type
   * passes every lookup and then throws ClassCastException there.
   */
  @NonNull
  public static ViewPayByCashPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found and skips every later lookup.
    missingId: {
      id = R.id.btnContinue;
      ButtonAquaBlue btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the core.mobile resource class, so the layout
      // must carry a view with that module's constraintLayout id.
      id = core.mobile.R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.payByCashView;
      AndesPayByCashInfoView payByCashView = ViewBindings.findChildViewById(rootView, id);
      if (payByCashView == null) {
        break missingId;
      }

      id = R.id.tvPayWith;
      TextViewLatoBold tvPayWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWith == null) {
        break missingId;
      }

      id = R.id.tvPayWithSubText;
      TextViewLatoRegular tvPayWithSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithSubText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextViewLatoBold tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPagar;
      TextViewLatoBold tvTotalPagar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagar == null) {
        break missingId;
      }

      id = R.id.vW_consent;
      PaymentConsentsView vWConsent = ViewBindings.findChildViewById(rootView, id);
      if (vWConsent == null) {
        break missingId;
      }

      id = R.id.vWEmptyView;
      ObmetroEmptyView vWEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vWEmptyView == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.vwLoader;
      AndesPaymentIFrameLoaderView vwLoader = ViewBindings.findChildViewById(rootView, id);
      if (vwLoader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ViewPayByCashPaymentBinding((CoordinatorLayout) rootView, btnContinue,
          constraintLayout, payByCashView, tvPayWith, tvPayWithSubText, tvTotalAmount, tvTotalPagar,
          vWConsent, vWEmptyView, view17, view18, vwLoader);
    }
    // Turns the failing numeric id into its resource name for the message. For example, if every
    // view up to tvPayWith is found but tvPayWithSubText is not, id holds R.id.tvPayWithSubText
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
