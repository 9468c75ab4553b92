/*
 * Gives typed access to the views of the activity_store_map layout, including two nested holders
 * for included sub-layouts. The inflate overloads feed bind, which finds each required view in
 * order. For the two included layouts, bind finds their root and hands it to that layout's own
 * bind method. A null lookup aborts with an exception that names the ID, and the holder is built
 * only after all seven lookups succeed.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.toolbar.ObmetroToolbar;
import cl.obmetro.common.views.FullScreenLoadingView;
import cl.obmetro.common.views.ObmetroEmptyView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStoreMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A holder built by ViewStoreMapLegendBinding.bind from the view with ID layout_store_map_info,
   * not the plain view itself.
   */
  @NonNull
  public final ViewStoreMapLegendBinding layoutStoreMapInfo;

  /**
   * Built the same way as layoutStoreMapInfo, from the view with ID
   * layout_store_map_store_details.
   */
  @NonNull
  public final ViewStoreMapStoreDetailsBinding layoutStoreMapStoreDetails;

  @NonNull
  public final FullScreenLoadingView loadingProductDetails;

  @NonNull
  public final ObmetroEmptyView obmetroEmptyView;

  @NonNull
  public final ObmetroToolbar obmetroToolbar;

  @NonNull
  public final PhotoView storeMapImage;

  private ActivityStoreMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewStoreMapLegendBinding layoutStoreMapInfo,
      @NonNull ViewStoreMapStoreDetailsBinding layoutStoreMapStoreDetails,
      @NonNull FullScreenLoadingView loadingProductDetails,
      @NonNull ObmetroEmptyView obmetroEmptyView, @NonNull ObmetroToolbar obmetroToolbar,
      @NonNull PhotoView storeMapImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutStoreMapInfo = layoutStoreMapInfo;
    this.layoutStoreMapStoreDetails = layoutStoreMapStoreDetails;
    this.loadingProductDetails = loadingProductDetails;
    this.obmetroEmptyView = obmetroEmptyView;
    this.obmetroToolbar = obmetroToolbar;
    this.storeMapImage = storeMapImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately below,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreMapBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // Each step assigns id before its lookup, so after a break it identifies which view was
    // absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_store_map_info;
      // Kept as a plain View because this step only checks that the view exists; its contents are
      // handled by the nested bind.
      View layoutStoreMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreMapInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, none of the later IDs
      // in this method are checked.
      ViewStoreMapLegendBinding binding_layoutStoreMapInfo = ViewStoreMapLegendBinding.bind(layoutStoreMapInfo);

      id = R.id.layout_store_map_store_details;
      View layoutStoreMapStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreMapStoreDetails == null) {
        break missingId;
      }
      // Like the legend, this included layout must be present before its own bind sees it; a null
      // here breaks out with this ID.
      ViewStoreMapStoreDetailsBinding binding_layoutStoreMapStoreDetails = ViewStoreMapStoreDetailsBinding.bind(layoutStoreMapStoreDetails);

      id = R.id.loading_product_details;
      FullScreenLoadingView loadingProductDetails = (FullScreenLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingProductDetails == null) {
        break missingId;
      }

      id = R.id.obmetro_empty_view;
      ObmetroEmptyView obmetroEmptyView = (ObmetroEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (obmetroEmptyView == null) {
        break missingId;
      }

      id = R.id.obmetro_toolbar;
      ObmetroToolbar obmetroToolbar = (ObmetroToolbar) ViewBindings.findChildViewById(rootView, id);
      if (obmetroToolbar == null) {
        break missingId;
      }

      id = R.id.store_map_image;
      PhotoView storeMapImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (storeMapImage == null) {
        break missingId;
      }

      // Stores the nested holders rather than the found views; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActivityStoreMapBinding((ConstraintLayout) rootView, appBarLayout,
          binding_layoutStoreMapInfo, binding_layoutStoreMapStoreDetails, loadingProductDetails,
          obmetroEmptyView, obmetroToolbar, storeMapImage);
    }
    // Converts the failing numeric ID into its resource name, so the message is readable, for
    // example one ending in id/store_map_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
