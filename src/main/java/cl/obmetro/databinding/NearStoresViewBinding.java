/*
 * Binds the near-stores layout to a typed holder with a title text view, a title container, a
 * LinearLayout list container and a RecyclerView of stores. inflate creates the tree and passes
 * the root to bind. bind resolves the children by id in order and throws at the first miss, naming
 * the missing view's resource. Unlike the other fields, inStoreServicesContainer is not found by
 * lookup, so that field and getRoot return the same ConstraintLayout object.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class NearStoresViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLatoRegular cbVwNearStoresTitle;

  @NonNull
  public final ConstraintLayout inStoreServicesContainer;

  @NonNull
  public final LinearLayout lnrLytInStoreServicesListContainer;

  @NonNull
  public final ConstraintLayout lyInStoreServicesTitleContainer;

  @NonNull
  public final RecyclerView rcVwNearStores;

  private NearStoresViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLatoRegular cbVwNearStoresTitle,
      @NonNull ConstraintLayout inStoreServicesContainer,
      @NonNull LinearLayout lnrLytInStoreServicesListContainer,
      @NonNull ConstraintLayout lyInStoreServicesTitleContainer,
      @NonNull RecyclerView rcVwNearStores) {
    this.rootView = rootView;
    this.cbVwNearStoresTitle = cbVwNearStoresTitle;
    this.inStoreServicesContainer = inStoreServicesContainer;
    this.lnrLytInStoreServicesListContainer = lnrLytInStoreServicesListContainer;
    this.lyInStoreServicesTitleContainer = lyInStoreServicesTitleContainer;
    this.rcVwNearStores = rcVwNearStores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearStoresViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearStoresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives matching layout params while false keeps the tree detached. Attaching
    // is done below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.near_stores_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearStoresViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and is left on the first one that returns null, so the error
    // names that view. For example, a layout without rcVwNearStores fails with R.id.rcVwNearStores
    // after the three earlier lookups succeed.
    missingId: {
      id = R.id.cbVwNearStoresTitle;
      TextViewLatoRegular cbVwNearStoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVwNearStoresTitle == null) {
        break missingId;
      }

      // The container is the layout's root view itself
      ConstraintLayout inStoreServicesContainer = (ConstraintLayout) rootView;

      // Because inStoreServicesContainer comes from the root, it is never the missing view. A root
      // that is not a ConstraintLayout has already failed with ClassCastException above, before
      // these remaining lookups run.
      id = R.id.lnrLytInStoreServicesListContainer;
      LinearLayout lnrLytInStoreServicesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytInStoreServicesListContainer == null) {
        break missingId;
      }

      id = R.id.lyInStoreServicesTitleContainer;
      ConstraintLayout lyInStoreServicesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyInStoreServicesTitleContainer == null) {
        break missingId;
      }

      id = R.id.rcVwNearStores;
      RecyclerView rcVwNearStores = ViewBindings.findChildViewById(rootView, id);
      if (rcVwNearStores == null) {
        break missingId;
      }

      // The first two ConstraintLayout arguments are the same object, so changes made through
      // either one act on the layout's root view.
      return new NearStoresViewBinding((ConstraintLayout) rootView, cbVwNearStoresTitle,
          inStoreServicesContainer, lnrLytInStoreServicesListContainer,
          lyInStoreServicesTitleContainer, rcVwNearStores);
    }
    // Only a null lookup reaches this line, and it builds the message from the full resource name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
