/*
 * Wraps the assistance contact layout in one object whose public final fields point at its views,
 * so callers reach each widget without doing their own lookups. Control runs from either inflate
 * overload into bind. bind looks up each required child by resource id and, only when every lookup
 * succeeds, passes them all to the private constructor. Since bind is the only caller of that
 * constructor, every field of an existing instance is non-null. A failed lookup ends in a
 * NullPointerException that names the missing id, so a layout that no longer matches this class
 * fails when it is bound, not later when a field is first used.
 */
package cl.obmetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.obmetro.R;
import cl.obmetro.common.toolbar.ObmetroToolbar;
import cl.obmetro.common.views.ButtonAquaBlue;
import cl.obmetro.common.views.CheckBoxLatoRegular;
import cl.obmetro.common.views.TextViewLatoBold;
import cl.obmetro.common.views.TextViewLatoRegular;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAssistanceContactBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as
   * assistanceContactScreenContainer, because bind casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ButtonAquaBlue assistanceContactContinueButton;

  @NonNull
  public final TextViewLatoRegular assistanceContactMessage;

  @NonNull
  public final RadioGroup assistanceContactRadioGroup;

  @NonNull
  public final ConstraintLayout assistanceContactScreenContainer;

  @NonNull
  public final CheckBoxLatoRegular assistanceContactTermsAndConditionsAcceptanceCheckBox;

  @NonNull
  public final TextViewLatoRegular assistanceContactTermsAndConditionsErrorMessage;

  @NonNull
  public final TextViewLatoBold assistanceContactTitle;

  @NonNull
  public final TextViewLatoRegular assistanceContactVideoCallButton;

  @NonNull
  public final RadioButton assistanceContactVideoCallRadioButton;

  @NonNull
  public final TextViewLatoRegular assistanceContactWhatsappButton;

  @NonNull
  public final RadioButton assistanceContactWhatsappRadioButton;

  @NonNull
  public final ObmetroToolbar obmetroToolbar;

  /**
   * Private, so bind is the only way to build an instance; it assigns without checks and relies on
   * bind having already rejected every null view.
   */
  private ActivityAssistanceContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ButtonAquaBlue assistanceContactContinueButton,
      @NonNull TextViewLatoRegular assistanceContactMessage,
      @NonNull RadioGroup assistanceContactRadioGroup,
      @NonNull ConstraintLayout assistanceContactScreenContainer,
      @NonNull CheckBoxLatoRegular assistanceContactTermsAndConditionsAcceptanceCheckBox,
      @NonNull TextViewLatoRegular assistanceContactTermsAndConditionsErrorMessage,
      @NonNull TextViewLatoBold assistanceContactTitle,
      @NonNull TextViewLatoRegular assistanceContactVideoCallButton,
      @NonNull RadioButton assistanceContactVideoCallRadioButton,
      @NonNull TextViewLatoRegular assistanceContactWhatsappButton,
      @NonNull RadioButton assistanceContactWhatsappRadioButton,
      @NonNull ObmetroToolbar obmetroToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.assistanceContactContinueButton = assistanceContactContinueButton;
    this.assistanceContactMessage = assistanceContactMessage;
    this.assistanceContactRadioGroup = assistanceContactRadioGroup;
    this.assistanceContactScreenContainer = assistanceContactScreenContainer;
    this.assistanceContactTermsAndConditionsAcceptanceCheckBox = assistanceContactTermsAndConditionsAcceptanceCheckBox;
    this.assistanceContactTermsAndConditionsErrorMessage = assistanceContactTermsAndConditionsErrorMessage;
    this.assistanceContactTitle = assistanceContactTitle;
    this.assistanceContactVideoCallButton = assistanceContactVideoCallButton;
    this.assistanceContactVideoCallRadioButton = assistanceContactVideoCallRadioButton;
    this.assistanceContactWhatsappButton = assistanceContactWhatsappButton;
    this.assistanceContactWhatsappRadioButton = assistanceContactWhatsappRadioButton;
    this.obmetroToolbar = obmetroToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, not a copy, so changes made through it reach the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static ActivityAssistanceContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from and attaches
    // nothing; the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistanceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false even when the caller asked to attach, while parent is still
    // given so the inflater can build layout params from it. Adding the view by hand afterwards
    // keeps the returned view as the layout root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_assistance_contact, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssistanceContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order written, and only the first absent view is reported; if both
    // assistanceContactTitle and obmetroToolbar are missing, the message names
    // assistanceContactTitle.
    missingId: {
      id = R.id.appBarLayout;
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but a different class throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.assistanceContactContinueButton;
      ButtonAquaBlue assistanceContactContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactContinueButton == null) {
        break missingId;
      }

      id = R.id.assistanceContactMessage;
      TextViewLatoRegular assistanceContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactMessage == null) {
        break missingId;
      }

      id = R.id.assistanceContactRadioGroup;
      RadioGroup assistanceContactRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactRadioGroup == null) {
        break missingId;
      }

      // The root view itself is the screen container.
      ConstraintLayout assistanceContactScreenContainer = (ConstraintLayout) rootView;

      // The root cast just above has no null check because it casts rootView itself; a root that
      // is not a ConstraintLayout throws ClassCastException there, and the lookups below never
      // run.
      id = R.id.assistanceContactTermsAndConditionsAcceptanceCheckBox;
      CheckBoxLatoRegular assistanceContactTermsAndConditionsAcceptanceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactTermsAndConditionsAcceptanceCheckBox == null) {
        break missingId;
      }

      id = R.id.assistanceContactTermsAndConditionsErrorMessage;
      TextViewLatoRegular assistanceContactTermsAndConditionsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactTermsAndConditionsErrorMessage == null) {
        break missingId;
      }

      id = R.id.assistanceContactTitle;
      TextViewLatoBold assistanceContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactTitle == null) {
        break missingId;
      }

      id = R.id.assistanceContactVideoCallButton;
      TextViewLatoRegular assistanceContactVideoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactVideoCallButton == null) {
        break missingId;
      }

      id = R.id.assistanceContactVideoCallRadioButton;
      RadioButton assistanceContactVideoCallRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactVideoCallRadioButton == null) {
        break missingId;
      }

      id = R.id.assistanceContactWhatsappButton;
      TextViewLatoRegular assistanceContactWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactWhatsappButton == null) {
        break missingId;
      }

      id = R.id.assistanceContactWhatsappRadioButton;
      RadioButton assistanceContactWhatsappRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceContactWhatsappRadioButton == null) {
        break missingId;
      }

      id = R.id.obmetroToolbar;
      ObmetroToolbar obmetroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obmetroToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the
      // private root and once as assistanceContactScreenContainer.
      return new ActivityAssistanceContactBinding((ConstraintLayout) rootView, appBarLayout,
          assistanceContactContinueButton, assistanceContactMessage, assistanceContactRadioGroup,
          assistanceContactScreenContainer,
          assistanceContactTermsAndConditionsAcceptanceCheckBox,
          assistanceContactTermsAndConditionsErrorMessage, assistanceContactTitle,
          assistanceContactVideoCallButton, assistanceContactVideoCallRadioButton,
          assistanceContactWhatsappButton, assistanceContactWhatsappRadioButton, obmetroToolbar);
    }
    // Reached only through a break. getResourceName returns "package:type/entry", so the message
    // reads like "Missing required view with ID: <package>:id/obmetroToolbar". An id these
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries no cause, so this message is the only record of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
