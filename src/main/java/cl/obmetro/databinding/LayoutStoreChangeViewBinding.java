/*
 * Binds the store-change layout, a ConstraintLayout holding an ImageView and two styled text
 * views, to a typed holder. inflate inflates the layout resource and delegates to bind. bind
 * resolves each child by id, in the order the fields are declared, and builds the holder only when
 * all three are present. Otherwise it throws with the missing view's resource name. Callers can
 * inflate a fresh tree or call bind on a root that is already inflated.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class LayoutStoreChangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextViewLatoRegular txtVwChange;

  @NonNull
  public final TextViewLatoBold txtVwStoreName;

  private LayoutStoreChangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull TextViewLatoRegular txtVwChange,
      @NonNull TextViewLatoBold txtVwStoreName) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.txtVwChange = txtVwChange;
    this.txtVwStoreName = txtVwStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params. The
    // explicit addView below then attaches only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_store_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreChangeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still holds the one that failed.
    // For example, a missing txtVwStoreName leaves id at R.id.txtVwStoreName even though the two
    // earlier lookups succeeded.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.txtVwChange;
      TextViewLatoRegular txtVwChange = ViewBindings.findChildViewById(rootView, id);
      if (txtVwChange == null) {
        break missingId;
      }

      id = R.id.txtVwStoreName;
      TextViewLatoBold txtVwStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoreName == null) {
        break missingId;
      }

      // Reaching here means all three lookups returned non-null. The root cast throws
      // ClassCastException when the layout's root is some other view type.
      return new LayoutStoreChangeViewBinding((ConstraintLayout) rootView, imageView12, txtVwChange,
          txtVwStoreName);
    }
    // The error path runs only after a break, so id always holds an id that was actually searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
