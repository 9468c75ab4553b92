/*
 * Inflates or wraps the view_fpay_wallet_payment layout and exposes fourteen typed child views
 * plus the CoordinatorLayout root. Both inflate overloads call bind. bind looks up each child id
 * under the root in a fixed order and builds the binding only when all fourteen are present.
 * Otherwise it throws at the first absent id. Every field is final and refers to the one tree
 * returned by getRoot.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentErrorView;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView;
import cl.obmetro.checkout.andes.payment.view.AndesSelectedDetailsComponentView;
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView;
import cl.obmetro.common.views.ButtonRed;
import cl.obmetro.common.views.ObmetroEmptyView;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

/**
 * An instance exists only after bind found every listed view, so the public fields can be used
 * without null checks.
 */
public final class ViewFpayWalletPaymentBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout aboutYouFragmentContainer;

    @NonNull
    public final ButtonRed btnContinue;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AndesSelectedDetailsComponentView selectedCardView;

    @NonNull
    public final PaymentConsentsView termsCheckBox;

    @NonNull
    public final AndesPaymentErrorView termsConditionErrorView;

    @NonNull
    public final TextViewLatoBold tvPayWith;

    @NonNull
    public final TextViewLatoRegular tvPayWithSubText;

    @NonNull
    public final TextViewLatoBold tvTotalAmount;

    @NonNull
    public final TextViewLatoBold tvTotalPagar;

    @NonNull
    public final ObmetroEmptyView vWEmptyView;

    @NonNull
    public final View view17;

    @NonNull
    public final View view18;

    @NonNull
    public final AndesPaymentIFrameLoaderView vwLoader;

    /**
     * Only bind calls this, and only with non-null values for every parameter.
     */
    private ViewFpayWalletPaymentBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull FrameLayout aboutYouFragmentContainer, @NonNull ButtonRed btnContinue,
                                         @NonNull ConstraintLayout constraintLayout,
                                         @NonNull AndesSelectedDetailsComponentView selectedCardView,
                                         @NonNull PaymentConsentsView termsCheckBox,
                                         @NonNull AndesPaymentErrorView termsConditionErrorView,
                                         @NonNull TextViewLatoBold tvPayWith, @NonNull TextViewLatoRegular tvPayWithSubText,
                                         @NonNull TextViewLatoBold tvTotalAmount, @NonNull TextViewLatoBold tvTotalPagar,
                                         @NonNull ObmetroEmptyView vWEmptyView, @NonNull View view17, @NonNull View view18,
                                         @NonNull AndesPaymentIFrameLoaderView vwLoader) {
        this.rootView = rootView;
        this.aboutYouFragmentContainer = aboutYouFragmentContainer;
        this.btnContinue = btnContinue;
        this.constraintLayout = constraintLayout;
        this.selectedCardView = selectedCardView;
        this.termsCheckBox = termsCheckBox;
        this.termsConditionErrorView = termsConditionErrorView;
        this.tvPayWith = tvPayWith;
        this.tvPayWithSubText = tvPayWithSubText;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPagar = tvTotalPagar;
        this.vWEmptyView = vWEmptyView;
        this.view17 = view17;
        this.view18 = view18;
        this.vwLoader = vwLoader;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFpayWalletPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFpayWalletPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself. attachToParent set to true
        // requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.view_fpay_wallet_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFpayWalletPaymentBinding bind(@NonNull View rootView) {
        // The id lives outside the block so that, after a break, it still names the lookup that
        // failed.
        int id;
        // A break on any null result skips the return. Falling past the block therefore always
        // means one view was missing.
        missingId: {
            // This order fixes which id is reported when several are absent: only the first
            // missing one in this sequence appears in the message.
            id = R.id.aboutYouFragmentContainer;
            FrameLayout aboutYouFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (aboutYouFragmentContainer == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            ButtonRed btnContinue = (ButtonRed) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The id comes from core.mobile.R rather than cl.obmetro.R, as in the selected-payment
            // binding.
            id = core.mobile.R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.selectedCardView;
            AndesSelectedDetailsComponentView selectedCardView = (AndesSelectedDetailsComponentView) ViewBindings.findChildViewById(rootView, id);
            if (selectedCardView == null) {
                break missingId;
            }

            id = R.id.termsCheckBox;
            PaymentConsentsView termsCheckBox = (PaymentConsentsView) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.termsConditionErrorView;
            AndesPaymentErrorView termsConditionErrorView = (AndesPaymentErrorView) ViewBindings.findChildViewById(rootView, id);
            if (termsConditionErrorView == null) {
                break missingId;
            }

            id = R.id.tvPayWith;
            TextViewLatoBold tvPayWith = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (tvPayWith == null) {
                break missingId;
            }

            id = R.id.tvPayWithSubText;
            TextViewLatoRegular tvPayWithSubText = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvPayWithSubText == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextViewLatoBold tvTotalAmount = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalPagar;
            TextViewLatoBold tvTotalPagar = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPagar == null) {
                break missingId;
            }

            id = R.id.vWEmptyView;
            // A view with this id that is not an ObmetroEmptyView causes ClassCastException
            // instead of the missing-view error.
            ObmetroEmptyView vWEmptyView = (ObmetroEmptyView) ViewBindings.findChildViewById(rootView, id);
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
            AndesPaymentIFrameLoaderView vwLoader = (AndesPaymentIFrameLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (vwLoader == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all fourteen lookups succeed. Any
            // other root type fails here with ClassCastException.
            return new ViewFpayWalletPaymentBinding((CoordinatorLayout) rootView,
                    aboutYouFragmentContainer, btnContinue, constraintLayout, selectedCardView,
                    termsCheckBox, termsConditionErrorView, tvPayWith, tvPayWithSubText,
                    tvTotalAmount, tvTotalPagar, vWEmptyView, view17, view18, vwLoader);
        }
        // Converts the last id tried into its package:type/entry resource name for the error
        // message. A missing btnContinue, for example, yields a name ending in id/btnContinue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
