/*
 * Binds the store information section, a LinearLayout root holding seventeen further typed views.
 * These include a ConstraintLayout container, two Barriers, a ZoneView, a MapView, a ButtonGhost,
 * several text views and a link container. inflate inflates in_store_info_view and hands the root
 * to bind. bind looks the views up one by one in declaration order, and the first missing one
 * aborts construction with a NullPointerException naming its id. The field vwStoreInfoLayout is
 * filled from the root cast instead of a lookup, so it always equals getRoot(). One id is read
 * from a different R class than all the others.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.ButtonGhost;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;
import cl.obmetro.common.views.ZoneView;

import com.google.android.gms.maps.MapView;

public final class InStoreInfoViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views and are found by id like any other view, so a
   * layout without this barrier fails bind just as a missing text would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ConstraintLayout ctLyInStoreInformationContainer;

  @NonNull
  public final ZoneView layoutChangeStoreView;

  @NonNull
  public final LinearLayout lnrLytInStoreInformationLinkContainer;

  @NonNull
  public final TextViewLatoRegular txtVwHowToGetToTheStoreButton;

  @NonNull
  public final ButtonGhost txtVwLookMorHoursLink;

  @NonNull
  public final TextViewLatoRegular txtVwOtherNearbyStoresButton;

  @NonNull
  public final TextViewLatoRegular txtVwStoreAddress;

  @NonNull
  public final TextViewLatoRegular txtVwStoreAttentionHour;

  @NonNull
  public final TextViewLatoRegular txtVwStoreIsCloseLabel;

  @NonNull
  public final TextViewLatoRegular txtVwStoreIsOpenLabel;

  @NonNull
  public final TextViewLatoBold txtVwStoreName;

  /**
   * The binding only stores this MapView reference. Nothing in this class forwards lifecycle calls
   * to the map.
   */
  @NonNull
  public final MapView vwInStoreLocationMap;

  /**
   * This is the root view itself rather than a child, and it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout vwStoreInfoLayout;

  @NonNull
  public final TextViewLatoRegular vwStoreInfoLink;

  @NonNull
  public final TextViewLatoBold vwStoreInfoTitle;

  private InStoreInfoViewBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier4, @NonNull ConstraintLayout ctLyInStoreInformationContainer,
      @NonNull ZoneView layoutChangeStoreView,
      @NonNull LinearLayout lnrLytInStoreInformationLinkContainer,
      @NonNull TextViewLatoRegular txtVwHowToGetToTheStoreButton,
      @NonNull ButtonGhost txtVwLookMorHoursLink,
      @NonNull TextViewLatoRegular txtVwOtherNearbyStoresButton,
      @NonNull TextViewLatoRegular txtVwStoreAddress,
      @NonNull TextViewLatoRegular txtVwStoreAttentionHour,
      @NonNull TextViewLatoRegular txtVwStoreIsCloseLabel,
      @NonNull TextViewLatoRegular txtVwStoreIsOpenLabel, @NonNull TextViewLatoBold txtVwStoreName,
      @NonNull MapView vwInStoreLocationMap, @NonNull LinearLayout vwStoreInfoLayout,
      @NonNull TextViewLatoRegular vwStoreInfoLink, @NonNull TextViewLatoBold vwStoreInfoTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier4 = barrier4;
    this.ctLyInStoreInformationContainer = ctLyInStoreInformationContainer;
    this.layoutChangeStoreView = layoutChangeStoreView;
    this.lnrLytInStoreInformationLinkContainer = lnrLytInStoreInformationLinkContainer;
    this.txtVwHowToGetToTheStoreButton = txtVwHowToGetToTheStoreButton;
    this.txtVwLookMorHoursLink = txtVwLookMorHoursLink;
    this.txtVwOtherNearbyStoresButton = txtVwOtherNearbyStoresButton;
    this.txtVwStoreAddress = txtVwStoreAddress;
    this.txtVwStoreAttentionHour = txtVwStoreAttentionHour;
    this.txtVwStoreIsCloseLabel = txtVwStoreIsCloseLabel;
    this.txtVwStoreIsOpenLabel = txtVwStoreIsOpenLabel;
    this.txtVwStoreName = txtVwStoreName;
    this.vwInStoreLocationMap = vwInStoreLocationMap;
    this.vwStoreInfoLayout = vwStoreInfoLayout;
    this.vwStoreInfoLink = vwStoreInfoLink;
    this.vwStoreInfoTitle = vwStoreInfoTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are applied only
    // when the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root is returned, because bind casts it to
    // LinearLayout. Returning the parent instead would make that cast throw. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.in_store_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Failing lookups stop the search at once. For example, if both barrier4 and the map are
    // missing, only barrier4 is reported, because it is checked third to last in reverse order,
    // that is, second overall.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.ctLyInStoreInformationContainer;
      // This container is matched anywhere below the root, not only among its direct children,
      // because findChildViewById runs findViewById on each child subtree.
      ConstraintLayout ctLyInStoreInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctLyInStoreInformationContainer == null) {
        break missingId;
      }

      id = R.id.layoutChangeStoreView;
      ZoneView layoutChangeStoreView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeStoreView == null) {
        break missingId;
      }

      id = R.id.lnrLytInStoreInformationLinkContainer;
      LinearLayout lnrLytInStoreInformationLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytInStoreInformationLinkContainer == null) {
        break missingId;
      }

      id = R.id.txtVwHowToGetToTheStoreButton;
      TextViewLatoRegular txtVwHowToGetToTheStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHowToGetToTheStoreButton == null) {
        break missingId;
      }

      id = R.id.txtVwLookMorHoursLink;
      ButtonGhost txtVwLookMorHoursLink = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLookMorHoursLink == null) {
        break missingId;
      }

      id = R.id.txtVwOtherNearbyStoresButton;
      TextViewLatoRegular txtVwOtherNearbyStoresButton = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOtherNearbyStoresButton == null) {
        break missingId;
      }

      id = R.id.txtVwStoreAddress;
      TextViewLatoRegular txtVwStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreAddress == null) {
        break missingId;
      }

      id = R.id.txtVwStoreAttentionHour;
      TextViewLatoRegular txtVwStoreAttentionHour = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreAttentionHour == null) {
        break missingId;
      }

      id = R.id.txtVwStoreIsCloseLabel;
      TextViewLatoRegular txtVwStoreIsCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreIsCloseLabel == null) {
        break missingId;
      }

      id = R.id.txtVwStoreIsOpenLabel;
      TextViewLatoRegular txtVwStoreIsOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreIsOpenLabel == null) {
        break missingId;
      }

      // This id comes from com.welderel.checkout.R rather than cl.obmetro.R. The lookup therefore
      // depends on that class defining txtVwStoreName with the id the layout uses.
      id = com.welderel.checkout.R.id.txtVwStoreName;
      // If this lookup fails, the message names whatever resource that foreign id resolves to in
      // rootView's Resources. That name may differ from the one the layout declares.
      TextViewLatoBold txtVwStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreName == null) {
        break missingId;
      }

      id = R.id.vwInStoreLocationMap;
      MapView vwInStoreLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (vwInStoreLocationMap == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast instead. A root that
      // is not a LinearLayout throws ClassCastException here, before the last two lookups run.
      LinearLayout vwStoreInfoLayout = (LinearLayout) rootView;

      id = R.id.vwStoreInfoLink;
      TextViewLatoRegular vwStoreInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (vwStoreInfoLink == null) {
        break missingId;
      }

      id = R.id.vwStoreInfoTitle;
      TextViewLatoBold vwStoreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwStoreInfoTitle == null) {
        break missingId;
      }

      // The root cast is repeated here, and it is the same object as vwStoreInfoLayout, so two
      // fields point at one view.
      return new InStoreInfoViewBinding((LinearLayout) rootView, barrier, barrier4,
          ctLyInStoreInformationContainer, layoutChangeStoreView,
          lnrLytInStoreInformationLinkContainer, txtVwHowToGetToTheStoreButton,
          txtVwLookMorHoursLink, txtVwOtherNearbyStoresButton, txtVwStoreAddress,
          txtVwStoreAttentionHour, txtVwStoreIsCloseLabel, txtVwStoreIsOpenLabel, txtVwStoreName,
          vwInStoreLocationMap, vwStoreInfoLayout, vwStoreInfoLink, vwStoreInfoTitle);
    }
    // id is always assigned before any break, so it holds the id of the lookup that returned null.
    // The barrier check comes first, so a layout missing everything reports barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
