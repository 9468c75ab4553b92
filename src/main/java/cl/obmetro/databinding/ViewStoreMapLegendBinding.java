/*
 * Binds the store map legend layout, a ConstraintLayout root holding three text views and one
 * plain view, to typed fields. Inflating through either inflate overload ends in bind. bind finds
 * the four children by id in order and, if any is absent, throws with the name of the first
 * missing id. getRoot returns the root so the host can attach or display it.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class ViewStoreMapLegendBinding {
  @NonNull
  public final TextViewLatoRegular txtVwStoreMapInfoHome;

  @NonNull
  public final TextViewLatoRegular txtVwStoreMapInfoPatioConstructor;

  @NonNull
  public final TextViewLatoRegular txtVwStoreMapInfoYard;

  @NonNull
  public final View view;

  /**
   * Private root of the legend; bind casts the given view to ConstraintLayout, so a root of
   * another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewStoreMapLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLatoRegular txtVwStoreMapInfoHome,
      @NonNull TextViewLatoRegular txtVwStoreMapInfoPatioConstructor,
      @NonNull TextViewLatoRegular txtVwStoreMapInfoYard, @NonNull View view) {
    this.rootView = rootView;
    this.txtVwStoreMapInfoHome = txtVwStoreMapInfoHome;
    this.txtVwStoreMapInfoPatioConstructor = txtVwStoreMapInfoPatioConstructor;
    this.txtVwStoreMapInfoYard = txtVwStoreMapInfoYard;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreMapLegendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only attach step, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_store_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreMapLegendBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable carries the failing id out of this block when a lookup returns null.
    missingId: {
      id = R.id.txtVw_store_map_info_home;
      TextViewLatoRegular txtVwStoreMapInfoHome = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreMapInfoHome == null) {
        break missingId;
      }

      id = R.id.txtVw_store_map_info_patio_constructor;
      TextViewLatoRegular txtVwStoreMapInfoPatioConstructor = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreMapInfoPatioConstructor == null) {
        break missingId;
      }

      id = R.id.txtVw_store_map_info_yard;
      TextViewLatoRegular txtVwStoreMapInfoYard = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreMapInfoYard == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewStoreMapLegendBinding((ConstraintLayout) rootView, txtVwStoreMapInfoHome,
          txtVwStoreMapInfoPatioConstructor, txtVwStoreMapInfoYard, view);
    }
    // For instance, if the three text views are found but R.id.view is not, id still holds
    // R.id.view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
