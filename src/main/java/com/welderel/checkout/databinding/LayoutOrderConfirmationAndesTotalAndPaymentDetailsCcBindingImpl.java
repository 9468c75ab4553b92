/*
 * Fills an order-confirmation totals and payment panel from several string and integer variables
 * and one total view state, and drives two included payment-row bindings. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views whose mask matches. Bit 0x200 is the full-refresh
 * bit set by invalidateAll, and every view mask in executeBindings includes it, so a full pass
 * writes every bound view. The included rows are bound last in the same pass.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welderel.checkout.BR;
import com.welderel.checkout.R;

import core.mobile.order.viewstate.FAOrderConfirmationTotalViewState;

import kotlin.Pair;

/**
 * Holds the root layout reference on top of the views its superclass keeps. The dirty-flag long is
 * the state shared between the setters and executeBindings, and every read or write of it inside
 * the methods happens under synchronized(this).
 */
public class LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBindingImpl extends LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBinding  {

    /**
     * Include table for the root layout, built once for the class and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps android view ids to fixed slot indices in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout uses twenty-nine binding slots: slot 0 is the root, slots 12 and 13 hold the
        // two included rows, slots 14 to 28 are the id-mapped views listed below, and slots 1 to
        // 11 are the remaining views that mapBindings finds.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            29);
        // The root (slot 0) includes the same row layout twice, once into slot 12 and once into
        // slot 13, and the constructor passes both to the superclass as row bindings.
        sIncludes.setIncludes(
            0, new String[]{"layout_order_confirmation_payment_details_row_cc", "layout_order_confirmation_payment_details_row_cc"},
            new int[]{12, 13},
            new int[]{R.layout.layout_order_confirmation_payment_details_row_cc,
                    R.layout.layout_order_confirmation_payment_details_row_cc});
        // Each id gets one fixed slot index, and the constructor later reads that index back from
        // the bindings array, so the numbers here and the casts there must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.andes_total_price_container, 14);
        sViewsWithIds.put(R.id.order_summary, 15);
        sViewsWithIds.put(R.id.txt_sub_total_label, 16);
        sViewsWithIds.put(R.id.txt_discount_label, 17);
        sViewsWithIds.put(R.id.txt_total_label, 18);
        sViewsWithIds.put(R.id.txt_total, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.containerCmrPuntos, 21);
        sViewsWithIds.put(R.id.imageViewPuntos, 22);
        sViewsWithIds.put(R.id.textViewLabelCmrPuntos, 23);
        sViewsWithIds.put(R.id.textViewSubLabelCmrPuntos, 24);
        sViewsWithIds.put(R.id.tv_installment, 25);
        sViewsWithIds.put(R.id.tv_installment_number, 26);
        sViewsWithIds.put(R.id.tv_cmr_points, 27);
        sViewsWithIds.put(R.id.paymentDivider, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

        public LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBindingImpl(DataBindingComponent bindingComponent ,@NonNull View root
    ) {
        // mapBindings walks the root view tree once, using the include and id tables, and the
        // private constructor takes its views from the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included row, which onFieldChange
        // receives as ids 0 and 1. Every other argument is a cast of one slot, so a slot number
        // that disagrees with the static tables gives the wrong view or a ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (com.welderel.uidesignsystem.components.FAImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[28]
            , (com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding) bindings[12]
            , (com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding) bindings[13]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[23]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tag on each view that executeBindings writes to, after mapping has used those
        // tags to find the views.
        this.llCmrPoints.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both included row bindings as children contained in this binding.
        setContainedBinding(this.primaryPaymentView);
        setContainedBinding(this.splitPaymentView);
        this.txtDeliveryCost.setTag(null);
        this.txtDeliveryCostLabel.setTag(null);
        this.txtDiscountCost.setTag(null);
        this.txtGiftCardPaymentCost.setTag(null);
        this.txtGiftCardPaymentLabel.setTag(null);
        this.txtPrimaryPaymentCost.setTag(null);
        this.txtPrimaryPaymentLabel.setTag(null);
        this.txtPuntosDiscountCost.setTag(null);
        this.txtPuntosDiscountLabel.setTag(null);
        this.txtSubTotal.setTag(null);
        // setRootTag ties this instance to the root view, and invalidateAll replaces the all-ones
        // initial flags with 0x200 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200, because that bit alone already matches every mask tested in
     * executeBindings. Both rows are invalidated before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        primaryPaymentView.invalidateAll();
        splitPaymentView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either row has pending bindings.
     * Its own flags are checked under the lock, and the rows are checked after the lock is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryPaymentView.hasPendingBindings()) {
            return true;
        }
        if (splitPaymentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.primaryPaymentMethod == variableId) {
            setPrimaryPaymentMethod((String) variable);
        }
        else if (BR.numberOfInstallment == variableId) {
            setNumberOfInstallment((String) variable);
        }
        else if (BR.totalPuntosAmountRedeemed == variableId) {
            setTotalPuntosAmountRedeemed((String) variable);
        }
        else if (BR.cmrPoints == variableId) {
            // The cast unboxes the value, so a null value for cmrPoints throws
            // NullPointerException instead of being stored.
            setCmrPoints((Integer) variable);
        }
        else if (BR.totalPuntosPointsRedeemed == variableId) {
            setTotalPuntosPointsRedeemed((String) variable);
        }
        else if (BR.totalDiscount == variableId) {
            setTotalDiscount((String) variable);
        }
        else if (BR.totalViewState == variableId) {
            setTotalViewState((FAOrderConfirmationTotalViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter of this shape stores the value, sets its own bit (here 0x4, which
     * executeBindings tests in mask 0x204 along with 0x200), notifies observers and requests a
     * rebind. The bits pile up until executeBindings clears them, so calls made before a pass are
     * all seen together.
     */
    @Override
    public void setPrimaryPaymentMethod(@Nullable java.lang.String primaryPaymentMethod) {
        this.mPrimaryPaymentMethod = primaryPaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.primaryPaymentMethod);
        super.requestRebind();
    }

    @Override
    public void setNumberOfInstallment(@Nullable java.lang.String numberOfInstallment) {
        this.mNumberOfInstallment = numberOfInstallment;
    }

    @Override
    public void setTotalPuntosAmountRedeemed(@Nullable java.lang.String totalPuntosAmountRedeemed) {
        this.mTotalPuntosAmountRedeemed = totalPuntosAmountRedeemed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.totalPuntosAmountRedeemed);
        super.requestRebind();
    }

    /**
     * Bit 0x20 only controls whether the CMR points container is shown; no text is set from this
     * number.
     */
    @Override
    public void setCmrPoints(int cmrPoints) {
        this.mCmrPoints = cmrPoints;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cmrPoints);
        super.requestRebind();
    }

    @Override
    public void setTotalPuntosPointsRedeemed(@Nullable java.lang.String totalPuntosPointsRedeemed) {
        this.mTotalPuntosPointsRedeemed = totalPuntosPointsRedeemed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.totalPuntosPointsRedeemed);
        super.requestRebind();
    }

    @Override
    public void setTotalDiscount(@Nullable java.lang.String totalDiscount) {
        this.mTotalDiscount = totalDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.totalDiscount);
        super.requestRebind();
    }

    /**
     * Bit 0x100 feeds the whole 0x300 block, so subtotal, delivery cost, gift card amount and
     * primary payment amount all come from this one object.
     */
    @Override
    public void setTotalViewState(@Nullable FAOrderConfirmationTotalViewState totalViewState) {
        this.mTotalViewState = totalViewState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.totalViewState);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both rows, so their observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryPaymentView.setLifecycleOwner(lifecycleOwner);
        splitPaymentView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the split row and 1 is the primary row; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplitPaymentView((com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding) object, fieldId);
            case 1 :
                return onChangePrimaryPaymentView((com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A row marks this binding dirty only on a whole-object change (BR._all), setting 0x1 for the
     * split row or 0x2 for the primary row below. Changes to single properties of a row return
     * false.
     */
    private boolean onChangeSplitPaymentView(com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding SplitPaymentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryPaymentView(com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding PrimaryPaymentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits in one locked step, so a setter that runs during this pass sets a
     * fresh bit for the next pass instead of losing it. Each block below computes values for one
     * mask, and the write phase tests the same masks. For example, setTotalDiscount alone leaves
     * flags 0x80, which matches only mask 0x280, so only txtDiscountCost is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the rest of the pass works on these copies
        // even if a field changes meanwhile.
        java.lang.String primaryPaymentMethod = mPrimaryPaymentMethod;
        java.lang.String stringFormatPrimaryPaymentLabel = null;
        java.lang.String totalPuntosAmountRedeemed = mTotalPuntosAmountRedeemed;
        int visibilityTotalPuntosAmountRedeemed = 0;
        boolean emptyValueOfTextTotalPuntosAmountRedeemed = false;
        int cmrPoints = mCmrPoints;
        int visibilityCMRPoints = 0;
        java.lang.String totalPuntosPointsRedeemed = mTotalPuntosPointsRedeemed;
        int visbilityTxtPuntosDiscountLabel = 0;
        boolean emptyValueOfTextTotalPuntosPointsRedeemed = false;
        java.lang.String totalDiscount = mTotalDiscount;
        java.lang.String subTotalCost = null;
        java.lang.String deliveryCost = null;
        Pair<java.lang.String,java.lang.String> primaryPaymentMethodAndAmount = null;
        int visibilityTxtDeliveryCostLabel = 0;
        java.lang.String paymentGiftCost = null;
        boolean emptyValueOfTextDeliveryCost = false;
        int visibilityTxtGiftCardPaymentLabel = 0;
        int visibilityTxtDeliveryCost = 0;
        boolean emptyValueOfTextPaymentGift = false;
        // Has no initializer, so both branches of the 0x300 test must assign it before the write
        // phase reads it.
        java.lang.String primaryPaymentCost;
        FAOrderConfirmationTotalViewState totalViewState = mTotalViewState;

        if ((dirtyFlags & 0x204) != 0) {
                // Builds the label from the primary_payment_method string resource with
                // primaryPaymentMethod as its argument, using the label view's own resources.
                stringFormatPrimaryPaymentLabel = String.format(txtPrimaryPaymentLabel.getResources().getString(R.string.primary_payment_method), primaryPaymentMethod);
        }
        // A null amount leaves the empty test false, so only an empty string hides the Puntos
        // discount cost. For example, "" gives GONE and null gives VISIBLE.
        if (((dirtyFlags & 0x210) != 0)) {
                if(totalPuntosAmountRedeemed != null){
                    emptyValueOfTextTotalPuntosAmountRedeemed = totalPuntosAmountRedeemed.isEmpty();
                }
            if((dirtyFlags & 0x210) != 0) {
                    if(emptyValueOfTextTotalPuntosAmountRedeemed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
                if(emptyValueOfTextTotalPuntosAmountRedeemed) {
                    visibilityTotalPuntosAmountRedeemed = android.view.View.GONE;
                } else {
                    visibilityTotalPuntosAmountRedeemed = android.view.View.VISIBLE;
                }
        }

        // Exactly 0 hides the points container, and any other count, including a negative one,
        // shows it. For example, 5 gives VISIBLE and 0 gives GONE.
        if (((dirtyFlags & 0x220) != 0)) {
            if((dirtyFlags & 0x220) != 0) {
                    if(cmrPoints == 0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
                if(cmrPoints == 0){
                    visibilityCMRPoints = android.view.View.GONE;
                } else {
                    visibilityCMRPoints = android.view.View.VISIBLE;
                }
        }
        // Applies the same null-versus-empty rule to the Puntos label: an empty points string
        // hides it, while null keeps it visible.
        if (((dirtyFlags & 0x240) != 0)) {
                if(totalPuntosPointsRedeemed != null){
                    emptyValueOfTextTotalPuntosPointsRedeemed = totalPuntosPointsRedeemed.isEmpty();
                }
            if((dirtyFlags & 0x240) != 0) {
                    if(emptyValueOfTextTotalPuntosPointsRedeemed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
                if(emptyValueOfTextTotalPuntosPointsRedeemed) {
                    visbilityTxtPuntosDiscountLabel = android.view.View.GONE;
                } else {
                    visbilityTxtPuntosDiscountLabel = android.view.View.VISIBLE;
                }
        }

        // Runs when the view state bit or the full-refresh bit is set. With a null view state, all
        // four values stay null, so the delivery and gift card views end up VISIBLE and their
        // texts are set from null.
        if (((dirtyFlags & 0x300) != 0)) {


                    if (totalViewState != null) {
                        deliveryCost = totalViewState.getTotalShippingCost();
                        subTotalCost = totalViewState.getTotalItemCost();
                        paymentGiftCost = totalViewState.getPaymentGift();
                        primaryPaymentMethodAndAmount = totalViewState.getPrimaryPaymentMethodAndAmount();
                    }


                    if (deliveryCost != null) {
                        emptyValueOfTextDeliveryCost = deliveryCost.isEmpty();
                    }
                    if ((dirtyFlags & 0x300) != 0) {
                        if (emptyValueOfTextDeliveryCost) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if (paymentGiftCost != null) {
                        emptyValueOfTextPaymentGift = paymentGiftCost.isEmpty();
                    }
                    if ((dirtyFlags & 0x300) != 0) {
                        if (emptyValueOfTextPaymentGift) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }

                    // Only the second element of the pair is used, as the text of
                    // txtPrimaryPaymentCost.
                    if (primaryPaymentMethodAndAmount != null) {
                        primaryPaymentCost = primaryPaymentMethodAndAmount.getSecond();
                    } else {
                        primaryPaymentCost = null;
                    }


                    // An empty delivery cost hides its label and its cost together. The gift card
                    // check below uses one value for both its cost and its label.
                    if(emptyValueOfTextDeliveryCost) {
                        visibilityTxtDeliveryCostLabel = android.view.View.GONE;
                        visibilityTxtDeliveryCost = android.view.View.GONE;
                    } else {
                        visibilityTxtDeliveryCostLabel = android.view.View.VISIBLE;
                        visibilityTxtDeliveryCost = android.view.View.VISIBLE;
                    }
                    if(emptyValueOfTextPaymentGift) {
                        visibilityTxtGiftCardPaymentLabel = android.view.View.GONE;
                    } else {
                        visibilityTxtGiftCardPaymentLabel = android.view.View.VISIBLE;
                    }

        } else {
                    // Assigned here only so that the write phase can use the variable. It is read
                    // only under mask 0x300, which this branch never matches.
                    primaryPaymentCost = null;
        }
            // Write phase: each view is written under exactly one mask, so the order of these
            // blocks does not change the result.
            if ((dirtyFlags & 0x220) != 0) {
                    this.llCmrPoints.setVisibility(visibilityCMRPoints);
            }
        if ((dirtyFlags & 0x300) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeliveryCost, deliveryCost);
                    this.txtDeliveryCost.setVisibility(visibilityTxtDeliveryCost);
                    this.txtDeliveryCostLabel.setVisibility(visibilityTxtDeliveryCostLabel);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGiftCardPaymentCost, paymentGiftCost);
                // The gift card cost reuses the label's visibility, so the two always show or hide
                // together.
                this.txtGiftCardPaymentCost.setVisibility(visibilityTxtGiftCardPaymentLabel);
                this.txtGiftCardPaymentLabel.setVisibility(visibilityTxtGiftCardPaymentLabel);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrimaryPaymentCost, primaryPaymentCost);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTotal, subTotalCost);
        }
        if ((dirtyFlags & 0x280) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountCost, totalDiscount);
        }
        if ((dirtyFlags & 0x204) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrimaryPaymentLabel, stringFormatPrimaryPaymentLabel);
        }
            if ((dirtyFlags & 0x210) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPuntosDiscountCost, totalPuntosAmountRedeemed);
                    this.txtPuntosDiscountCost.setVisibility(visibilityTotalPuntosAmountRedeemed);
            }
            if ((dirtyFlags & 0x240) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPuntosDiscountLabel, totalPuntosPointsRedeemed);
                this.txtPuntosDiscountLabel.setVisibility(visbilityTxtPuntosDiscountLabel);
            }
        // Runs the rows' pending bindings within this same pass, after this binding's own views
        // are written.
        executeBindingsOn(primaryPaymentView);
        executeBindingsOn(splitPaymentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
