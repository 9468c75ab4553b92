/*
 * Binds one service entry, an ImageView icon and a title text under a ConstraintLayout root, into
 * final fields. Instances come only from bind, either directly or through the inflate overloads,
 * which inflate in_store_service_text and then delegate to bind.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class InStoreServiceTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVwStoreServiceIcon;

  @NonNull
  public final TextViewLatoRegular txVwInStoreServiceItemTitle;

  private InStoreServiceTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVwStoreServiceIcon,
      @NonNull TextViewLatoRegular txVwInStoreServiceItemTitle) {
    this.rootView = rootView;
    this.imgVwStoreServiceIcon = imgVwStoreServiceIcon;
    this.txVwInStoreServiceItemTitle = txVwInStoreServiceItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreServiceTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreServiceTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the entry root that bind expects. The
    // optional attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.in_store_service_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreServiceTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The icon is checked before the title, so when both are missing, the icon's id is the one
    // reported.
    missingId: {
      id = R.id.imgVwStoreServiceIcon;
      ImageView imgVwStoreServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwStoreServiceIcon == null) {
        break missingId;
      }

      id = R.id.txVwInStoreServiceItemTitle;
      TextViewLatoRegular txVwInStoreServiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txVwInStoreServiceItemTitle == null) {
        break missingId;
      }

      // If the given view is not a ConstraintLayout, this cast throws even though both children
      // were found.
      return new InStoreServiceTextBinding((ConstraintLayout) rootView, imgVwStoreServiceIcon,
          txVwInStoreServiceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
