/*
 * Wraps the R.layout.in_store_tool_item_view tree rooted at a ConstraintLayout and gives typed
 * access to two ImageViews and two Lato text views. inflate creates the tree and hands it to bind,
 * which looks up the four children in order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first missing id.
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
import cl.obmetro.common.views.TextViewLatoRegular;

/**
 * Expose views used in a layout XML file.
 */
public final class InStoreToolItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inStoreToolItemArrowImageView;

  @NonNull
  public final ImageView inStoreToolItemIconImageView;

  /**
   * Held as TextViewLatoRegular; if the layout puts another view type at this id, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextViewLatoRegular inStoreToolItemNewLabelImageView;

  @NonNull
  public final TextViewLatoRegular inStoreToolItemTextView;

  private InStoreToolItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inStoreToolItemArrowImageView, @NonNull ImageView inStoreToolItemIconImageView,
      @NonNull TextViewLatoRegular inStoreToolItemNewLabelImageView,
      @NonNull TextViewLatoRegular inStoreToolItemTextView) {
    this.rootView = rootView;
    this.inStoreToolItemArrowImageView = inStoreToolItemArrowImageView;
    this.inStoreToolItemIconImageView = inStoreToolItemIconImageView;
    this.inStoreToolItemNewLabelImageView = inStoreToolItemNewLabelImageView;
    this.inStoreToolItemTextView = inStoreToolItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreToolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreToolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.in_store_tool_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreToolItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child is reported by name.
    int id;
    // A lookup that returns null breaks out here, and control then reaches the throw with id
    // naming that child.
    missingId: {
      id = R.id.inStoreToolItemArrowImageView;
      ImageView inStoreToolItemArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreToolItemArrowImageView == null) {
        break missingId;
      }

      id = R.id.inStoreToolItemIconImageView;
      ImageView inStoreToolItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreToolItemIconImageView == null) {
        break missingId;
      }

      id = R.id.inStoreToolItemNewLabelImageView;
      TextViewLatoRegular inStoreToolItemNewLabelImageView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreToolItemNewLabelImageView == null) {
        break missingId;
      }

      id = R.id.inStoreToolItemTextView;
      TextViewLatoRegular inStoreToolItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreToolItemTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a view that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new InStoreToolItemViewBinding((ConstraintLayout) rootView, inStoreToolItemArrowImageView,
          inStoreToolItemIconImageView, inStoreToolItemNewLabelImageView, inStoreToolItemTextView);
    }
    // Example: with the arrow and icon present but inStoreToolItemNewLabelImageView missing, id
    // was last set by that lookup, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
