/*
 * Binds the payment options screen. It maps a 36-slot view tree that holds eleven included child
 * bindings, watches two ObservableBoolean error flags on the PaymentViewModel, and passes their
 * values to the API-error and network-error layouts through setIsVisible. Changes arrive through
 * setPaymentViewModel or the observables' listeners; each ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * pushes only the values they affect. invalidateAll, setLifecycleOwner and executeBindings each
 * fan out to all eleven children, so this binding drives the included layouts' own passes.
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
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

@SuppressWarnings("unchecked")
public class FragmentPaymentOptionsCcBindingImpl extends FragmentPaymentOptionsCcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 36 matches the slot count given to mapBindings. Slots 0–6 are the root and the
        // containers that host includes, slots 7–17 are the included bindings, and slots 18–35 are
        // plain views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 0 is the root, and its four directly included layouts get their bindings in slots
        // 14–17. Each later call names a container slot (1–6) and the slots for the bindings it
        // hosts; for example, the promotion badge included inside slot 1 gets its binding in slot
        // 7.
        sIncludes.setIncludes(0,
                new String[] {"layout_continue_payment_cc", "content_bottom_sheet_payment_cc", "layout_network_error_cc", "layout_api_error_cc"},
                new int[] {14, 15, 16, 17},
                new int[] {R.layout.layout_continue_payment_cc, R.layout.content_bottom_sheet_payment_cc, R.layout.layout_network_error_cc, R.layout.layout_api_error_cc});
        sIncludes.setIncludes(1, new String[]{"layout_promotion_badge_cc"}, new int[]{7}, new int[]{R.layout.layout_promotion_badge_cc});
        sIncludes.setIncludes(2, new String[]{"header_puntos_payment_method_cc"}, new int[]{8}, new int[]{R.layout.header_puntos_payment_method_cc});
        sIncludes.setIncludes(3, new String[]{"header_non_vinculation_banner_cc"}, new int[]{9}, new int[]{R.layout.header_non_vinculation_banner_cc});
        sIncludes.setIncludes(4, new String[]{"invoice_layout_cc"}, new int[]{10}, new int[]{R.layout.invoice_layout_cc});
        sIncludes.setIncludes(5, new String[]{"invoice_form_detail_cc"}, new int[]{11}, new int[]{R.layout.invoice_form_detail_cc});
        sIncludes.setIncludes(6, new String[]{"layout_product_list_cc", "layout_product_cart_summary_cc"}, new int[]{12, 13}, new int[]{R.layout.layout_product_list_cc, R.layout.layout_product_cart_summary_cc});
        // Maps each view id to its slot, so mapBindings can place views that carry ids but no
        // binding expressions. The numbering continues after the last include slot, 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.textViewEliteUserOfferInfo, 19);
        sViewsWithIds.put(R.id.generic_alert_layout, 20);
        sViewsWithIds.put(R.id.generic_alert_CL, 21);
        sViewsWithIds.put(R.id.generic_alertIV, 22);
        sViewsWithIds.put(R.id.generic_alertTV, 23);
        sViewsWithIds.put(R.id.scroll_view, 24);
        sViewsWithIds.put(R.id.ll_outer, 25);
        sViewsWithIds.put(R.id.rl_payments, 26);
        sViewsWithIds.put(R.id.paymentLandingRecyclerview, 27);
        sViewsWithIds.put(R.id.ll_bottom, 28);
        sViewsWithIds.put(R.id.couponView, 29);
        sViewsWithIds.put(R.id.img_coupon, 30);
        sViewsWithIds.put(R.id.couponDescription, 31);
        sViewsWithIds.put(R.id.removeCoupon, 32);
        sViewsWithIds.put(R.id.disableCouponView, 33);
        sViewsWithIds.put(R.id.paymentConsentView, 34);
        sViewsWithIds.put(R.id.payment_bottom_sheet, 35);
    }

    /**
     * The initial -1 marks every bit dirty until the constructor's invalidateAll narrows it to the
     * full-refresh bit 0x4000. Each bit stands for one source in the mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 36-element array of views and child bindings by
     * slot, which the private constructor then unpacks.
     */
    public FragmentPaymentOptionsCcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentOptionsCcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the count of local observable field ids and matches cases 0–12 in
        // onFieldChange. Each slot is cast to the exact type the superclass constructor expects,
        // so a layout edit that changes a slot's type fails here with ClassCastException.
        super(bindingComponent, root, 13
            , (com.welderel.checkout.databinding.LayoutApiErrorCcBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.welderel.checkout.databinding.ContentBottomSheetPaymentCcBinding) bindings[15]
            , (com.welderel.uidesignsystem.components.FATextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.welderel.checkout.databinding.LayoutProductCartSummaryCcBinding) bindings[13]
            , (com.welderel.checkout.databinding.LayoutContinuePaymentCcBinding) bindings[14]
            , (com.welderel.checkout.databinding.InvoiceFormDetailCcBinding) bindings[11]
            , (com.welderel.checkout.databinding.InvoiceLayoutCcBinding) bindings[10]
            , (com.welderel.checkout.databinding.HeaderNonVinculationBannerCcBinding) bindings[9]
            , (com.welderel.checkout.databinding.LayoutProductListCcBinding) bindings[12]
            , (com.welderel.checkout.databinding.LayoutPromotionBadgeCcBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welderel.checkout.databinding.LayoutNetworkErrorCcBinding) bindings[16]
            , (com.welderel.checkout.base.components.CustomBottomSheet) bindings[35]
            , (com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView) bindings[34]
            , (com.welderel.uidesignsystem.components.FARecyclerView) bindings[27]
            , (com.welderel.checkout.databinding.HeaderPuntosPaymentMethodCcBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Each included binding is linked to this one as its container. The container views in
        // slots 0–6 have the tags used during mapping cleared, and setRootTag associates root with
        // this binding.
        setContainedBinding(this.apiErrorLayout);
        this.clInvoice.setTag(null);
        this.clInvoiceDetail.setTag(null);
        setContainedBinding(this.contentBottomSheetPayment);
        setContainedBinding(this.layoutCartSummary);
        setContainedBinding(this.layoutContinuePayment);
        setContainedBinding(this.layoutInvoiceDetailRoot);
        setContainedBinding(this.layoutInvoiceRoot);
        setContainedBinding(this.layoutNonVinculationBanner);
        setContainedBinding(this.layoutProductList);
        setContainedBinding(this.layoutPromotion);
        this.layoutPuntos.setTag(null);
        this.llNonVinculationBanner.setTag(null);
        this.llPaymentBtmsheet.setTag(null);
        this.llPromotionBadge.setTag(null);
        setContainedBinding(this.networkErrorLayout);
        setContainedBinding(this.puntosHeader);
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll resets the flags to the full-refresh bit and also calls requestRebind,
        // which is what actually schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked, so the lock is not held while calling into the children
        // below.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Every included binding is invalidated as well, so a full refresh of this screen also
        // fully refreshes the eleven children.
        layoutPromotion.invalidateAll();
        puntosHeader.invalidateAll();
        layoutNonVinculationBanner.invalidateAll();
        layoutInvoiceRoot.invalidateAll();
        layoutInvoiceDetailRoot.invalidateAll();
        layoutProductList.invalidateAll();
        layoutCartSummary.invalidateAll();
        layoutContinuePayment.invalidateAll();
        contentBottomSheetPayment.invalidateAll();
        networkErrorLayout.invalidateAll();
        apiErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any single child still has dirty state. Its own
        // flags are read first under the lock, then the children are asked in the same order as in
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPromotion.hasPendingBindings()) {
            return true;
        }
        if (puntosHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutNonVinculationBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutInvoiceRoot.hasPendingBindings()) {
            return true;
        }
        if (layoutInvoiceDetailRoot.hasPendingBindings()) {
            return true;
        }
        if (layoutProductList.hasPendingBindings()) {
            return true;
        }
        if (layoutCartSummary.hasPendingBindings()) {
            return true;
        }
        if (layoutContinuePayment.hasPendingBindings()) {
            return true;
        }
        if (contentBottomSheetPayment.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (apiErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.paymentViewModel is accepted; any other id changes nothing and returns false. A
        // non-null value that is not a PaymentViewModel throws ClassCastException, while null is
        // stored as is.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            // Bit 0x2000 falls inside both error masks (0x6020 and 0x7000), so the next pass
            // re-reads and re-registers both observables of the new model.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all eleven included bindings so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPromotion.setLifecycleOwner(lifecycleOwner);
        this.puntosHeader.setLifecycleOwner(lifecycleOwner);
        this.layoutNonVinculationBanner.setLifecycleOwner(lifecycleOwner);
        this.layoutInvoiceRoot.setLifecycleOwner(lifecycleOwner);
        this.layoutInvoiceDetailRoot.setLifecycleOwner(lifecycleOwner);
        this.layoutProductList.setLifecycleOwner(lifecycleOwner);
        this.layoutCartSummary.setLifecycleOwner(lifecycleOwner);
        this.layoutContinuePayment.setLifecycleOwner(lifecycleOwner);
        this.contentBottomSheetPayment.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.apiErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration: 5 and 12 are the two ObservableBooleans,
        // and the other ids are the included bindings. Returning true marks the change as
        // relevant, which leads to a rebind; ids outside 0–12 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPromotion((LayoutPromotionBadgeCcBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCartSummary((LayoutProductCartSummaryCcBinding) object, fieldId);
            case 2 :
                return onChangeContentBottomSheetPayment((ContentBottomSheetPaymentCcBinding) object, fieldId);
            case 3 :
                return onChangeLayoutContinuePayment((LayoutContinuePaymentCcBinding) object, fieldId);
            case 4 :
                return onChangeNetworkErrorLayout((LayoutNetworkErrorCcBinding) object, fieldId);
            case 5 :
                return onChangePaymentViewModelIsNetworkError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLayoutInvoiceRoot((InvoiceLayoutCcBinding) object, fieldId);
            case 7 :
                return onChangeLayoutProductList((LayoutProductListCcBinding) object, fieldId);
            case 8 :
                return onChangeLayoutInvoiceDetailRoot((InvoiceFormDetailCcBinding) object, fieldId);
            case 9 :
                return onChangeLayoutNonVinculationBanner((HeaderNonVinculationBannerCcBinding) object, fieldId);
            case 10 :
                return onChangePuntosHeader((HeaderPuntosPaymentMethodCcBinding) object, fieldId);
            case 11 :
                return onChangeApiErrorLayout((LayoutApiErrorCcBinding) object, fieldId);
            case 12 :
                return onChangePaymentViewModelIsApiError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutPromotion(LayoutPromotionBadgeCcBinding object, int fieldId) {
        // A dirty bit is set only for a change reported as BR._all, meaning the whole child object
        // changed; a specific property id returns false. Every handler below follows the same rule
        // with its own bit. Bits for included bindings are not tested in executeBindings; they
        // only keep hasPendingBindings true until the next pass clears them.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLayoutCartSummary(LayoutProductCartSummaryCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeContentBottomSheetPayment(ContentBottomSheetPaymentCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeLayoutContinuePayment(LayoutContinuePaymentCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeNetworkErrorLayout(LayoutNetworkErrorCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangePaymentViewModelIsNetworkError(androidx.databinding.ObservableBoolean ViewModelIsNetworkError, int fieldId) {
        // Bit 0x20 lies inside the 0x6020 mask only, so this change alone re-reads isNetworkError
        // without touching the API-error branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInvoiceRoot(InvoiceLayoutCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeLayoutProductList(LayoutProductListCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeLayoutInvoiceDetailRoot(InvoiceFormDetailCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeLayoutNonVinculationBanner(HeaderNonVinculationBannerCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangePuntosHeader(HeaderPuntosPaymentMethodCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeApiErrorLayout(LayoutApiErrorCcBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangePaymentViewModelIsApiError(androidx.databinding.ObservableBoolean ViewModelIsApiError, int fieldId) {
        // Bit 0x1000 lies inside the 0x7000 mask only, so an API-error change skips the
        // network-error branch entirely.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works on one model. Both booleans
        // default to false, and false is what gets pushed when the model or an observable is null.
        com.welderel.checkout.base.BaseViewModel paymentViewModel = mPaymentViewModel;
        boolean ViewModelIsNetworkErrorPaymentViewModelGet = false;
        boolean ViewModelIsApiErrorPaymentViewModelGet = false;
        androidx.databinding.ObservableBoolean viewModelIsApiErrorPaymentViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsNetworkErrorPaymentViewModel = null;

        // 0x7020 is the union of the two masks below (bits 5, 12, 13 and 14), so all reads are
        // skipped when only child-binding bits are set.
        if ((dirtyFlags & 0x7020L) != 0) {
            // This is the network-error mask: bit 5 for its own observable, 13 for a new model and
            // 14 for a full refresh. Example: a fresh model sets 0x2000, and 0x2000 & 0x6020 is
            // non-zero, so the flag is read.
            if ((dirtyFlags & 0x6020L) != 0) {

                if (paymentViewModel != null) {
                    // read PaymentViewModel.isNetworkError
                    viewModelIsNetworkErrorPaymentViewModel = paymentViewModel.isNetworkError();
                }
                // Registers local field 5 on whichever observable was just read, replacing the
                // listener on a previous model's observable. With null, the field stays
                // unregistered, so an old model no longer triggers rebinds.
                updateRegistration(5, viewModelIsNetworkErrorPaymentViewModel);


                if (viewModelIsNetworkErrorPaymentViewModel != null) {
                    // read PaymentViewModel.isNetworkError.get()
                    ViewModelIsNetworkErrorPaymentViewModelGet = viewModelIsNetworkErrorPaymentViewModel.get();
                }
            }
            // This is the API-error mask (bits 12, 13 and 14); the flag is read the same way and
            // registered as local field 12.
            if ((dirtyFlags & 0x7000L) != 0) {

                        if (paymentViewModel != null) {
                            // read PaymentViewModel.isApiError
                            viewModelIsApiErrorPaymentViewModel = paymentViewModel.isApiError();
                        }
                        updateRegistration(12, viewModelIsApiErrorPaymentViewModel);
                        if (viewModelIsApiErrorPaymentViewModel != null) {
                            // read PaymentViewModel.isApiError.get()
                            ViewModelIsApiErrorPaymentViewModelGet = viewModelIsApiErrorPaymentViewModel.get();
                        }
            }
        }
        // The pushes use the same masks as the reads, so a false default left by a skipped read is
        // never written. Example: with only 0x1000 set, 0x1000 & 0x6020 = 0, so networkErrorLayout
        // keeps its current value while apiErrorLayout gets the fresh one.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.apiErrorLayout.setIsVisible(ViewModelIsApiErrorPaymentViewModelGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.networkErrorLayout.setIsVisible(ViewModelIsNetworkErrorPaymentViewModelGet);
        }
        // Each included binding then runs its own pass from here, after this binding's values are
        // pushed, so the setIsVisible values above take effect in the same pass.
        executeBindingsOn(layoutPromotion);
        executeBindingsOn(puntosHeader);
        executeBindingsOn(layoutNonVinculationBanner);
        executeBindingsOn(layoutInvoiceRoot);
        executeBindingsOn(layoutInvoiceDetailRoot);
        executeBindingsOn(layoutProductList);
        executeBindingsOn(layoutCartSummary);
        executeBindingsOn(layoutContinuePayment);
        executeBindingsOn(contentBottomSheetPayment);
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(apiErrorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): layoutPromotion
        flag 1 (0x2L): layoutCartSummary
        flag 2 (0x4L): contentBottomSheetPayment
        flag 3 (0x8L): layoutContinuePayment
        flag 4 (0x10L): networkErrorLayout
        flag 5 (0x20L): paymentViewModel.isNetworkError
        flag 6 (0x40L): layoutInvoiceRoot
        flag 7 (0x80L): layoutProductList
        flag 8 (0x100L): layoutInvoiceDetailRoot
        flag 9 (0x200L): layoutNonVinculationBanner
        flag 10 (0x400L): puntosHeader
        flag 11 (0x800L): apiErrorLayout
        flag 12 (0x1000L): paymentViewModel.isApiError
        flag 13 (0x2000L): paymentViewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
