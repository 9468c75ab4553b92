/*
 * Concrete binding for the swipeable card list layout. The public constructor has mapBindings walk
 * the view tree into an eight-slot array: slot 0 holds the root ScrollView and slots 1 to 7 hold
 * the ids registered in sViewsWithIds. The private constructor then casts those slots into the
 * base class fields. Because the layout binds no variables or observable fields, the dirty-flag
 * cycle only sets and clears one bit.
 */
package com.welderel.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.welderel.checkout.R;
import com.welderel.uidesignsystem.components.FAButton;
import com.welderel.uidesignsystem.components.FATextView;

public class FragmentSwipeableCardListCcBindingImpl extends FragmentSwipeableCardListCcBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; values 1 to 7 leave slot 0 free for the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.button_select_card, 1);
    sViewsWithIds.put(R.id.textview_add_new_credit_card, 2);
    sViewsWithIds.put(R.id.ext_cc_relativeLayout_container, 3);
    sViewsWithIds.put(R.id.card_view_container, 4);
    sViewsWithIds.put(R.id.installmentsWithoutInterestText, 5);
    sViewsWithIds.put(R.id.txt_alert_message, 6);
    sViewsWithIds.put(R.id.viewpager_swipeable_cards, 7);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Starts at -1, with all bits set, so a binding counts as pending before its first rebind;
   * invalidateAll then narrows it to one bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentSwipeableCardListCcBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 8 equals the root plus the seven mapped ids, so index 7, the highest slot
    // used, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentSwipeableCardListCcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast by index, not in declaration order: bindings[4] becomes cardViewContainer and
    // bindings[2] becomes textviewAddNewCreditCard, matching the numbers mapped above. The 0 tells
    // the base class that there are no observable fields.
    super(bindingComponent, root, 0
        , (FAButton) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (RelativeLayout) bindings[3]
        , (FATextView) bindings[5]
        , (FATextView) bindings[2]
        , (FATextView) bindings[6]
        , (ViewPager2) bindings[7]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the tag on the root ScrollView once it is held in a field.
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on root, so later bind lookups for the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under this instance's lock, so invalidation and pending
    // checks from different threads see a consistent value.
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
    // Accepts any variable id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no field change can need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push into views, so a rebind only resets the flags; after that,
    // hasPendingBindings reports false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
