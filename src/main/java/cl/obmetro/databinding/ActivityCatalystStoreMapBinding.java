/*
 * Holds typed references to the views of the store map layout and follows the same path: an
 * inflate overload builds the tree, bind finds each required child by id, and the private
 * constructor stores them only after all of them are found. One child, layoutStoreMapInfo, is
 * found as a plain View and then wrapped by ViewStoreMapLegendBinding.bind, so this object holds a
 * nested binding in place of that view. No public field refers to the root. The root is cast to
 * ConstraintLayout only when the instance is built, after every lookup. A missing child aborts
 * with a NullPointerException that names the first absent id in check order.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.toolbar.ObmetroToolbar;
import cl.obmetro.common.views.ButtonWhiteOutline;
import cl.obmetro.common.views.FullScreenLoadingView;
import cl.obmetro.common.views.ObmetroEmptyView;
import cl.obmetro.common.views.TextViewLatoRegular;
import cl.obmetro.storeaisleinfo.view.CatalystStoreProductAisleLayoutView;
import cl.obmetro.storeaisleinfo.view.StoreChangeView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCatalystStoreMapBinding implements ViewBinding {
  /**
   * The only reference to the root, reached through getRoot; unlike a container field, it is not
   * exposed directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout instructionsOverlayContainer;

  /**
   * Typed as a nested binding, not a View: callers reach the legend's views through this object's
   * own fields.
   */
  @NonNull
  public final ViewStoreMapLegendBinding layoutStoreMapInfo;

  @NonNull
  public final CatalystStoreProductAisleLayoutView layoutStoreMapStoreDetails;

  @NonNull
  public final FullScreenLoadingView loadingProductDetails;

  @NonNull
  public final ImageView moveYourFingersImageView;

  @NonNull
  public final TextViewLatoRegular moveYourFingersTextView;

  @NonNull
  public final ImageView separateYourFingersImageView;

  @NonNull
  public final TextViewLatoRegular separateYourFingersTextView;

  @NonNull
  public final ImageView slideYourFingersImageView;

  @NonNull
  public final TextViewLatoRegular slideYourFingersTextView;

  @NonNull
  public final ObmetroEmptyView obmetroEmptyView;

  @NonNull
  public final ObmetroToolbar obmetroToolbar;

  @NonNull
  public final PhotoView storeMapImage;

  @NonNull
  public final WebView storeMapImageWebView;

  @NonNull
  public final ButtonWhiteOutline storeMapOkButton;

  @NonNull
  public final StoreChangeView vWStoreChangeView;

  /**
   * Parameters are positional and several share a type, such as the three ImageView and three
   * TextViewLatoRegular gesture views, so the call in bind has to keep this order for each field
   * to receive its own view.
   */
  private ActivityCatalystStoreMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull FrameLayout instructionsOverlayContainer,
      @NonNull ViewStoreMapLegendBinding layoutStoreMapInfo,
      @NonNull CatalystStoreProductAisleLayoutView layoutStoreMapStoreDetails,
      @NonNull FullScreenLoadingView loadingProductDetails,
      @NonNull ImageView moveYourFingersImageView,
      @NonNull TextViewLatoRegular moveYourFingersTextView,
      @NonNull ImageView separateYourFingersImageView,
      @NonNull TextViewLatoRegular separateYourFingersTextView,
      @NonNull ImageView slideYourFingersImageView,
      @NonNull TextViewLatoRegular slideYourFingersTextView,
      @NonNull ObmetroEmptyView obmetroEmptyView, @NonNull ObmetroToolbar obmetroToolbar,
      @NonNull PhotoView storeMapImage, @NonNull WebView storeMapImageWebView,
      @NonNull ButtonWhiteOutline storeMapOkButton, @NonNull StoreChangeView vWStoreChangeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.instructionsOverlayContainer = instructionsOverlayContainer;
    this.layoutStoreMapInfo = layoutStoreMapInfo;
    this.layoutStoreMapStoreDetails = layoutStoreMapStoreDetails;
    this.loadingProductDetails = loadingProductDetails;
    this.moveYourFingersImageView = moveYourFingersImageView;
    this.moveYourFingersTextView = moveYourFingersTextView;
    this.separateYourFingersImageView = separateYourFingersImageView;
    this.separateYourFingersTextView = separateYourFingersTextView;
    this.slideYourFingersImageView = slideYourFingersImageView;
    this.slideYourFingersTextView = slideYourFingersTextView;
    this.obmetroEmptyView = obmetroEmptyView;
    this.obmetroToolbar = obmetroToolbar;
    this.storeMapImage = storeMapImage;
    this.storeMapImageWebView = storeMapImageWebView;
    this.storeMapOkButton = storeMapOkButton;
    this.vWStoreChangeView = vWStoreChangeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout when the instance was built.
    return rootView;
  }

  @NonNull
  public static ActivityCatalystStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived and nothing is attached; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalystStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, so the returned view is always the layout root that bind
    // needs; when attachment is wanted it is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_catalyst_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCatalystStoreMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Only the first absent view in this order is reported; if both barrier and storeMapImage are
    // missing, the message names barrier.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.instructionsOverlayContainer;
      FrameLayout instructionsOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsOverlayContainer == null) {
        break missingId;
      }

      id = R.id.layoutStoreMapInfo;
      // Looked up as a plain View because the included legend is represented by its own binding
      // class, not by a single widget type.
      View layoutStoreMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreMapInfo == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the remaining lookups; the nested bind
      // receives only this sub-tree, not the whole screen.
      ViewStoreMapLegendBinding binding_layoutStoreMapInfo = ViewStoreMapLegendBinding.bind(layoutStoreMapInfo);

      id = R.id.layoutStoreMapStoreDetails;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than the missing-view error.
      CatalystStoreProductAisleLayoutView layoutStoreMapStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreMapStoreDetails == null) {
        break missingId;
      }

      id = R.id.loadingProductDetails;
      FullScreenLoadingView loadingProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductDetails == null) {
        break missingId;
      }

      id = R.id.moveYourFingersImageView;
      ImageView moveYourFingersImageView = ViewBindings.findChildViewById(rootView, id);
      if (moveYourFingersImageView == null) {
        break missingId;
      }

      id = R.id.moveYourFingersTextView;
      TextViewLatoRegular moveYourFingersTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveYourFingersTextView == null) {
        break missingId;
      }

      id = R.id.separateYourFingersImageView;
      ImageView separateYourFingersImageView = ViewBindings.findChildViewById(rootView, id);
      if (separateYourFingersImageView == null) {
        break missingId;
      }

      id = R.id.separateYourFingersTextView;
      TextViewLatoRegular separateYourFingersTextView = ViewBindings.findChildViewById(rootView, id);
      if (separateYourFingersTextView == null) {
        break missingId;
      }

      id = R.id.slideYourFingersImageView;
      ImageView slideYourFingersImageView = ViewBindings.findChildViewById(rootView, id);
      if (slideYourFingersImageView == null) {
        break missingId;
      }

      id = R.id.slideYourFingersTextView;
      TextViewLatoRegular slideYourFingersTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideYourFingersTextView == null) {
        break missingId;
      }

      id = R.id.obmetroEmptyView;
      ObmetroEmptyView obmetroEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (obmetroEmptyView == null) {
        break missingId;
      }

      id = R.id.obmetroToolbar;
      ObmetroToolbar obmetroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obmetroToolbar == null) {
        break missingId;
      }

      id = R.id.storeMapImage;
      PhotoView storeMapImage = ViewBindings.findChildViewById(rootView, id);
      if (storeMapImage == null) {
        break missingId;
      }

      id = R.id.storeMapImageWebView;
      WebView storeMapImageWebView = ViewBindings.findChildViewById(rootView, id);
      if (storeMapImageWebView == null) {
        break missingId;
      }

      id = R.id.storeMapOkButton;
      ButtonWhiteOutline storeMapOkButton = ViewBindings.findChildViewById(rootView, id);
      if (storeMapOkButton == null) {
        break missingId;
      }

      id = R.id.vWStoreChangeView;
      StoreChangeView vWStoreChangeView = ViewBindings.findChildViewById(rootView, id);
      if (vWStoreChangeView == null) {
        break missingId;
      }

      // The only place rootView is cast; a root of another type passes every lookup above and
      // throws ClassCastException here.
      return new ActivityCatalystStoreMapBinding((ConstraintLayout) rootView, appBarLayout, barrier,
          instructionsOverlayContainer, binding_layoutStoreMapInfo, layoutStoreMapStoreDetails,
          loadingProductDetails, moveYourFingersImageView, moveYourFingersTextView,
          separateYourFingersImageView, separateYourFingersTextView, slideYourFingersImageView,
          slideYourFingersTextView, obmetroEmptyView, obmetroToolbar, storeMapImage,
          storeMapImageWebView, storeMapOkButton, vWStoreChangeView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; if the legend
    // include is absent, it is R.id.layoutStoreMapInfo rather than any id inside the legend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
