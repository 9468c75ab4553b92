/*
 * Holds typed references to the six views of the fragment_in_store layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and a caller can also pass bind a view it
 * inflated itself. bind looks up each child by id and builds the binding only when all six are
 * found. The private constructor sets every field once, so a binding never holds a null or swapped
 * view.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.FullScreenLoadingView;
import cl.obmetro.common.views.ObmetroEmptyView;
import cl.obmetro.instore.view.InStoreInfoView;
import cl.obmetro.instore.view.InStoreSearchView;
import cl.obmetro.instore.view.InStoreServicesView;
import cl.obmetro.instore.view.InStoreToolsView;

public final class FragmentInStoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObmetroEmptyView vwInStoreEmptyView;

  @NonNull
  public final InStoreInfoView vwInStoreInfoView;

  @NonNull
  public final FullScreenLoadingView vwInStoreLoadingView;

  @NonNull
  public final InStoreSearchView vwInStoreSearchView;

  @NonNull
  public final InStoreServicesView vwInStoreServicesView;

  @NonNull
  public final InStoreToolsView vwInStoreToolsView;

  private FragmentInStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObmetroEmptyView vwInStoreEmptyView, @NonNull InStoreInfoView vwInStoreInfoView,
      @NonNull FullScreenLoadingView vwInStoreLoadingView,
      @NonNull InStoreSearchView vwInStoreSearchView,
      @NonNull InStoreServicesView vwInStoreServicesView,
      @NonNull InStoreToolsView vwInStoreToolsView) {
    this.rootView = rootView;
    this.vwInStoreEmptyView = vwInStoreEmptyView;
    this.vwInStoreInfoView = vwInStoreInfoView;
    this.vwInStoreLoadingView = vwInStoreLoadingView;
    this.vwInStoreSearchView = vwInStoreSearchView;
    this.vwInStoreServicesView = vwInStoreServicesView;
    this.vwInStoreToolsView = vwInStoreToolsView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and
    // attachToRoot stays false so the returned View is the layout root rather than the parent. The
    // root is attached separately below. A null parent is allowed only when attachToParent is
    // false, because addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.fragment_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control leaves this block only through a break, so the code after it runs only when a lookup
    // returned null. At that point id holds the first missing id in lookup order, and the views
    // already found are discarded.
    missingId: {
      id = R.id.vwInStoreEmptyView;
      ObmetroEmptyView vwInStoreEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreEmptyView == null) {
        break missingId;
      }

      id = R.id.vwInStoreInfoView;
      InStoreInfoView vwInStoreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreInfoView == null) {
        break missingId;
      }

      id = R.id.vwInStoreLoadingView;
      FullScreenLoadingView vwInStoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreLoadingView == null) {
        break missingId;
      }

      id = R.id.vwInStoreSearchView;
      InStoreSearchView vwInStoreSearchView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreSearchView == null) {
        break missingId;
      }

      id = R.id.vwInStoreServicesView;
      InStoreServicesView vwInStoreServicesView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreServicesView == null) {
        break missingId;
      }

      id = R.id.vwInStoreToolsView;
      InStoreToolsView vwInStoreToolsView = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreToolsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout. Each
      // lookup result was likewise cast to its declared type when it was assigned.
      return new FragmentInStoreBinding((ConstraintLayout) rootView, vwInStoreEmptyView,
          vwInStoreInfoView, vwInStoreLoadingView, vwInStoreSearchView, vwInStoreServicesView,
          vwInStoreToolsView);
    }
    // For example, if the info view is absent, id equals R.id.vwInStoreInfoView at the break, and
    // getResourceName turns it into a name of the form package:id/vwInStoreInfoView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
