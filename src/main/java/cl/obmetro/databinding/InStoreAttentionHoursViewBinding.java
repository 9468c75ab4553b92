/*
 * Binds the attention-hours section: a title text, a title container, a LinearLayout list
 * container and a RecyclerView, under a ConstraintLayout root. inflate and bind work as in the
 * other bindings here, with one difference. The field inStoreServicesContainer is not looked up
 * but is the root view itself, so it and getRoot() always return the same object.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class InStoreAttentionHoursViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLatoRegular cbVwInStoreAttentionHoursTitle;

  /**
   * This field is the same object as rootView, set in bind from the root cast and never looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout inStoreServicesContainer;

  @NonNull
  public final LinearLayout lnrLytInStoreServicesListContainer;

  @NonNull
  public final ConstraintLayout lyInStoreServicesTitleContainer;

  @NonNull
  public final RecyclerView rcVwInStoreAttentionHours;

  private InStoreAttentionHoursViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLatoRegular cbVwInStoreAttentionHoursTitle,
      @NonNull ConstraintLayout inStoreServicesContainer,
      @NonNull LinearLayout lnrLytInStoreServicesListContainer,
      @NonNull ConstraintLayout lyInStoreServicesTitleContainer,
      @NonNull RecyclerView rcVwInStoreAttentionHours) {
    this.rootView = rootView;
    this.cbVwInStoreAttentionHoursTitle = cbVwInStoreAttentionHoursTitle;
    this.inStoreServicesContainer = inStoreServicesContainer;
    this.lnrLytInStoreServicesListContainer = lnrLytInStoreServicesListContainer;
    this.lyInStoreServicesTitleContainer = lyInStoreServicesTitleContainer;
    this.rcVwInStoreAttentionHours = rcVwInStoreAttentionHours;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreAttentionHoursViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreAttentionHoursViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the section root, which bind needs. Attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.in_store_attention_hours_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreAttentionHoursViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbVwInStoreAttentionHoursTitle;
      TextViewLatoRegular cbVwInStoreAttentionHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVwInStoreAttentionHoursTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches rootView itself. The root
      // is therefore taken directly by casting rather than by id, and no id is set for it, so it
      // can never be the view reported as missing.
      ConstraintLayout inStoreServicesContainer = (ConstraintLayout) rootView;

      // This lookup and the two after it still search inside the root, so any of them can fail
      // independently. Here, id still held the title's id until this assignment.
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

      id = R.id.rcVwInStoreAttentionHours;
      RecyclerView rcVwInStoreAttentionHours = ViewBindings.findChildViewById(rootView, id);
      if (rcVwInStoreAttentionHours == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as
      // inStoreServicesContainer.
      return new InStoreAttentionHoursViewBinding((ConstraintLayout) rootView,
          cbVwInStoreAttentionHoursTitle, inStoreServicesContainer,
          lnrLytInStoreServicesListContainer, lyInStoreServicesTitleContainer,
          rcVwInStoreAttentionHours);
    }
    // The resource name comes from rootView's own Resources, so the reported name is whatever the
    // id resolves to in that context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
