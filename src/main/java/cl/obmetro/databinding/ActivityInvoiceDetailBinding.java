/*
 * Gives typed access to the invoice detail layout's views: an inflate overload builds the tree,
 * bind finds each required child by id, and the private constructor stores them once all are
 * found. The root is held twice, as the private rootView and as the public main field, because
 * bind casts the same view for both. A missing child aborts with a NullPointerException naming the
 * first absent id in check order.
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
import cl.obmetro.common.views.ButtonAquaBlue;
import cl.obmetro.common.views.ObmetroImageView;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ObmetroImageView groupInvoiceIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ButtonAquaBlue myPurchaseButton;

  @NonNull
  public final ObmetroToolbar obmetroToolbar;

  @NonNull
  public final TextViewLatoRegular txtInvoiceDetailPurchase;

  @NonNull
  public final TextViewLatoBold txtInvoiceFindDocument;

  @NonNull
  public final TextViewLatoRegular txtInvoiceSelectPurchase;

  /**
   * bind always passes the same object as rootView and main; only main is public.
   */
  private ActivityInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ObmetroImageView groupInvoiceIcon,
      @NonNull ConstraintLayout main, @NonNull ButtonAquaBlue myPurchaseButton,
      @NonNull ObmetroToolbar obmetroToolbar,
      @NonNull TextViewLatoRegular txtInvoiceDetailPurchase,
      @NonNull TextViewLatoBold txtInvoiceFindDocument,
      @NonNull TextViewLatoRegular txtInvoiceSelectPurchase) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupInvoiceIcon = groupInvoiceIcon;
    this.main = main;
    this.myPurchaseButton = myPurchaseButton;
    this.obmetroToolbar = obmetroToolbar;
    this.txtInvoiceDetailPurchase = txtInvoiceDetailPurchase;
    this.txtInvoiceFindDocument = txtInvoiceFindDocument;
    this.txtInvoiceSelectPurchase = txtInvoiceSelectPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as main, so either one can be used to reach the root.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived and nothing is attached; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects; when
    // attachment is wanted it is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Only the first absent view in this order is reported; if both groupInvoiceIcon and
    // myPurchaseButton are missing, the message names groupInvoiceIcon.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupInvoiceIcon;
      ObmetroImageView groupInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupInvoiceIcon == null) {
        break missingId;
      }

      // The root view itself is the main container.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root cast just above comes after two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException once appBarLayout and groupInvoiceIcon have already been found.
      id = R.id.myPurchaseButton;
      ButtonAquaBlue myPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (myPurchaseButton == null) {
        break missingId;
      }

      id = R.id.obmetroToolbar;
      ObmetroToolbar obmetroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obmetroToolbar == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDetailPurchase;
      TextViewLatoRegular txtInvoiceDetailPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDetailPurchase == null) {
        break missingId;
      }

      id = R.id.txtInvoiceFindDocument;
      TextViewLatoBold txtInvoiceFindDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceFindDocument == null) {
        break missingId;
      }

      id = R.id.txtInvoiceSelectPurchase;
      TextViewLatoRegular txtInvoiceSelectPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceSelectPurchase == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView and main are the same view.
      return new ActivityInvoiceDetailBinding((ConstraintLayout) rootView, appBarLayout,
          groupInvoiceIcon, main, myPurchaseButton, obmetroToolbar,
          txtInvoiceDetailPurchase, txtInvoiceFindDocument, txtInvoiceSelectPurchase);
    }
    // id holds the last id tried, which is the one whose lookup failed, and it is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
