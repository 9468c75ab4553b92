/*
 * Binds the R.layout.in_store_tools_view tree, whose root is a LinearLayout, to one title text
 * view and seven InStoreToolItemView entries. inflate produces the tree and calls bind, which
 * finds each child by id in a fixed order, casts the root into vwStoreToolsLayout, and constructs
 * the binding only if every lookup succeeds. A failed lookup ends the search and raises an
 * exception naming that id.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.instore.view.InStoreToolItemView;

/**
 * Expose views used in a layout XML file.
 */
public final class InStoreToolsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same LinearLayout as vwStoreToolsLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InStoreToolItemView assistanceContactButton;

  @NonNull
  public final InStoreToolItemView invoiceRecoverButton;

  @NonNull
  public final InStoreToolItemView vwScannerButton;

  @NonNull
  public final InStoreToolItemView vwScannerTicketButton;

  @NonNull
  public final InStoreToolItemView vwStoreMapButton;

  /**
   * Filled from the root itself rather than by id, so it needs no entry among the layout's child
   * ids.
   */
  @NonNull
  public final LinearLayout vwStoreToolsLayout;

  @NonNull
  public final TextViewLatoBold vwStoreToolsTitle;

  @NonNull
  public final InStoreToolItemView vwStoreVisitButton;

  @NonNull
  public final InStoreToolItemView whatsappAssistanceButton;

  /**
   * Private: instances come only from bind, which checks that every argument is non-null before
   * calling here.
   */
  private InStoreToolsViewBinding(@NonNull LinearLayout rootView,
      @NonNull InStoreToolItemView assistanceContactButton,
      @NonNull InStoreToolItemView invoiceRecoverButton, @NonNull InStoreToolItemView vwScannerButton,
      @NonNull InStoreToolItemView vwScannerTicketButton, @NonNull InStoreToolItemView vwStoreMapButton,
      @NonNull LinearLayout vwStoreToolsLayout, @NonNull TextViewLatoBold vwStoreToolsTitle,
      @NonNull InStoreToolItemView vwStoreVisitButton,
      @NonNull InStoreToolItemView whatsappAssistanceButton) {
    this.rootView = rootView;
    this.assistanceContactButton = assistanceContactButton;
    this.invoiceRecoverButton = invoiceRecoverButton;
    this.vwScannerButton = vwScannerButton;
    this.vwScannerTicketButton = vwScannerTicketButton;
    this.vwStoreMapButton = vwStoreMapButton;
    this.vwStoreToolsLayout = vwStoreToolsLayout;
    this.vwStoreToolsTitle = vwStoreToolsTitle;
    this.vwStoreVisitButton = vwStoreVisitButton;
    this.whatsappAssistanceButton = whatsappAssistanceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the method always binds the inflated root; with
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.in_store_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreToolsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child is reported by name.
    int id;
    // Each null result breaks out of this block past the return and leaves id on the child that
    // could not be found.
    missingId: {
      id = R.id.assistanceContactButton;
      InStoreToolItemView assistanceContactButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactButton == null) {
        break missingId;
      }

      id = R.id.invoiceRecoverButton;
      InStoreToolItemView invoiceRecoverButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecoverButton == null) {
        break missingId;
      }

      id = R.id.vwScannerButton;
      InStoreToolItemView vwScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (vwScannerButton == null) {
        break missingId;
      }

      id = R.id.vwScannerTicketButton;
      InStoreToolItemView vwScannerTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (vwScannerTicketButton == null) {
        break missingId;
      }

      id = R.id.vwStoreMapButton;
      InStoreToolItemView vwStoreMapButton = ViewBindings.findChildViewById(rootView, id);
      if (vwStoreMapButton == null) {
        break missingId;
      }

      // The cast does not update id; if the root is not a LinearLayout this throws
      // ClassCastException while id still names vwStoreMapButton from the lookup before.
      LinearLayout vwStoreToolsLayout = (LinearLayout) rootView;

      id = R.id.vwStoreToolsTitle;
      TextViewLatoBold vwStoreToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwStoreToolsTitle == null) {
        break missingId;
      }

      id = R.id.vwStoreVisitButton;
      InStoreToolItemView vwStoreVisitButton = ViewBindings.findChildViewById(rootView, id);
      if (vwStoreVisitButton == null) {
        break missingId;
      }

      id = R.id.whatsappAssistanceButton;
      InStoreToolItemView whatsappAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAssistanceButton == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, and both casts yield the
      // same object.
      return new InStoreToolsViewBinding((LinearLayout) rootView, assistanceContactButton, invoiceRecoverButton,
          vwScannerButton, vwScannerTicketButton, vwStoreMapButton, vwStoreToolsLayout, vwStoreToolsTitle,
          vwStoreVisitButton, whatsappAssistanceButton);
    }
    // Example: if whatsappAssistanceButton is the only missing child, the eight prior steps pass
    // and the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
