/*
 * Binds the three text views of one attention-hour row, held under a ConstraintLayout root, into
 * final typed fields. Creation goes through inflate or bind, and inflate always delegates to bind.
 * bind either returns a complete binding or throws a NullPointerException naming the first label
 * it could not find.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

public final class InStoreAttentionHourListItemViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLatoRegular txtVwAttentionDayClosedLabel;

  @NonNull
  public final TextViewLatoRegular txtVwAttentionHourDay;

  @NonNull
  public final TextViewLatoBold txtVwAttentionHourValues;

  private InStoreAttentionHourListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLatoRegular txtVwAttentionDayClosedLabel,
      @NonNull TextViewLatoRegular txtVwAttentionHourDay,
      @NonNull TextViewLatoBold txtVwAttentionHourValues) {
    this.rootView = rootView;
    this.txtVwAttentionDayClosedLabel = txtVwAttentionDayClosedLabel;
    this.txtVwAttentionHourDay = txtVwAttentionHourDay;
    this.txtVwAttentionHourValues = txtVwAttentionHourValues;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreAttentionHourListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreAttentionHourListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the row root itself. When attachToParent
    // is true, the row is added to the parent by a separate addView call, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.in_store_attention_hour_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreAttentionHourListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in field order: the closed label, then the day, then the hour values. If
    // both the day and the values are missing, only the day's id is reported, because the first
    // break ends the search.
    missingId: {
      id = R.id.txtVwAttentionDayClosedLabel;
      TextViewLatoRegular txtVwAttentionDayClosedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAttentionDayClosedLabel == null) {
        break missingId;
      }

      id = R.id.txtVwAttentionHourDay;
      TextViewLatoRegular txtVwAttentionHourDay = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAttentionHourDay == null) {
        break missingId;
      }

      id = R.id.txtVwAttentionHourValues;
      TextViewLatoBold txtVwAttentionHourValues = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAttentionHourValues == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws. Having a matching id
      // somewhere below it is not enough.
      return new InStoreAttentionHourListItemViewBinding((ConstraintLayout) rootView,
          txtVwAttentionDayClosedLabel, txtVwAttentionHourDay, txtVwAttentionHourValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
