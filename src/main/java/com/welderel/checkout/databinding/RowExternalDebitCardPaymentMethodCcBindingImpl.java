/*
 * Pushes an ExternalDebitCardRowDataHolder into the external debit card row's views. setRowData
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. Later, executeBindings
 * takes and clears those bits under the lock, reads the holder, derives texts and visibilities,
 * and writes them to the views in one batch. Untagged views are found through sViewsWithIds, while
 * the root CardView and its inner ConstraintLayout live in private fields because the base class
 * has none for them. No observable fields are tracked, so edits inside the holder show only after
 * setRowData or invalidateAll.
 */
package com.welderel.checkout.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.welderel.base.views.base.BaseUnderLineTextView;
import com.welderel.checkout.BR;
import com.welderel.checkout.R;
import com.welderel.checkout.base.utils.BindingUtilsCC;
import com.welderel.checkout.payment.models.ExternalDebitCardRowDataHolder;
import com.welderel.uidesignsystem.components.FATextView;

public class RowExternalDebitCardPaymentMethodCcBindingImpl extends RowExternalDebitCardPaymentMethodCcBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container_payment_option, 12);
    sViewsWithIds.put(R.id.content_container, 13);
    sViewsWithIds.put(R.id.paymentMethodName, 14);
    sViewsWithIds.put(R.id.cardNumberTextBarrier, 15);
    sViewsWithIds.put(R.id.priceBarrier, 16);
    sViewsWithIds.put(R.id.img_user, 17);
    sViewsWithIds.put(R.id.text_validation, 18);
  }

  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Bit 0x1 marks a new holder and bit 0x2 a full invalidation. executeBindings also ORs further
   * bits into its local copy to record which branch each flag took. The constructor's call to
   * invalidateAll replaces the initial -1L with 0x2.
   */
  private long mDirtyFlags = -1L;

  public RowExternalDebitCardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private RowExternalDebitCardPaymentMethodCcBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot order is fixed by the layout mapping, for example alertMessageText is slot 11 and
    // cardNumberText is slot 3. Reordering these casts would bind the wrong views or throw
    // ClassCastException.
    super(bindingComponent, root, 0, (FATextView) bindings[11], (FATextView) bindings[3], (Barrier) bindings[15], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (BaseUnderLineTextView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[17], (FATextView) bindings[6], (FATextView) bindings[5], (FATextView) bindings[4], (FATextView) bindings[14], (FATextView) bindings[9], (Barrier) bindings[16], (AppCompatTextView) bindings[18], (FATextView) bindings[7], (ConstraintLayout) bindings[10]);
    // Clears the tags that mapBindings used to find slots 0 to 11.
    this.alertMessageText.setTag(null);
    this.cardNumberText.setTag(null);
    this.editPaymentMethod.setTag(null);
    this.imageViewPaymentIcon.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.newlyAddedCardTextSubTitle.setTag(null);
    this.newlyAddedCardTextTitle.setTag(null);
    this.payText.setTag(null);
    this.price.setTag(null);
    this.txtPromo.setTag(null);
    this.validationContainer.setTag(null);
    // Records this binding on the root view so a later bind of the same view finds it.
    setRootTag(root);
    // Schedules a first executeBindings that writes every view, even before any holder is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is folded into the full pass, which reads the
        // current holder anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work until executeBindings has taken and cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding unchanged. A value that is neither null
    // nor an ExternalDebitCardRowDataHolder throws ClassCastException.
    if (BR.rowData == variableId) {
      setRowData((ExternalDebitCardRowDataHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRowData(@Nullable ExternalDebitCardRowDataHolder RowData) {
    this.mRowData = RowData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that rowData changed. requestRebind then schedules
    // executeBindings instead of writing views right away.
    notifyPropertyChanged(BR.rowData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base constructor received 0 local fields, so no change is ever handled here.
    switch (localFieldId) {
        default: 
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setRowData arriving during this pass sets
        // 0x1 again and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ExternalDebitCardRowDataHolder rowData = mRowData;
    // These defaults reach the views only when 0x3 is set, the same condition that recomputes
    // them.
    int editButtonVisibility = 0;
    Drawable paymentIcon = null;
    String titleText = null;
    String subtitleText = null;
    int priceVisibility = 0;
    int cardNumberVisibility = 0;
    boolean rowEnabled = false;
    boolean rowDataIsDisabled = false;
    int validationVisibility = 0;
    String rowDataFormattedPrice = null;
    CharSequence rowDataCardNumber = null;
    int promoVisibility = 0;
    String rowDataPromotionText = null;
    boolean rowDataIsSelected = false;

    // Either a new holder or a full invalidation recomputes every value. With a null holder every
    // flag stays false and every text stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean rowDataIsEditButtonVisible = false;
        boolean rowDataIsDisabled1 = false;
        boolean rowDataToShowValidationUiItems = false;
        boolean rowDataIsGuestUser = false;

        if (rowData != null) {
            rowDataIsEditButtonVisible = rowData.isEditButtonVisible();
            rowDataIsDisabled1 = rowData.isDisabled();
            rowDataIsDisabled = rowData.isDisabled();
            rowDataToShowValidationUiItems = rowData.isToShowValidationUiItems();
            rowDataFormattedPrice = rowData.getFormattedPrice();
            rowDataCardNumber = rowData.getCardNumber();
            rowDataIsGuestUser = rowData.isGuestUser();
            rowDataIsSelected = rowData.isSelected();
            rowDataPromotionText = rowData.getPromotionText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The bits ORed in this block record the branch chosen for each flag. Of them, only
            // 0x80, 0x2000 and 0x2000000 are read later in this method.
            dirtyFlags |= rowDataIsEditButtonVisible ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= rowDataIsDisabled1 ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= rowDataToShowValidationUiItems ? 0x80000L : 0x40000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rowDataIsGuestUser) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x4000000L;
            }
        }
        // the selected state decides whether the card source and the country are read below
        if ((dirtyFlags & 0x3L) != 0) {
            if (rowDataIsSelected) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x1000000L;
            }
        }

        editButtonVisibility = ((rowDataIsEditButtonVisible) ? (View.VISIBLE) : (View.GONE));
        // The icon is the same drawable on every pass, whatever the holder holds.
        paymentIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewPaymentIcon.getContext(), R.drawable.ic_payment_method_external_debit_card);
        rowEnabled = !rowDataIsDisabled1;
        validationVisibility = ((rowDataToShowValidationUiItems) ? (View.VISIBLE) : (View.GONE));
        // Guest users get the guestuser_webpay strings; everyone else, including a null holder,
        // gets the newly_added_webpay ones.
        titleText = newlyAddedCardTextTitle.getResources().getString(rowDataIsGuestUser ? R.string.guestuser_webpay_title : R.string.newly_added_webpay_title);
        subtitleText = ((rowDataIsGuestUser) ? (newlyAddedCardTextSubTitle.getResources().getString(R.string.guestuser_webpay_subtitle)) : (newlyAddedCardTextSubTitle.getResources().getString(R.string.newly_added_webpay_subtitle)));

        // Null and empty both count as length 0 and hide the view: a null or empty price gives
        // GONE, while any non-empty price gives VISIBLE and shows that text.
        int formattedPriceLength = rowDataFormattedPrice != null ? rowDataFormattedPrice.length() : 0;
        int cardNumberLength = rowDataCardNumber != null ? rowDataCardNumber.length() : 0;
        int promotionTextLength = rowDataPromotionText != null ? rowDataPromotionText.length() : 0;
        boolean hasFormattedPrice = formattedPriceLength > 0;
        boolean hasCardNumber = cardNumberLength > 0;
        boolean hasPromotionText = promotionTextLength > 0;
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= hasFormattedPrice ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= hasCardNumber ? 0x800000L : 0x400000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= hasPromotionText ? 0x200L : 0x100L;
        }
        priceVisibility = ((hasFormattedPrice) ? (View.VISIBLE) : (View.GONE));
        cardNumberVisibility = ((hasCardNumber) ? (View.VISIBLE) : (View.GONE));
        promoVisibility = ((hasPromotionText) ? (View.VISIBLE) : (View.GONE));
    }

    boolean countryIsPeru = false;
    // Set only for a selected row. The country must equal "PE" exactly, so null or any other value
    // leaves the alert hidden.
    if ((dirtyFlags & 0x2000000L) != 0) {
        String rowDataCountry = null;
        if (rowData != null) {
            rowDataCountry = rowData.getCountry();
        }
        if (rowDataCountry != null) {
            countryIsPeru = rowDataCountry.equals("PE");
        }
    }

    boolean rowDataCardSelectedFromList = false;
    boolean cardNotSelectedFromList = false;
    // 0x80 and 0x2000 are set only for a selected row, so getCardSelectedFromList is read only
    // then.
    if ((dirtyFlags & 0x2080L) != 0) {
        if (rowData != null) {
            rowDataCardSelectedFromList = rowData.getCardSelectedFromList();
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            cardNotSelectedFromList = !rowDataCardSelectedFromList;
        }
    }

    int alertVisibility = 0;
    int newlyAddedCardVisibility = 0;
    int payTextVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        // An unselected row forces all three flags false. Example: a selected row whose card is
        // not from the list and whose country is "PE" shows the newly added title, the subtitle
        // and the alert, and hides payText. The same holder unselected hides all four.
        if (!rowDataIsSelected) {
            rowDataCardSelectedFromList = false;
            cardNotSelectedFromList = false;
            countryIsPeru = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= rowDataCardSelectedFromList ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= cardNotSelectedFromList ? 0x200000L : 0x100000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= countryIsPeru ? 0x20000000L : 0x10000000L;
        }
        payTextVisibility = ((rowDataCardSelectedFromList) ? (View.VISIBLE) : (View.GONE));
        newlyAddedCardVisibility = ((cardNotSelectedFromList) ? (View.VISIBLE) : (View.GONE));
        alertVisibility = ((countryIsPeru) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Every view is rewritten on each pass, since any dirty bit recomputes all values.
        this.alertMessageText.setVisibility(alertVisibility);
        TextViewBindingAdapter.setText(this.cardNumberText, rowDataCardNumber);
        this.cardNumberText.setVisibility(cardNumberVisibility);
        this.editPaymentMethod.setVisibility(editButtonVisibility);
        ImageViewBindingAdapter.setImageDrawable(this.imageViewPaymentIcon, paymentIcon);
        // A disabled row makes the root card neither clickable nor enabled.
        this.mboundView0.setClickable(rowEnabled);
        this.mboundView0.setEnabled(rowEnabled);
        // The inner layout carries the selected state, and
        // BindingUtilsCC.setPaymentLayoutBackground receives the disabled flag.
        this.mboundView1.setSelected(rowDataIsSelected);
        BindingUtilsCC.setPaymentLayoutBackground(this.mboundView1, rowDataIsDisabled);
        TextViewBindingAdapter.setText(this.newlyAddedCardTextSubTitle, subtitleText);
        this.newlyAddedCardTextSubTitle.setVisibility(newlyAddedCardVisibility);
        TextViewBindingAdapter.setText(this.newlyAddedCardTextTitle, titleText);
        this.newlyAddedCardTextTitle.setVisibility(newlyAddedCardVisibility);
        this.payText.setVisibility(payTextVisibility);
        TextViewBindingAdapter.setText(this.price, rowDataFormattedPrice);
        this.price.setVisibility(priceVisibility);
        TextViewBindingAdapter.setText(this.txtPromo, rowDataPromotionText);
        this.txtPromo.setVisibility(promoVisibility);
        this.validationContainer.setVisibility(validationVisibility);
    }
  }
}
