/*
 * Inflates or wraps the view_display_selected_payment layout and hands back typed references to
 * twenty-two of its child views plus its CoordinatorLayout root. Both inflate overloads end in
 * bind, which is the only path to the private constructor. bind looks up each child id under the
 * root in a fixed order. It then either passes every found view to the constructor or stops at the
 * first absent id and throws. The binding's own fields are all final and point into the single
 * view tree that getRoot returns.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import cl.obmetro.common.views.RadioButtonRegularLato;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

/**
 * Instances exist only after every required view was found, so callers may use any public field
 * without a null check. The fields are final, so one binding always refers to the tree it was
 * built from.
 */
public final class ViewDisplaySelectedPaymentBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout aboutYouFragmentContainer;

    @NonNull
    public final ButtonRed btnPagar;

    @NonNull
    public final PaymentConsentsView consentCheckBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AndesPaymentErrorView processPaymentError;

    @NonNull
    public final RadioButtonRegularLato rdBtnDeferPayment;

    @NonNull
    public final RadioButtonRegularLato rdBtnPayOnNextCMR;

    @NonNull
    public final RadioGroup rdGrpDeferCmr;

    @NonNull
    public final AndesSelectedDetailsComponentView selectedCardView;

    @NonNull
    public final TextViewLatoRegular spinnerCuotas;

    @NonNull
    public final AndesPaymentErrorView termsConditionErrorView;

    @NonNull
    public final TextViewLatoRegular tvCmrText;

    @NonNull
    public final TextViewLatoBold tvCuotas;

    @NonNull
    public final TextViewLatoBold tvPayWith;

    @NonNull
    public final TextViewLatoRegular tvPayWithSubText;

    @NonNull
    public final TextViewLatoRegular tvSinCuotasText;

    @NonNull
    public final TextViewLatoBold tvTotalAmount;

    @NonNull
    public final TextViewLatoBold tvTotalPagar;

    @NonNull
    public final View view17;

    @NonNull
    public final View view18;

    @NonNull
    public final AndesPaymentIFrameLoaderView vwLoader;

    private ViewDisplaySelectedPaymentBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull FrameLayout aboutYouFragmentContainer, @NonNull ButtonRed btnPagar,
                                              @NonNull PaymentConsentsView consentCheckBox, @NonNull ConstraintLayout constraintLayout,
                                              @NonNull LinearLayout linearLayout, @NonNull AndesPaymentErrorView processPaymentError,
                                              @NonNull RadioButtonRegularLato rdBtnDeferPayment,
                                              @NonNull RadioButtonRegularLato rdBtnPayOnNextCMR, @NonNull RadioGroup rdGrpDeferCmr,
                                              @NonNull AndesSelectedDetailsComponentView selectedCardView,
                                              @NonNull TextViewLatoRegular spinnerCuotas,
                                              @NonNull AndesPaymentErrorView termsConditionErrorView,
                                              @NonNull TextViewLatoRegular tvCmrText, @NonNull TextViewLatoBold tvCuotas,
                                              @NonNull TextViewLatoBold tvPayWith, @NonNull TextViewLatoRegular tvPayWithSubText,
                                              @NonNull TextViewLatoRegular tvSinCuotasText, @NonNull TextViewLatoBold tvTotalAmount,
                                              @NonNull TextViewLatoBold tvTotalPagar, @NonNull View view17, @NonNull View view18,
                                              @NonNull AndesPaymentIFrameLoaderView vwLoader) {
        this.rootView = rootView;
        this.aboutYouFragmentContainer = aboutYouFragmentContainer;
        this.btnPagar = btnPagar;
        this.consentCheckBox = consentCheckBox;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.processPaymentError = processPaymentError;
        this.rdBtnDeferPayment = rdBtnDeferPayment;
        this.rdBtnPayOnNextCMR = rdBtnPayOnNextCMR;
        this.rdGrpDeferCmr = rdGrpDeferCmr;
        this.selectedCardView = selectedCardView;
        this.spinnerCuotas = spinnerCuotas;
        this.termsConditionErrorView = termsConditionErrorView;
        this.tvCmrText = tvCmrText;
        this.tvCuotas = tvCuotas;
        this.tvPayWith = tvPayWith;
        this.tvPayWithSubText = tvPayWithSubText;
        this.tvSinCuotasText = tvSinCuotasText;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPagar = tvTotalPagar;
        this.view17 = view17;
        this.view18 = view18;
        this.vwLoader = vwLoader;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDisplaySelectedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDisplaySelectedPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so that inflate returns the layout's own root
        // rather than the parent, which bind needs. A non-null parent still supplies layout
        // params. When attachToParent is true, parent must be non-null, or addView on the next
        // lines throws.
        View root = inflater.inflate(R.layout.view_display_selected_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup and failure rules are the same whether the root was attached or not.
        return bind(root);
    }

    @NonNull
    public static ViewDisplaySelectedPaymentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the value assigned just before a failed
        // lookup survives the break and can name the missing view.
        int id;
        // Each null result leaves the block through break, which skips the return at its end. The
        // block finishes normally only by returning a full binding, so code after it runs only on
        // failure.
        missingId: {
            // Lookups run in this order, and only the first absent id is reported. For example, if
            // both tvCuotas and vwLoader are missing, the break happens at tvCuotas and the
            // message names tvCuotas alone.
            id = R.id.aboutYouFragmentContainer;
            // The cast throws ClassCastException, not the missing-view error, if a view with this
            // id exists but is not a FrameLayout. The same holds for every cast lookup below.
            FrameLayout aboutYouFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (aboutYouFragmentContainer == null) {
                break missingId;
            }

            id = R.id.btnPagar;
            ButtonRed btnPagar = (ButtonRed) ViewBindings.findChildViewById(rootView, id);
            if (btnPagar == null) {
                break missingId;
            }

            id = R.id.consentCheckBox;
            PaymentConsentsView consentCheckBox = (PaymentConsentsView) ViewBindings.findChildViewById(rootView, id);
            if (consentCheckBox == null) {
                break missingId;
            }

            // This id comes from core.mobile.R, not cl.obmetro.R. The layout must use that
            // module's constraintLayout id, or this lookup fails.
            id = core.mobile.R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.processPaymentError;
            AndesPaymentErrorView processPaymentError = (AndesPaymentErrorView) ViewBindings.findChildViewById(rootView, id);
            if (processPaymentError == null) {
                break missingId;
            }

            id = R.id.rdBtnDeferPayment;
            RadioButtonRegularLato rdBtnDeferPayment = (RadioButtonRegularLato) ViewBindings.findChildViewById(rootView, id);
            if (rdBtnDeferPayment == null) {
                break missingId;
            }

            id = R.id.rdBtnPayOnNextCMR;
            RadioButtonRegularLato rdBtnPayOnNextCMR = (RadioButtonRegularLato) ViewBindings.findChildViewById(rootView, id);
            if (rdBtnPayOnNextCMR == null) {
                break missingId;
            }

            id = R.id.rdGrpDeferCmr;
            RadioGroup rdGrpDeferCmr = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rdGrpDeferCmr == null) {
                break missingId;
            }

            id = R.id.selectedCardView;
            AndesSelectedDetailsComponentView selectedCardView = (AndesSelectedDetailsComponentView) ViewBindings.findChildViewById(rootView, id);
            if (selectedCardView == null) {
                break missingId;
            }

            id = R.id.spinnerCuotas;
            TextViewLatoRegular spinnerCuotas = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCuotas == null) {
                break missingId;
            }

            id = R.id.termsConditionErrorView;
            AndesPaymentErrorView termsConditionErrorView = (AndesPaymentErrorView) ViewBindings.findChildViewById(rootView, id);
            if (termsConditionErrorView == null) {
                break missingId;
            }

            id = R.id.tvCmrText;
            TextViewLatoRegular tvCmrText = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvCmrText == null) {
                break missingId;
            }

            id = R.id.tvCuotas;
            TextViewLatoBold tvCuotas = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (tvCuotas == null) {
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

            id = R.id.tvSinCuotasText;
            TextViewLatoRegular tvSinCuotasText = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvSinCuotasText == null) {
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

            id = R.id.view17;
            // No cast is made, so only absence can fail here.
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

            // rootView is cast only after all twenty-two children were found. A root that is not a
            // CoordinatorLayout therefore fails with ClassCastException at this point.
            return new ViewDisplaySelectedPaymentBinding((CoordinatorLayout) rootView,
                    aboutYouFragmentContainer, btnPagar, consentCheckBox, constraintLayout,
                    linearLayout, processPaymentError, rdBtnDeferPayment, rdBtnPayOnNextCMR,
                    rdGrpDeferCmr, selectedCardView, spinnerCuotas, termsConditionErrorView,
                    tvCmrText, tvCuotas, tvPayWith, tvPayWithSubText, tvSinCuotasText, tvTotalAmount,
                    tvTotalPagar, view17, view18, vwLoader);
        }
        // Reached only by a break. getResourceName turns the last assigned id into a
        // package:type/entry name. For a missing linearLayout, the name ends in id/linearLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised so that a missing required view surfaces as a
        // null-contract failure. The message carries the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
