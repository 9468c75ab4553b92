/*
 * Holds typed references to the views of the activity_manual_store_selection layout, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind, and a caller
 * may also pass an already inflated root straight to bind. bind looks up each required child by ID
 * in a fixed order and builds the holder only when every lookup succeeds; otherwise it throws,
 * naming the first ID that was not found. The root must be a ConstraintLayout, because both the
 * root field and lyVwManualSelection are cast from it.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.FullScreenLoadingView;
import cl.obmetro.common.views.ObmetroEmptyView;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class ActivityManualStoreSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in as lyVwManualSelection, so the two fields
   * are identical.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edVwStoreSearch;

  @NonNull
  public final ImageView imVwCancel;

  @NonNull
  public final ImageView imVwClearText;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Not a child lookup: bind sets this to the root view itself, so reading it is the same as
   * calling getRoot().
   */
  @NonNull
  public final ConstraintLayout lyVwManualSelection;

  @NonNull
  public final ConstraintLayout lyVwStoreSearch;

  @NonNull
  public final RecyclerView rcVwStoreList;

  @NonNull
  public final ObmetroEmptyView smVwEmptyView;

  @NonNull
  public final FullScreenLoadingView smVwLoader;

  @NonNull
  public final TextViewLatoRegular tvVwHeaderMessage;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityManualStoreSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edVwStoreSearch, @NonNull ImageView imVwCancel,
      @NonNull ImageView imVwClearText, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout lyVwManualSelection, @NonNull ConstraintLayout lyVwStoreSearch,
      @NonNull RecyclerView rcVwStoreList, @NonNull ObmetroEmptyView smVwEmptyView,
      @NonNull FullScreenLoadingView smVwLoader, @NonNull TextViewLatoRegular tvVwHeaderMessage) {
    this.rootView = rootView;
    this.edVwStoreSearch = edVwStoreSearch;
    this.imVwCancel = imVwCancel;
    this.imVwClearText = imVwClearText;
    this.layoutHeader = layoutHeader;
    this.lyVwManualSelection = lyVwManualSelection;
    this.lyVwStoreSearch = lyVwStoreSearch;
    this.rcVwStoreList = rcVwStoreList;
    this.smVwEmptyView = smVwEmptyView;
    this.smVwLoader = smVwLoader;
    this.tvVwHeaderMessage = tvVwHeaderMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so parent only
    // supplies layout params; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_manual_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualStoreSelectionBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // that failed, and the message below names it.
    missingId: {
      id = R.id.ed_vw_store_search;
      // findChildViewById searches the root's descendants; the cast assumes the layout declares an
      // EditText here, and any other type throws ClassCastException.
      EditText edVwStoreSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edVwStoreSearch == null) {
        break missingId;
      }

      id = R.id.im_vw_cancel;
      ImageView imVwCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imVwCancel == null) {
        break missingId;
      }

      id = R.id.im_vw_clear_text;
      ImageView imVwClearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imVwClearText == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This is not a lookup and has no null check, so this step can never break out of the block.
      ConstraintLayout lyVwManualSelection = (ConstraintLayout) rootView;

      id = R.id.ly_vw_store_search;
      ConstraintLayout lyVwStoreSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVwStoreSearch == null) {
        break missingId;
      }

      id = R.id.rc_vw_store_list;
      RecyclerView rcVwStoreList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcVwStoreList == null) {
        break missingId;
      }

      id = R.id.sm_vw_empty_view;
      ObmetroEmptyView smVwEmptyView = (ObmetroEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (smVwEmptyView == null) {
        break missingId;
      }

      id = R.id.sm_vw_loader;
      FullScreenLoadingView smVwLoader = (FullScreenLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (smVwLoader == null) {
        break missingId;
      }

      id = R.id.tv_vw_header_message;
      TextViewLatoRegular tvVwHeaderMessage = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvVwHeaderMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; if the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new ActivityManualStoreSelectionBinding((ConstraintLayout) rootView, edVwStoreSearch,
          imVwCancel, imVwClearText, layoutHeader, lyVwManualSelection, lyVwStoreSearch,
          rcVwStoreList, smVwEmptyView, smVwLoader, tvVwHeaderMessage);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing header
    // message would be reported with a name ending in id/tv_vw_header_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a holder with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
