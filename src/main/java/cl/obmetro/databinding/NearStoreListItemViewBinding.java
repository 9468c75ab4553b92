/*
 * Binds the near-store list item layout to a typed holder exposing a Barrier and four text views
 * for the store's name, address, today's hours and distance. inflate creates the tree from the
 * layout resource and hands the root to bind. bind resolves the five children in declaration order
 * and builds the holder only if every one is found. Otherwise it throws with the missing view's
 * full resource name. The three-argument inflate lets a caller supply a parent for layout params
 * without attaching the row to it.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class NearStoreListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, yet it is looked up and required like any drawn
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final TextViewLatoRegular txtVwNearStoreAddress;

  @NonNull
  public final TextViewLatoBold txtVwNearStoreName;

  @NonNull
  public final TextViewLatoRegular txtVwNearStoreTodayHours;

  @NonNull
  public final TextViewLatoRegular txtVwStoreKmDistance;

  private NearStoreListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier distanceBarrier, @NonNull TextViewLatoRegular txtVwNearStoreAddress,
      @NonNull TextViewLatoBold txtVwNearStoreName,
      @NonNull TextViewLatoRegular txtVwNearStoreTodayHours,
      @NonNull TextViewLatoRegular txtVwStoreKmDistance) {
    this.rootView = rootView;
    this.distanceBarrier = distanceBarrier;
    this.txtVwNearStoreAddress = txtVwNearStoreAddress;
    this.txtVwNearStoreName = txtVwNearStoreName;
    this.txtVwNearStoreTodayHours = txtVwNearStoreTodayHours;
    this.txtVwStoreKmDistance = txtVwStoreKmDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearStoreListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearStoreListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attaching is left to the check below, and
    // attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.near_store_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearStoreListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one error exit. id is overwritten before each lookup, so a miss at, say,
    // txtVwNearStoreTodayHours reports that id and skips the lookup of txtVwStoreKmDistance.
    missingId: {
      id = R.id.distanceBarrier;
      Barrier distanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (distanceBarrier == null) {
        break missingId;
      }

      id = R.id.txtVwNearStoreAddress;
      TextViewLatoRegular txtVwNearStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNearStoreAddress == null) {
        break missingId;
      }

      id = R.id.txtVwNearStoreName;
      TextViewLatoBold txtVwNearStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNearStoreName == null) {
        break missingId;
      }

      id = R.id.txtVwNearStoreTodayHours;
      TextViewLatoRegular txtVwNearStoreTodayHours = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNearStoreTodayHours == null) {
        break missingId;
      }

      id = R.id.txtVwStoreKmDistance;
      TextViewLatoRegular txtVwStoreKmDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreKmDistance == null) {
        break missingId;
      }

      // All five references are non-null here. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root has another type.
      return new NearStoreListItemViewBinding((ConstraintLayout) rootView, distanceBarrier,
          txtVwNearStoreAddress, txtVwNearStoreName, txtVwNearStoreTodayHours, txtVwStoreKmDistance);
    }
    // getResourceName turns the failing integer id into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
