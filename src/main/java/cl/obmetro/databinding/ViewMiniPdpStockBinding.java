/*
 * Inflates or wraps the view_mini_pdp_stock layout and exposes its ConstraintLayout root with four
 * typed children: three text views and a LottieAnimationView. Both inflate overloads end in bind.
 * bind finds each child by id in order and throws on the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ViewMiniPdpStockBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLatoRegular miniPdpStoreStockTitleTextView;

    @NonNull
    public final TextViewLatoBold storeNameWithStockTextView;

    @NonNull
    public final TextViewLatoBold storeProductStockCountTextView;

    @NonNull
    public final LottieAnimationView storeStockCountLoader;

    private ViewMiniPdpStockBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextViewLatoRegular miniPdpStoreStockTitleTextView,
                                    @NonNull TextViewLatoBold storeNameWithStockTextView,
                                    @NonNull TextViewLatoBold storeProductStockCountTextView,
                                    @NonNull LottieAnimationView storeStockCountLoader) {
        this.rootView = rootView;
        this.miniPdpStoreStockTitleTextView = miniPdpStoreStockTitleTextView;
        this.storeNameWithStockTextView = storeNameWithStockTextView;
        this.storeProductStockCountTextView = storeProductStockCountTextView;
        this.storeStockCountLoader = storeStockCountLoader;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiniPdpStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMiniPdpStockBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the layout root is what gets returned and
        // bound. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_mini_pdp_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMiniPdpStockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.miniPdpStoreStockTitleTextView;
            TextViewLatoRegular miniPdpStoreStockTitleTextView = (TextViewLatoRegular) ViewBindings.findChildViewById(rootView, id);
            if (miniPdpStoreStockTitleTextView == null) {
                break missingId;
            }

            id = R.id.storeNameWithStockTextView;
            TextViewLatoBold storeNameWithStockTextView = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (storeNameWithStockTextView == null) {
                break missingId;
            }

            id = R.id.storeProductStockCountTextView;
            TextViewLatoBold storeProductStockCountTextView = (TextViewLatoBold) ViewBindings.findChildViewById(rootView, id);
            if (storeProductStockCountTextView == null) {
                break missingId;
            }

            id = R.id.storeStockCountLoader;
            // The cast throws ClassCastException if this id belongs to a view that is not a
            // LottieAnimationView.
            LottieAnimationView storeStockCountLoader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (storeStockCountLoader == null) {
                break missingId;
            }

            // Runs only when all four lookups succeeded. A root that is not a ConstraintLayout
            // fails on this cast.
            return new ViewMiniPdpStockBinding((ConstraintLayout) rootView,
                    miniPdpStoreStockTitleTextView, storeNameWithStockTextView,
                    storeProductStockCountTextView, storeStockCountLoader);
        }
        // Reached only after a break. The message names the missing child as a package:type/entry
        // resource name, such as one ending in id/storeStockCountLoader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
