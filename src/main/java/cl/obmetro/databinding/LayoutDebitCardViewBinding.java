/*
 * Binds the R.layout.layout_debit_card_view tree, rooted at a ConstraintLayout, to twelve typed
 * child views: four text views, a red button, two payment error views, a selected-details
 * component, a consents view, a frame layout and two plain views. inflate creates the tree and
 * passes it to bind, which finds every child by id in declaration order and calls the private
 * constructor only when all twelve are present. The first absent child stops binding with an
 * exception naming its id.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.view.AndesPaymentErrorView;
import cl.obmetro.checkout.andes.payment.view.AndesSelectedDetailsComponentView;
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView;
import cl.obmetro.common.views.ButtonRed;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

/**
 * Expose views used in a layout XML file.
 */
public final class LayoutDebitCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the others; bind only checks that this view exists, not whether anything is
   * placed in it.
   */
  @NonNull
  public final FrameLayout aboutYouFragmentContainer;

  @NonNull
  public final ButtonRed btnContinue;

  /**
   * Shares its type with vwTermConditionError; only their separate ids tell the two apart.
   */
  @NonNull
  public final AndesPaymentErrorView processPaymentError;

  @NonNull
  public final AndesSelectedDetailsComponentView selectedCardView;

  @NonNull
  public final PaymentConsentsView termsCheckBox;

  @NonNull
  public final TextViewLatoBold tvPayWith;

  @NonNull
  public final TextViewLatoRegular tvPayWithSubText;

  @NonNull
  public final TextViewLatoBold tvTotalAmount;

  @NonNull
  public final TextViewLatoBold tvTotalPagar;

  /**
   * Declared as a plain View, so any view type at this id is accepted and no type cast can fail.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final AndesPaymentErrorView vwTermConditionError;

  /**
   * Private: only bind calls this, after all twelve lookups have returned non-null.
   */
  private LayoutDebitCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aboutYouFragmentContainer, @NonNull ButtonRed btnContinue,
      @NonNull AndesPaymentErrorView processPaymentError,
      @NonNull AndesSelectedDetailsComponentView selectedCardView,
      @NonNull PaymentConsentsView termsCheckBox, @NonNull TextViewLatoBold tvPayWith,
      @NonNull TextViewLatoRegular tvPayWithSubText, @NonNull TextViewLatoBold tvTotalAmount,
      @NonNull TextViewLatoBold tvTotalPagar, @NonNull View view17, @NonNull View view18,
      @NonNull AndesPaymentErrorView vwTermConditionError) {
    this.rootView = rootView;
    this.aboutYouFragmentContainer = aboutYouFragmentContainer;
    this.btnContinue = btnContinue;
    this.processPaymentError = processPaymentError;
    this.selectedCardView = selectedCardView;
    this.termsCheckBox = termsCheckBox;
    this.tvPayWith = tvPayWith;
    this.tvPayWithSubText = tvPayWithSubText;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPagar = tvTotalPagar;
    this.view17 = view17;
    this.view18 = view18;
    this.vwTermConditionError = vwTermConditionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebitCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebitCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; addView below attaches only
    // when asked, so bind always gets the inflated layout.
    View root = inflater.inflate(R.layout.layout_debit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebitCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child is reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, which skips construction and reaches the
    // throw with id on that child.
    missingId: {
      id = R.id.aboutYouFragmentContainer;
      FrameLayout aboutYouFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouFragmentContainer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ButtonRed btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.processPaymentError;
      AndesPaymentErrorView processPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (processPaymentError == null) {
        break missingId;
      }

      id = R.id.selectedCardView;
      AndesSelectedDetailsComponentView selectedCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardView == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      PaymentConsentsView termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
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

      id = R.id.view17;
      // Only a View is required at this id; findChildViewById returns null when no descendant of
      // rootView carries it, and that breaks out the same way as the typed lookups.
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.vwTermConditionError;
      AndesPaymentErrorView vwTermConditionError = ViewBindings.findChildViewById(rootView, id);
      if (vwTermConditionError == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed, not the missing-view error.
      return new LayoutDebitCardViewBinding((ConstraintLayout) rootView, aboutYouFragmentContainer,
          btnContinue, processPaymentError, selectedCardView, termsCheckBox, tvPayWith, tvPayWithSubText,
          tvTotalAmount, tvTotalPagar, view17, view18, vwTermConditionError);
    }
    // Example: with termsCheckBox absent, the four lookups before it pass, id holds
    // R.id.termsCheckBox, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
