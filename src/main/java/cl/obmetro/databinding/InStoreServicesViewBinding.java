/*
 * Binds a ConstraintLayout-rooted layout to typed fields: inflate builds the view tree from
 * R.layout.in_store_services_view, and bind finds seven child views by id and also takes the root
 * itself, then passes all of them to the private constructor. The lookups run in a fixed order
 * inside a labelled block, and the first missing child stops the search and becomes an exception
 * naming that id. Apart from the views it holds, the object keeps no state, and every field is
 * final and set once at construction.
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
import cl.obmetro.common.views.CheckedTextViewLatoRegular;
import cl.obmetro.common.views.TextViewLatoRegular;

/**
 * Expose views used in a layout XML file.
 */
public final class InStoreServicesViewBinding implements ViewBinding {
  /**
   * Same object as inStoreServicesContainer; it is kept private and exposed only through getRoot,
   * so the ViewBinding contract returns the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextViewLatoRegular cbVwInStoreServices;

  @NonNull
  public final View inStoreOtherServicesDivider;

  /**
   * Not found by id: bind casts the root view itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout inStoreServicesContainer;

  @NonNull
  public final LinearLayout lnrLytInStoreServicesListContainer;

  @NonNull
  public final ConstraintLayout lyInStoreServicesTitleContainer;

  @NonNull
  public final RecyclerView rcVwInStoreOtherServices;

  @NonNull
  public final RecyclerView rcVwInStoreServices;

  @NonNull
  public final TextViewLatoRegular txVwInStoreOtherServicesTitle;

  private InStoreServicesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextViewLatoRegular cbVwInStoreServices, @NonNull View inStoreOtherServicesDivider,
      @NonNull ConstraintLayout inStoreServicesContainer,
      @NonNull LinearLayout lnrLytInStoreServicesListContainer,
      @NonNull ConstraintLayout lyInStoreServicesTitleContainer,
      @NonNull RecyclerView rcVwInStoreOtherServices, @NonNull RecyclerView rcVwInStoreServices,
      @NonNull TextViewLatoRegular txVwInStoreOtherServicesTitle) {
    this.rootView = rootView;
    this.cbVwInStoreServices = cbVwInStoreServices;
    this.inStoreOtherServicesDivider = inStoreOtherServicesDivider;
    this.inStoreServicesContainer = inStoreServicesContainer;
    this.lnrLytInStoreServicesListContainer = lnrLytInStoreServicesListContainer;
    this.lyInStoreServicesTitleContainer = lyInStoreServicesTitleContainer;
    this.rcVwInStoreOtherServices = rcVwInStoreOtherServices;
    this.rcVwInStoreServices = rcVwInStoreServices;
    this.txVwInStoreOtherServicesTitle = txVwInStoreOtherServicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreServicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout params of the root XML element, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is the
    // inflated layout rather than the parent; passing true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.in_store_services_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreServicesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child is reported by name.
    int id;
    // Every failed check breaks out of this block, skipping the return and falling through to the
    // throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.cbVwInStoreServices;
      CheckedTextViewLatoRegular cbVwInStoreServices = ViewBindings.findChildViewById(rootView, id);
      if (cbVwInStoreServices == null) {
        break missingId;
      }

      id = R.id.inStoreOtherServicesDivider;
      View inStoreOtherServicesDivider = ViewBindings.findChildViewById(rootView, id);
      if (inStoreOtherServicesDivider == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so id is not updated here; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout inStoreServicesContainer = (ConstraintLayout) rootView;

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

      id = R.id.rcVwInStoreOtherServices;
      RecyclerView rcVwInStoreOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (rcVwInStoreOtherServices == null) {
        break missingId;
      }

      id = R.id.rcVwInStoreServices;
      RecyclerView rcVwInStoreServices = ViewBindings.findChildViewById(rootView, id);
      if (rcVwInStoreServices == null) {
        break missingId;
      }

      id = R.id.txVwInStoreOtherServicesTitle;
      TextViewLatoRegular txVwInStoreOtherServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txVwInStoreOtherServicesTitle == null) {
        break missingId;
      }

      return new InStoreServicesViewBinding((ConstraintLayout) rootView, cbVwInStoreServices,
          inStoreOtherServicesDivider, inStoreServicesContainer, lnrLytInStoreServicesListContainer,
          lyInStoreServicesTitleContainer, rcVwInStoreOtherServices, rcVwInStoreServices, txVwInStoreOtherServicesTitle);
    }
    // Example: if only rcVwInStoreServices is absent, the earlier lookups succeed, id holds
    // R.id.rcVwInStoreServices, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
