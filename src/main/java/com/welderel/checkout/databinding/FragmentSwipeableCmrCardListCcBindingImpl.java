/*
 * Concrete binding for the CMR card list layout. mapBindings fills a nine-slot array, with slot 0
 * holding the root ScrollView and slots 1 to 8 the ids in sViewsWithIds. The private constructor
 * then casts those slots into the base fields. The layout has no variables or observable fields,
 * so mDirtyFlags only moves between one set bit and zero: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public class FragmentSwipeableCmrCardListCcBindingImpl extends FragmentSwipeableCmrCardListCcBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot; the Barrier takes slot 7 and the view pager slot 8, one slot past
   * the plain card list.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.button_select_card, 1);
    sViewsWithIds.put(R.id.textview_add_new_credit_card, 2);
    sViewsWithIds.put(R.id.relativeLayout_container, 3);
    sViewsWithIds.put(R.id.card_view_container, 4);
    sViewsWithIds.put(R.id.installmentsWithoutInterestText, 5);
    sViewsWithIds.put(R.id.txt_alert_message, 6);
    sViewsWithIds.put(R.id.barrierAlertContainer, 7);
    sViewsWithIds.put(R.id.viewpager_swipeable_cards, 8);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * The value -1 marks every bit dirty until the first rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentSwipeableCmrCardListCcBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight ids, the highest of which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSwipeableCmrCardListCcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow slot numbers, not field order; bindings[7], the Barrier, comes first because it
    // is the first constructor parameter.
    super(bindingComponent, root, 0
        , (Barrier) bindings[7]
        , (FAButton) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (FATextView) bindings[5]
        , (RelativeLayout) bindings[3]
        , (FATextView) bindings[2]
        , (FATextView) bindings[6]
        , (ViewPager2) bindings[8]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root view's tag once it is stored in a field.
    this.mboundView0.setTag(null);
    // Stores this binding on root, so bind lookups for that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this keeps flag updates consistent across threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is the whole rebind here, since no view takes bound values.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
