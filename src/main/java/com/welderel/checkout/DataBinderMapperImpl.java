/*
 * Turns a layout resource id and the root view inflated from it into that layout's binding object,
 * for this module's 81 layouts. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 81. getDataBinder switches on that number, compares the root's tag with the one
 * string that layout allows and constructs the binding. getLayoutId runs the other way, from a tag
 * through InnerLayoutIdLookup to the layout id, and convertBrIdToString names a variable id
 * through InnerBrLookup, which mirrors BR. A missed lookup gives 0 or null rather than an
 * exception, while a wrong or absent tag throws.
 */
package com.welderel.checkout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderel.checkout.databinding.AddCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.AddExternalDebitCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.AddWelderelDebitCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.FragmentAddExternalDebitCardCcBindingImpl;
import com.welderel.checkout.databinding.FragmentExternalDebitCardListCcBindingImpl;
import com.welderel.checkout.databinding.FragmentSwipeableCardListCcBindingImpl;
import com.welderel.checkout.databinding.RowOrderConfirmationDeliveryTimeCcBindingImpl;
import com.welderel.checkout.databinding.RowPaymentSwipeableCardCcBindingImpl;
import com.welderel.checkout.databinding.ContentBottomSheetPaymentCcBindingImpl;
import com.welderel.checkout.databinding.RowOrderConfirmationAndesSubOrderDetailsCcBindingImpl;
import com.welderel.checkout.databinding.LayoutSellerDeliveryNumberCcBindingImpl;
import com.welderel.checkout.databinding.AddWelderelDebitCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.AddExternalDebitCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.CustomOrderSummaryCcBindingImpl;
import com.welderel.checkout.databinding.FragmentPaymentOptionsCcBindingImpl;
import com.welderel.checkout.databinding.HeaderNonVinculationBannerCcBindingImpl;
import com.welderel.checkout.databinding.HeaderPuntosPaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.InvoiceFormDetailCcBindingImpl;
import com.welderel.checkout.databinding.InvoiceLayoutCcBindingImpl;
import com.welderel.checkout.databinding.LayoutApiErrorCcBindingImpl;
import com.welderel.checkout.databinding.LayoutContinuePaymentCcBindingImpl;
import com.welderel.checkout.databinding.LayoutNetworkErrorCcBindingImpl;
import com.welderel.checkout.databinding.LayoutProductCartSummaryCcBindingImpl;
import com.welderel.checkout.databinding.LayoutProductListCcBindingImpl;
import com.welderel.checkout.databinding.LayoutPromotionBadgeCcBindingImpl;
import com.welderel.checkout.databinding.RowCmrPaymentMethodV2CcBindingImpl;
import com.welderel.checkout.databinding.RowExternalCreditCardPaymentMethodV2CcBindingImpl;
import com.welderel.checkout.databinding.RowExternalDebitCardPaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.RowGiftcardPaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.RowIndividualPaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.RowPsePaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.RowWelderelDebitCardPaymentMethodCcBindingImpl;
import com.welderel.checkout.databinding.FragmentSwipeableGiftCardListCcBindingImpl;
import com.welderel.checkout.databinding.ItemGiftCardCcBindingImpl;
import com.welderel.checkout.databinding.AddCardBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.LayoutCartSummaryCcBindingImpl;
import com.welderel.checkout.databinding.FragmentCartPromotionsBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.ItemCartPromotionCcBindingImpl;
import com.welderel.checkout.databinding.FragmentExtraWarrantyPromotionsBottomSheetCcBindingImpl;
import com.welderel.checkout.databinding.ItemCartExtraWarrantyCcBindingImpl;
import com.welderel.checkout.databinding.LayoutCartProductServiceDialogCcBindingImpl;
import com.welderel.checkout.databinding.CartProductServiceItemCcBindingImpl;
import com.welderel.checkout.databinding.CartProductWarrantyItemCcBindingImpl;
import com.welderel.checkout.databinding.ViewWarrantiesDescriptionContainerCcBinding;
import com.welderel.checkout.databinding.FragmentPuntosValidationCcBindingImpl;
import com.welderel.checkout.databinding.CmrQuotaBottomsheetCcBindingImpl;
import com.welderel.checkout.databinding.ExtCcQuotaBottomsheetCcBindingImpl;
import com.welderel.checkout.databinding.RowInstallmentCcBindingImpl;
import com.welderel.checkout.databinding.RowDeferredMonthCcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper that data binding generates for this module: it finds the binding class of a layout
 * id, checks the root tag ("layout/<name>_0") that the processed layout carries, and creates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder run from 1 up to 81 with no gaps. 0 stays free
   * because SparseIntArray.get returns 0 for a key it lacks, so giving any layout 0 would make
   * that layout look unknown and return null.
   */
  private static final int LAYOUT_CONTENT_BOTTOM_SHEET_PAYMENT_CC = 1;
  private static final int LAYOUT_CUSTOM_ORDER_SUMMARY_CC = 2;
  private static final int LAYOUT_FRAGMENT_PAYMENT_OPTIONS_CC = 3;
  private static final int LAYOUT_HEADER_NON_VINCULATION_BANNER_CC = 4;
  private static final int LAYOUT_HEADER_PUNTOS_PAYMENT_METHOD_CC = 5;
  private static final int LAYOUT_INVOICE_FORM_DETAIL_CC = 6;
  private static final int LAYOUT_INVOICE_LAYOUT_CC = 7;
  private static final int LAYOUT_LAYOUT_API_ERROR_CC = 8;
  private static final int LAYOUT_LAYOUT_CONTINUE_PAYMENT_CC = 9;
  private static final int LAYOUT_LAYOUT_NETWORK_ERROR_CC = 10;
  private static final int LAYOUT_LAYOUT_PRODUCT_CART_SUMMARY_CC = 11;
  private static final int LAYOUT_LAYOUT_PRODUCT_LIST_CC = 12;
  private static final int LAYOUT_LAYOUT_PROMOTION_BADGE_CC = 13;
  private static final int LAYOUT_ROW_CMR_PAYMENT_METHOD_V2_CC = 14;
  private static final int LAYOUT_ROW_EXTERNAL_CREDIT_CARD_PAYMENT_METHOD_V2_CC = 15;
  private static final int LAYOUT_ROW_EXTERNAL_DEBIT_CARD_PAYMENT_METHOD_CC = 16;
  private static final int LAYOUT_ROW_GIFTCARD_PAYMENT_METHOD_CC = 17;
  private static final int LAYOUT_ROW_INDIVIDUAL_PAYMENT_METHOD_CC = 18;
  private static final int LAYOUT_ROW_PSE_PAYMENT_METHOD_CC = 19;
  private static final int LAYOUT_ROW_WELDEREL_DEBIT_CARD_PAYMENT_METHOD_CC = 20;
  private static final int LAYOUT_FRAGMENT_SWIPEABLE_GIFT_CARD_LIST_CC = 21;
  private static final int LAYOUT_ITEM_GIFT_CARD_CC = 22;
  private static final int LAYOUT_ADD_CARD_BOTTOM_SHEET_CC = 23;

  /**
   * Keyed by R.layout id and valued by the local number. 77 is only the starting capacity: the
   * array grows as the 81 puts in the static block arrive, and it keeps its keys sorted so that
   * get can binary-search them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);
  /**
   * The constants from here on are declared after the lookup field. They are static final ints
   * with literal values, so they are compile-time constants, and their position next to the field
   * and the static block changes nothing at run time.
   */
  private static final int LAYOUT_ADD_EXTERNAL_DEBIT_CARD_BOTTOM_SHEET_CC = 24;
  private static final int LAYOUT_ADD_WELDEREL_DEBIT_CARD_BOTTOM_SHEET_CC = 25;
  private static final int LAYOUT_FRAGMENT_ADD_EXTERNAL_DEBIT_CARD_CC = 26;
  private static final int LAYOUT_FRAGMENT_EXTERNAL_DEBIT_CARD_LIST_CC = 27;
  private static final int LAYOUT_FRAGMENT_SWIPEABLE_CARD_LIST_CC = 28;
  private static final int LAYOUT_ROW_ORDER_CONFIRMATION_DELIVERY_TIME_CC = 29;
  private static final int LAYOUT_ROW_PAYMENT_SWIPEABLE_CARD_CC = 30;

  /**
   * 31 to 41 continue the same sequence. Numbers need not follow any order of layout names, but
   * they must stay unique: a repeated value would make two case labels equal, and the switch would
   * not compile.
   */
  private static final int LAYOUT_LAYOUT_SELLER_DELIVERY_NUMBER_CC = 31;
  private static final int LAYOUT_ROW_ORDER_CONFIRMATION_ANDES_SUB_ORDER_DETAILS_CC = 32;
  private static final int LAYOUT_LAYOUT_CART_SUMMARY_CC = 33;
  private static final int LAYOUT_FRAGMENT_CART_PROMOTIONS_BOTTOM_SHEET_CC = 34;
  private static final int LAYOUT_ITEM_CART_PROMOTION_CC = 35;
  private static final int LAYOUT_FRAGMENT_EXTRA_WARRANTY_PROMOTIONS_BOTTOM_SHEET_CC = 36;
  private static final int LAYOUT_ITEM_CART_EXTRA_WARRANTY_CC = 37;
  private static final int LAYOUT_LAYOUT_CART_PRODUCT_SERVICE_DIALOG_CC = 38;
  private static final int LAYOUT_CART_PRODUCT_SERVICE_ITEM_CC = 39;
  private static final int LAYOUT_CART_PRODUCT_WARRANTY_ITEM_CC = 40;
  private static final int LAYOUT_VIEW_WARRANTIES_DESCRIPTION_CONTAINER_CC = 41;

  /**
   * From 42 on, the numbers still only have to be unique and positive. They are what the switch
   * compares, so the spelling of each constant's name plays no part in matching.
   */
  private static final int LAYOUT_FRAGMENT_PUNTOS_VALIDATION_CC = 42;
  private static final int LAYOUT_CMR_QUOTA_BOTTOMSHEET_CC = 43;
  private static final int LAYOUT_EXT_CC_QUOTA_BOTTOMSHEET_CC = 44;
  private static final int LAYOUT_ROW_INSTALLMENT_CC = 45;
  private static final int LAYOUT_ROW_DEFERRED_MONTH_CC = 46;
  /**
   * 47 to 50 are put into the lookup in a different order from their numbering, and their cases
   * build classes named with the full package. Neither difference changes which layout a number
   * selects.
   */
  private static final int LAYOUT_FRAGMENT_SPLIT_PAYMENT_CC = 47;
  private static final int LAYOUT_ROW_EMPTY_PAYMENT_METHOD_CC = 48;
  private static final int LAYOUT_FRAGMENT_SWIPEABLE_CMR_CARD_LIST_CC = 49;
  private static final int LAYOUT_FRAGMENT_CMR_PUNTOS_SPLIT_PAYMENT_CC = 50;
  private static final int LAYOUT_ITEM_CART_CELL_CC = 51;
  private static final int LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_CC = 52;
  private static final int LAYOUT_LAYOUT_CONNECT_PRODUCT_DETAILS_CC = 53;
  private static final int LAYOUT_LAYOUT_CART_SHIPPING_SAVE_LATER_CELL_CC = 54;
  private static final int LAYOUT_LAYOUT_WARRANTY_SERVICE_SELECTION_CC = 55;
  private static final int LAYOUT_LAYOUT_PROMOTION_PRODUCTS_CC = 56;
  private static final int LAYOUT_ITEM_PROMOTION_PRODUCTS_CC = 57;
  private static final int LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_WITHOUT_QTY_CC = 58;
  private static final int LAYOUT_LAYOUT_CART_IMAGE_HOLDER_MODULE_CC = 59;
  private static final int LAYOUT_LAYOUT_CART_QUANTITY_ERROR_VIEW_CC = 60;
  private static final int LAYOUT_LAYOUT_CART_SHIPPING_MODULE_CC = 61;
  private static final int LAYOUT_VIEW_PDP_CHANGE_QUANTITY_CC = 62;
  private static final int LAYOUT_ITEM_COMBO_CART_CELL_CC = 63;
  private static final int LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CAROUSEL_CC = 64;
  private static final int LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CC = 65;
  private static final int LAYOUT_RECYCLER_SAVE_FOR_LATER_CAROUSEL_CC = 66;
  private static final int LAYOUT_CART_BADGE_VIEW_CC = 67;
  private static final int LAYOUT_LAYOUT_CART_ONBOARDING_CC = 68;
  private static final int LAYOUT_ITEM_ALERT_CART_DISCOUNT_PRODUCT_CC = 69;
  private static final int LAYOUT_ITEM_ALERT_GIFT_CARD_CORP_CC = 70;
  private static final int LAYOUT_ITEM_CART_BOTTOMSHEET_PRODUCT_CC = 71;
  private static final int LAYOUT_ITEM_PROMOTION_EXPIRED_CC = 72;
  private static final int LAYOUT_VIEW_PDP_SHEET_TITLE_AND_SUBTITLE_CC = 73;
  private static final int LAYOUT_LAYOUT_CART_COLOR_CODE_VIEW_CC = 74;
  private static final int LAYOUT_LAYOUT_CART_PRICE_MODULE_CC = 75;
  private static final int LAYOUT_LAYOUT_CART_QUANTITY_WARNING_VIEW_CC = 76;
  private static final int LAYOUT_VIEW_CART_PRODUCT_TITLE_AND_SUBTITLE_CC = 77;
  private static final int LAYOUT_ROW_ORDER_CONFIRMATION_ACCOUNT_REGISTRATION_CC = 78;
  private static final int LAYOUT_ROW_ORDER_CONFIRMATION_USER_LOGIN_CC = 79;
  private static final int LAYOUT_LAYOUT_ORDER_CONFIRMATION_ANDES_TOTAL_AND_PAYMENT_DETAILS_CC = 80;
  /**
   * 81 is the highest local number. A new layout would take 82 and would also need a put in the
   * static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of those
   * lookups would miss it.
   */
  private static final int LAYOUT_LAYOUT_ORDER_CONFIRMATION_PAYMENT_DETAILS_ROW_CC = 81;


  static {
    // Static initializers run in textual order, so this block runs after INTERNAL_LAYOUT_ID_LOOKUP
    // has been created, and runs once, when the class is first initialized. For example,
    // R.layout.content_bottom_sheet_payment_cc is mapped to 1, which selects the first case of the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.content_bottom_sheet_payment_cc, LAYOUT_CONTENT_BOTTOM_SHEET_PAYMENT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.custom_order_summary_cc, LAYOUT_CUSTOM_ORDER_SUMMARY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_payment_options_cc, LAYOUT_FRAGMENT_PAYMENT_OPTIONS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.header_non_vinculation_banner_cc, LAYOUT_HEADER_NON_VINCULATION_BANNER_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.header_puntos_payment_method_cc, LAYOUT_HEADER_PUNTOS_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.invoice_form_detail_cc, LAYOUT_INVOICE_FORM_DETAIL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.invoice_layout_cc, LAYOUT_INVOICE_LAYOUT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_api_error_cc, LAYOUT_LAYOUT_API_ERROR_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_continue_payment_cc, LAYOUT_LAYOUT_CONTINUE_PAYMENT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_network_error_cc, LAYOUT_LAYOUT_NETWORK_ERROR_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_product_cart_summary_cc, LAYOUT_LAYOUT_PRODUCT_CART_SUMMARY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_product_list_cc, LAYOUT_LAYOUT_PRODUCT_LIST_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_promotion_badge_cc, LAYOUT_LAYOUT_PROMOTION_BADGE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_cmr_payment_method_v2_cc, LAYOUT_ROW_CMR_PAYMENT_METHOD_V2_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_external_credit_card_payment_method_v2_cc, LAYOUT_ROW_EXTERNAL_CREDIT_CARD_PAYMENT_METHOD_V2_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_external_debit_card_payment_method_cc, LAYOUT_ROW_EXTERNAL_DEBIT_CARD_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_giftcard_payment_method_cc, LAYOUT_ROW_GIFTCARD_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_individual_payment_method_cc, LAYOUT_ROW_INDIVIDUAL_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_pse_payment_method_cc, LAYOUT_ROW_PSE_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_welderel_debit_card_payment_method_cc, LAYOUT_ROW_WELDEREL_DEBIT_CARD_PAYMENT_METHOD_CC);
    // Each put pairs a resource id with exactly one constant. Putting the same R.layout id twice
    // would make the later number replace the earlier one, and the earlier case could then never
    // be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_swipeable_gift_card_list_cc, LAYOUT_FRAGMENT_SWIPEABLE_GIFT_CARD_LIST_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_gift_card_cc, LAYOUT_ITEM_GIFT_CARD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.add_card_bottom_sheet_cc, LAYOUT_ADD_CARD_BOTTOM_SHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.add_external_debit_card_bottom_sheet_cc, LAYOUT_ADD_EXTERNAL_DEBIT_CARD_BOTTOM_SHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.add_welderel_debit_card_bottom_sheet_cc, LAYOUT_ADD_WELDEREL_DEBIT_CARD_BOTTOM_SHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_add_external_debit_card_cc, LAYOUT_FRAGMENT_ADD_EXTERNAL_DEBIT_CARD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_external_debit_card_list_cc, LAYOUT_FRAGMENT_EXTERNAL_DEBIT_CARD_LIST_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_swipeable_card_list_cc, LAYOUT_FRAGMENT_SWIPEABLE_CARD_LIST_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_order_confirmation_delivery_time_cc, LAYOUT_ROW_ORDER_CONFIRMATION_DELIVERY_TIME_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_payment_swipeable_card_cc, LAYOUT_ROW_PAYMENT_SWIPEABLE_CARD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_seller_delivery_number_cc, LAYOUT_LAYOUT_SELLER_DELIVERY_NUMBER_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_order_confirmation_andes_sub_order_details_cc, LAYOUT_ROW_ORDER_CONFIRMATION_ANDES_SUB_ORDER_DETAILS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_summary_cc, LAYOUT_LAYOUT_CART_SUMMARY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_cart_promotions_bottom_sheet_cc, LAYOUT_FRAGMENT_CART_PROMOTIONS_BOTTOM_SHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_cart_promotion_cc, LAYOUT_ITEM_CART_PROMOTION_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc, LAYOUT_FRAGMENT_EXTRA_WARRANTY_PROMOTIONS_BOTTOM_SHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_cart_extra_warranty_cc, LAYOUT_ITEM_CART_EXTRA_WARRANTY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_product_service_dialog_cc, LAYOUT_LAYOUT_CART_PRODUCT_SERVICE_DIALOG_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.cart_product_service_item_cc, LAYOUT_CART_PRODUCT_SERVICE_ITEM_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.cart_product_warranty_item_cc, LAYOUT_CART_PRODUCT_WARRANTY_ITEM_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.view_warranties_description_container_cc, LAYOUT_VIEW_WARRANTIES_DESCRIPTION_CONTAINER_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_puntos_validation_cc, LAYOUT_FRAGMENT_PUNTOS_VALIDATION_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.cmr_quota_bottomsheet_cc, LAYOUT_CMR_QUOTA_BOTTOMSHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.ext_cc_quota_bottomsheet_cc, LAYOUT_EXT_CC_QUOTA_BOTTOMSHEET_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_installment_cc, LAYOUT_ROW_INSTALLMENT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_deferred_month_cc, LAYOUT_ROW_DEFERRED_MONTH_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_split_payment_cc, LAYOUT_FRAGMENT_SPLIT_PAYMENT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_swipeable_cmr_card_list_cc, LAYOUT_FRAGMENT_SWIPEABLE_CMR_CARD_LIST_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.fragment_cmr_puntos_split_payment_cc, LAYOUT_FRAGMENT_CMR_PUNTOS_SPLIT_PAYMENT_CC);
    // Put order does not matter. row_empty_payment_method_cc takes 48 although it is put after 50,
    // because SparseIntArray.put inserts each key at its sorted place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_empty_payment_method_cc, LAYOUT_ROW_EMPTY_PAYMENT_METHOD_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_cart_cell_cc, LAYOUT_ITEM_CART_CELL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_add_to_cart_product_details_cc, LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_connect_product_details_cc, LAYOUT_LAYOUT_CONNECT_PRODUCT_DETAILS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_shipping_save_later_cell_cc, LAYOUT_LAYOUT_CART_SHIPPING_SAVE_LATER_CELL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_warranty_service_selection_cc, LAYOUT_LAYOUT_WARRANTY_SERVICE_SELECTION_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_promotion_products_cc, LAYOUT_LAYOUT_PROMOTION_PRODUCTS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_promotion_products_cc, LAYOUT_ITEM_PROMOTION_PRODUCTS_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_add_to_cart_product_details_without_qty_cc, LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_WITHOUT_QTY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc, LAYOUT_LAYOUT_CART_IMAGE_HOLDER_MODULE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_quantity_error_view_cc, LAYOUT_LAYOUT_CART_QUANTITY_ERROR_VIEW_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_shipping_module_cc, LAYOUT_LAYOUT_CART_SHIPPING_MODULE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.view_pdp_change_quantity_cc, LAYOUT_VIEW_PDP_CHANGE_QUANTITY_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_combo_cart_cell_cc, LAYOUT_ITEM_COMBO_CART_CELL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_save_for_later_cell_carousel_cc, LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CAROUSEL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_save_for_later_cell_cc, LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.recycler_save_for_later_carousel_cc, LAYOUT_RECYCLER_SAVE_FOR_LATER_CAROUSEL_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.cart_badge_view_cc, LAYOUT_CART_BADGE_VIEW_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_onboarding_cc, LAYOUT_LAYOUT_CART_ONBOARDING_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_alert_cart_discount_product_cc, LAYOUT_ITEM_ALERT_CART_DISCOUNT_PRODUCT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_alert_gift_card_corp_cc, LAYOUT_ITEM_ALERT_GIFT_CARD_CORP_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_cart_bottomsheet_product_cc, LAYOUT_ITEM_CART_BOTTOMSHEET_PRODUCT_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.item_promotion_expired_cc, LAYOUT_ITEM_PROMOTION_EXPIRED_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.view_pdp_sheet_title_and_subtitle_cc, LAYOUT_VIEW_PDP_SHEET_TITLE_AND_SUBTITLE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_color_code_view_cc, LAYOUT_LAYOUT_CART_COLOR_CODE_VIEW_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_price_module_cc, LAYOUT_LAYOUT_CART_PRICE_MODULE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_cart_quantity_warning_view_cc, LAYOUT_LAYOUT_CART_QUANTITY_WARNING_VIEW_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.view_cart_product_title_and_subtitle_cc, LAYOUT_VIEW_CART_PRODUCT_TITLE_AND_SUBTITLE_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_order_confirmation_account_registration_cc, LAYOUT_ROW_ORDER_CONFIRMATION_ACCOUNT_REGISTRATION_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.row_order_confirmation_user_login_cc, LAYOUT_ROW_ORDER_CONFIRMATION_USER_LOGIN_CC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_order_confirmation_andes_total_and_payment_details_cc, LAYOUT_LAYOUT_ORDER_CONFIRMATION_ANDES_TOTAL_AND_PAYMENT_DETAILS_CC);
    // This is the last of the 81 puts. The constants, the puts, the cases and the
    // InnerLayoutIdLookup entries must match one to one for every layout to bind in both
    // directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welderel.checkout.R.layout.layout_order_confirmation_payment_details_row_cc, LAYOUT_LAYOUT_ORDER_CONFIRMATION_PAYMENT_DETAILS_ROW_CC);
  }

  /**
   * Given a layout id and the single root view inflated from it, this returns that layout's
   * binding. It returns null when the layout is not one of this module's, and throws when the
   * root's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the static block, such as a layout from another module,
    // yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers enter the switch. The 0 from a miss goes straight to the final return
    // null, so this mapper answers only for its own layouts.
    if (localizedLayoutId > 0) {
      // The tag is read once, before the switch, so the missing-tag check below applies to every
      // layout alike.
      final Object tag = view.getTag();
      if (tag == null) {
        // A root with no tag cannot be matched to a layout, for instance after app code has
        // cleared it with setTag(null) before binding. The whole bind then fails with this
        // RuntimeException instead of returning a binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to the next. A
      // positive number without a case would leave the switch and reach return null.
      switch (localizedLayoutId) {
        case LAYOUT_CONTENT_BOTTOM_SHEET_PAYMENT_CC: {
          // Calling equals on the literal means a tag that is not a String simply fails the match,
          // with no cast error. A tag that starts with anything other than "layout/", such as
          // "layout-land/", also fails here.
          if ("layout/content_bottom_sheet_payment_cc_0".equals(tag)) {
            // The binding gets the component and the root. The method returns it under its
            // declared type, ViewDataBinding.
            return new ContentBottomSheetPaymentCcBindingImpl(component, view);
          }
          // The message names the expected layout and repeats the received tag. For example,
          // passing a custom_order_summary_cc root with this layout's id ends in "Received:
          // layout/custom_order_summary_cc_0".
          throw new IllegalArgumentException("The tag for content_bottom_sheet_payment_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.custom_order_summary_cc gives 2 in the lookup, which leads to this case.
        // The tag "layout/custom_order_summary_cc_0" passes, and a CustomOrderSummaryCcBindingImpl
        // is built on the root.
        case LAYOUT_CUSTOM_ORDER_SUMMARY_CC: {
          if ("layout/custom_order_summary_cc_0".equals(tag)) {
            return new CustomOrderSummaryCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_order_summary_cc is invalid. Received: " + tag);
        }
        // Trace: inflating fragment_payment_options_cc passes
        // R.layout.fragment_payment_options_cc, and the lookup gives 3. With the tag
        // "layout/fragment_payment_options_cc_0", this case returns a
        // FragmentPaymentOptionsCcBindingImpl built on that root.
        case LAYOUT_FRAGMENT_PAYMENT_OPTIONS_CC: {
          if ("layout/fragment_payment_options_cc_0".equals(tag)) {
            return new FragmentPaymentOptionsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_options_cc is invalid. Received: " + tag);
        }
        // The tag repeats the file name exactly, non_vinculation included. Renaming the layout
        // file means changing this literal, the put in the static block and the key in
        // InnerLayoutIdLookup together.
        case LAYOUT_HEADER_NON_VINCULATION_BANNER_CC: {
          if ("layout/header_non_vinculation_banner_cc_0".equals(tag)) {
            return new HeaderNonVinculationBannerCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_non_vinculation_banner_cc is invalid. Received: " + tag);
        }
        // header_puntos_payment_method_cc (5) and header_non_vinculation_banner_cc (4) share only
        // the header_ start. The whole-string compare keeps either root from passing the other's
        // case.
        case LAYOUT_HEADER_PUNTOS_PAYMENT_METHOD_CC: {
          if ("layout/header_puntos_payment_method_cc_0".equals(tag)) {
            return new HeaderPuntosPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_puntos_payment_method_cc is invalid. Received: " + tag);
        }
        // invoice_form_detail_cc (6) and invoice_layout_cc (7) share a prefix, but whole strings
        // are compared, so neither root's tag can pass the other's check.
        case LAYOUT_INVOICE_FORM_DETAIL_CC: {
          if ("layout/invoice_form_detail_cc_0".equals(tag)) {
            return new InvoiceFormDetailCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_form_detail_cc is invalid. Received: " + tag);
        }
        case LAYOUT_INVOICE_LAYOUT_CC: {
          if ("layout/invoice_layout_cc_0".equals(tag)) {
            return new InvoiceLayoutCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_layout_cc is invalid. Received: " + tag);
        }
        // A file name that itself starts with layout_ gives doubled words. The tag is "layout/" +
        // "layout_api_error_cc" + "_0", and the constant is LAYOUT_ followed by
        // LAYOUT_API_ERROR_CC.
        case LAYOUT_LAYOUT_API_ERROR_CC: {
          if ("layout/layout_api_error_cc_0".equals(tag)) {
            return new LayoutApiErrorCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_api_error_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CONTINUE_PAYMENT_CC: {
          if ("layout/layout_continue_payment_cc_0".equals(tag)) {
            return new LayoutContinuePaymentCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_continue_payment_cc is invalid. Received: " + tag);
        }
        // This is paired with layout_api_error_cc (8). Each of the two error layouts has its own
        // number, tag and binding class, so one layout's root is never bound as the other.
        case LAYOUT_LAYOUT_NETWORK_ERROR_CC: {
          if ("layout/layout_network_error_cc_0".equals(tag)) {
            return new LayoutNetworkErrorCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_network_error_cc is invalid. Received: " + tag);
        }
        // layout_product_cart_summary_cc (11) and layout_cart_summary_cc (33) both end in
        // cart_summary_cc. Equality on the full tag makes each accept only its own root.
        case LAYOUT_LAYOUT_PRODUCT_CART_SUMMARY_CC: {
          if ("layout/layout_product_cart_summary_cc_0".equals(tag)) {
            return new LayoutProductCartSummaryCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_cart_summary_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_PRODUCT_LIST_CC: {
          if ("layout/layout_product_list_cc_0".equals(tag)) {
            return new LayoutProductListCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_PROMOTION_BADGE_CC: {
          if ("layout/layout_promotion_badge_cc_0".equals(tag)) {
            return new LayoutPromotionBadgeCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_promotion_badge_cc is invalid. Received: " + tag);
        }
        // The v2 in the name stays in the tag. A tag reading "layout/row_cmr_payment_method_cc_0",
        // without it, would fail here with the IllegalArgumentException below.
        case LAYOUT_ROW_CMR_PAYMENT_METHOD_V2_CC: {
          if ("layout/row_cmr_payment_method_v2_cc_0".equals(tag)) {
            return new RowCmrPaymentMethodV2CcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cmr_payment_method_v2_cc is invalid. Received: " + tag);
        }
        // External credit card (15) and external debit card (16) rows differ only in one word of
        // the file name, which is enough for the exact compare to keep them apart.
        case LAYOUT_ROW_EXTERNAL_CREDIT_CARD_PAYMENT_METHOD_V2_CC: {
          if ("layout/row_external_credit_card_payment_method_v2_cc_0".equals(tag)) {
            return new RowExternalCreditCardPaymentMethodV2CcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_external_credit_card_payment_method_v2_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_EXTERNAL_DEBIT_CARD_PAYMENT_METHOD_CC: {
          if ("layout/row_external_debit_card_payment_method_cc_0".equals(tag)) {
            return new RowExternalDebitCardPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_external_debit_card_payment_method_cc is invalid. Received: " + tag);
        }
        // Here giftcard is one word, unlike gift_card in item_gift_card_cc (22). Tags are compared
        // character by character, so the file name's spelling must be kept as it is.
        case LAYOUT_ROW_GIFTCARD_PAYMENT_METHOD_CC: {
          if ("layout/row_giftcard_payment_method_cc_0".equals(tag)) {
            return new RowGiftcardPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_giftcard_payment_method_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_INDIVIDUAL_PAYMENT_METHOD_CC: {
          if ("layout/row_individual_payment_method_cc_0".equals(tag)) {
            return new RowIndividualPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_individual_payment_method_cc is invalid. Received: " + tag);
        }
        // row_pse_payment_method_cc maps to 19. Its binding class name is the file name in camel
        // case plus CcBindingImpl, as in the other Impl cases.
        case LAYOUT_ROW_PSE_PAYMENT_METHOD_CC: {
          if ("layout/row_pse_payment_method_cc_0".equals(tag)) {
            return new RowPsePaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_pse_payment_method_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_WELDEREL_DEBIT_CARD_PAYMENT_METHOD_CC: {
          if ("layout/row_welderel_debit_card_payment_method_cc_0".equals(tag)) {
            return new RowWelderelDebitCardPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_welderel_debit_card_payment_method_cc is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_SWIPEABLE_GIFT_CARD_LIST_CC: {
          if ("layout/fragment_swipeable_gift_card_list_cc_0".equals(tag)) {
            return new FragmentSwipeableGiftCardListCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_gift_card_list_cc is invalid. Received: " + tag);
        }
        // Trace: a root tagged "layout/item_gift_card_cc_0" under R.layout.item_gift_card_cc
        // reaches 22 and comes back as an ItemGiftCardCcBindingImpl. The same root passed with
        // R.layout.row_giftcard_payment_method_cc reaches 17 and throws instead.
        case LAYOUT_ITEM_GIFT_CARD_CC: {
          if ("layout/item_gift_card_cc_0".equals(tag)) {
            return new ItemGiftCardCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_card_cc is invalid. Received: " + tag);
        }
        // 23 is the last number declared before INTERNAL_LAYOUT_ID_LOOKUP. Case labels are
        // constants either way, so the order of declaration does not affect the switch.
        case LAYOUT_ADD_CARD_BOTTOM_SHEET_CC: {
          if ("layout/add_card_bottom_sheet_cc_0".equals(tag)) {
            return new AddCardBottomSheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_card_bottom_sheet_cc is invalid. Received: " + tag);
        }
        // 24 and 25 are the two debit-card bottom sheets. They differ only in the middle word of
        // the file name, and the whole-string compare keeps them apart.
        case LAYOUT_ADD_EXTERNAL_DEBIT_CARD_BOTTOM_SHEET_CC: {
          if ("layout/add_external_debit_card_bottom_sheet_cc_0".equals(tag)) {
            return new AddExternalDebitCardBottomSheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_external_debit_card_bottom_sheet_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ADD_WELDEREL_DEBIT_CARD_BOTTOM_SHEET_CC: {
          if ("layout/add_welderel_debit_card_bottom_sheet_cc_0".equals(tag)) {
            return new AddWelderelDebitCardBottomSheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_welderel_debit_card_bottom_sheet_cc is invalid. Received: " + tag);
        }
        // fragment_add_external_debit_card_cc (26) is a different layout from the bottom sheet
        // add_external_debit_card_bottom_sheet_cc (24). Each accepts only its own tag.
        case LAYOUT_FRAGMENT_ADD_EXTERNAL_DEBIT_CARD_CC: {
          if ("layout/fragment_add_external_debit_card_cc_0".equals(tag)) {
            return new FragmentAddExternalDebitCardCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_external_debit_card_cc is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_EXTERNAL_DEBIT_CARD_LIST_CC: {
          if ("layout/fragment_external_debit_card_list_cc_0".equals(tag)) {
            return new FragmentExternalDebitCardListCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_debit_card_list_cc is invalid. Received: " + tag);
        }
        // fragment_swipeable_card_list_cc (28), fragment_swipeable_gift_card_list_cc (21) and
        // fragment_swipeable_cmr_card_list_cc (49) are three separate layouts. Only the exact
        // string for 28 passes here.
        case LAYOUT_FRAGMENT_SWIPEABLE_CARD_LIST_CC: {
          if ("layout/fragment_swipeable_card_list_cc_0".equals(tag)) {
            return new FragmentSwipeableCardListCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_card_list_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_ORDER_CONFIRMATION_DELIVERY_TIME_CC: {
          if ("layout/row_order_confirmation_delivery_time_cc_0".equals(tag)) {
            return new RowOrderConfirmationDeliveryTimeCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_confirmation_delivery_time_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.row_payment_swipeable_card_cc gives 30, and the tag
        // "layout/row_payment_swipeable_card_cc_0" yields a RowPaymentSwipeableCardCcBindingImpl.
        // Any other tag throws with that tag in the message.
        case LAYOUT_ROW_PAYMENT_SWIPEABLE_CARD_CC: {
          if ("layout/row_payment_swipeable_card_cc_0".equals(tag)) {
            return new RowPaymentSwipeableCardCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_payment_swipeable_card_cc is invalid. Received: " + tag);
        }
        // 31 starts the third group of numbers. The groups are marked only by blank lines among
        // the constants and mean nothing to the switch.
        case LAYOUT_LAYOUT_SELLER_DELIVERY_NUMBER_CC: {
          if ("layout/layout_seller_delivery_number_cc_0".equals(tag)) {
            return new LayoutSellerDeliveryNumberCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_seller_delivery_number_cc is invalid. Received: " + tag);
        }
        // A mismatch here is reported with the received tag. For example, passing a delivery-time
        // row's root (29) with this layout's id gives "Received:
        // layout/row_order_confirmation_delivery_time_cc_0".
        case LAYOUT_ROW_ORDER_CONFIRMATION_ANDES_SUB_ORDER_DETAILS_CC: {
          if ("layout/row_order_confirmation_andes_sub_order_details_cc_0".equals(tag)) {
            return new RowOrderConfirmationAndesSubOrderDetailsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_confirmation_andes_sub_order_details_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.layout_cart_summary_cc gives 33. Its tag carries the doubled layout
        // word, "layout/layout_cart_summary_cc_0", and the result is a
        // LayoutCartSummaryCcBindingImpl.
        case LAYOUT_LAYOUT_CART_SUMMARY_CC: {
          if ("layout/layout_cart_summary_cc_0".equals(tag)) {
            return new LayoutCartSummaryCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_summary_cc is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_CART_PROMOTIONS_BOTTOM_SHEET_CC: {
          if ("layout/fragment_cart_promotions_bottom_sheet_cc_0".equals(tag)) {
            return new FragmentCartPromotionsBottomSheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_promotions_bottom_sheet_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CART_PROMOTION_CC: {
          if ("layout/item_cart_promotion_cc_0".equals(tag)) {
            return new ItemCartPromotionCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_promotion_cc is invalid. Received: " + tag);
        }
        // 34 and 36 are the two promotion bottom sheets (cart and extra warranty), and 35 and 37
        // are their item layouts. Each of the four has its own case and tag.
        case LAYOUT_FRAGMENT_EXTRA_WARRANTY_PROMOTIONS_BOTTOM_SHEET_CC: {
          if ("layout/fragment_extra_warranty_promotions_bottom_sheet_cc_0".equals(tag)) {
            return new FragmentExtraWarrantyPromotionsBottomSheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_warranty_promotions_bottom_sheet_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CART_EXTRA_WARRANTY_CC: {
          if ("layout/item_cart_extra_warranty_cc_0".equals(tag)) {
            return new ItemCartExtraWarrantyCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_extra_warranty_cc is invalid. Received: " + tag);
        }
        // 38, 39 and 40 are the service dialog and its two item layouts. A service item root
        // cannot be bound as a warranty item, because their tags differ.
        case LAYOUT_LAYOUT_CART_PRODUCT_SERVICE_DIALOG_CC: {
          if ("layout/layout_cart_product_service_dialog_cc_0".equals(tag)) {
            return new LayoutCartProductServiceDialogCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_product_service_dialog_cc is invalid. Received: " + tag);
        }
        case LAYOUT_CART_PRODUCT_SERVICE_ITEM_CC: {
          if ("layout/cart_product_service_item_cc_0".equals(tag)) {
            return new CartProductServiceItemCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_service_item_cc is invalid. Received: " + tag);
        }
        case LAYOUT_CART_PRODUCT_WARRANTY_ITEM_CC: {
          if ("layout/cart_product_warranty_item_cc_0".equals(tag)) {
            return new CartProductWarrantyItemCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_warranty_item_cc is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_WARRANTIES_DESCRIPTION_CONTAINER_CC: {
          if ("layout/view_warranties_description_container_cc_0".equals(tag)) {
            return new ViewWarrantiesDescriptionContainerCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_warranties_description_container_cc is invalid. Received: " + tag);
        }
        // 42 begins the last run of numbers, which continues without gaps to 81.
        case LAYOUT_FRAGMENT_PUNTOS_VALIDATION_CC: {
          if ("layout/fragment_puntos_validation_cc_0".equals(tag)) {
            return new FragmentPuntosValidationCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puntos_validation_cc is invalid. Received: " + tag);
        }
        // cmr_quota_bottomsheet_cc (43) and ext_cc_quota_bottomsheet_cc (44) both end in
        // quota_bottomsheet_cc. Their different starts keep the exact compare from confusing them.
        case LAYOUT_CMR_QUOTA_BOTTOMSHEET_CC: {
          if ("layout/cmr_quota_bottomsheet_cc_0".equals(tag)) {
            return new CmrQuotaBottomsheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmr_quota_bottomsheet_cc is invalid. Received: " + tag);
        }
        case LAYOUT_EXT_CC_QUOTA_BOTTOMSHEET_CC: {
          if ("layout/ext_cc_quota_bottomsheet_cc_0".equals(tag)) {
            return new ExtCcQuotaBottomsheetCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ext_cc_quota_bottomsheet_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.row_installment_cc gives 45, the tag "layout/row_installment_cc_0"
        // passes, and the result is a RowInstallmentCcBindingImpl. row_deferred_month_cc follows
        // the same path with 46.
        case LAYOUT_ROW_INSTALLMENT_CC: {
          if ("layout/row_installment_cc_0".equals(tag)) {
            return new RowInstallmentCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_installment_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_DEFERRED_MONTH_CC: {
          if ("layout/row_deferred_month_cc_0".equals(tag)) {
            return new RowDeferredMonthCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_deferred_month_cc is invalid. Received: " + tag);
        }
        // From here on, binding classes are written with their full package,
        // com.welderel.checkout.databinding, instead of through an import. The object built is the
        // same either way.
        case LAYOUT_FRAGMENT_SPLIT_PAYMENT_CC: {
          if ("layout/fragment_split_payment_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.FragmentSplitPaymentCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_split_payment_cc is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_SWIPEABLE_CMR_CARD_LIST_CC: {
          if ("layout/fragment_swipeable_cmr_card_list_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.FragmentSwipeableCmrCardListCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_cmr_card_list_cc is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENT_CMR_PUNTOS_SPLIT_PAYMENT_CC: {
          if ("layout/fragment_cmr_puntos_split_payment_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.FragmentCmrPuntosSplitPaymentCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cmr_puntos_split_payment_cc is invalid. Received: " + tag);
        }
        // The case for 48 comes after 50 in this switch, just as its put comes after 50 in the
        // lookup. Case order does not change which case an int value selects.
        case LAYOUT_ROW_EMPTY_PAYMENT_METHOD_CC: {
          if ("layout/row_empty_payment_method_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.RowEmptyPaymentMethodCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_empty_payment_method_cc is invalid. Received: " + tag);
        }
        // item_cart_cell_cc (51) and item_combo_cart_cell_cc (63) are separate layouts. A combo
        // cell's root passed with 51's layout id throws rather than being bound as a plain cell.
        case LAYOUT_ITEM_CART_CELL_CC: {
          if ("layout/item_cart_cell_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemCartCellCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_cell_cc is invalid. Received: " + tag);
        }
        // 52 and 58 differ by the _without_qty ending. Since tags hold whole file names, the two
        // layouts cannot be confused here.
        case LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_CC: {
          if ("layout/layout_add_to_cart_product_details_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutAddToCartProductDetailsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_cart_product_details_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CONNECT_PRODUCT_DETAILS_CC: {
          if ("layout/layout_connect_product_details_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutConnectProductDetailsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connect_product_details_cc is invalid. Received: " + tag);
        }
        // layout_cart_shipping_save_later_cell_cc (54) and layout_cart_shipping_module_cc (61)
        // share the layout_cart_shipping_ start but are separate cases with separate tags.
        case LAYOUT_LAYOUT_CART_SHIPPING_SAVE_LATER_CELL_CC: {
          if ("layout/layout_cart_shipping_save_later_cell_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartShippingSaveLaterCellCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_shipping_save_later_cell_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_WARRANTY_SERVICE_SELECTION_CC: {
          if ("layout/layout_warranty_service_selection_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutWarrantyServiceSelectionCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_warranty_service_selection_cc is invalid. Received: " + tag);
        }
        // 56 and 57 form a pair, layout_promotion_products_cc and item_promotion_products_cc, and
        // each has its own binding class.
        case LAYOUT_LAYOUT_PROMOTION_PRODUCTS_CC: {
          if ("layout/layout_promotion_products_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutPromotionProductsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_promotion_products_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_PROMOTION_PRODUCTS_CC: {
          if ("layout/item_promotion_products_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemPromotionProductsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_products_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_ADD_TO_CART_PRODUCT_DETAILS_WITHOUT_QTY_CC: {
          if ("layout/layout_add_to_cart_product_details_without_qty_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutAddToCartProductDetailsWithoutQtyCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_cart_product_details_without_qty_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.layout_cart_image_holder_module_cc gives 59, and the tag
        // "layout/layout_cart_image_holder_module_cc_0" passes. A
        // LayoutCartImageHolderModuleCcBindingImpl is returned.
        case LAYOUT_LAYOUT_CART_IMAGE_HOLDER_MODULE_CC: {
          if ("layout/layout_cart_image_holder_module_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartImageHolderModuleCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_image_holder_module_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_QUANTITY_ERROR_VIEW_CC: {
          if ("layout/layout_cart_quantity_error_view_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartQuantityErrorViewCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_quantity_error_view_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_SHIPPING_MODULE_CC: {
          if ("layout/layout_cart_shipping_module_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartShippingModuleCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_shipping_module_cc is invalid. Received: " + tag);
        }
        // view_pdp_change_quantity_cc has no layout_ prefix, so its tag,
        // "layout/view_pdp_change_quantity_cc_0", contains the word layout only once.
        case LAYOUT_VIEW_PDP_CHANGE_QUANTITY_CC: {
          if ("layout/view_pdp_change_quantity_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ViewPdpChangeQuantityCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pdp_change_quantity_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_COMBO_CART_CELL_CC: {
          if ("layout/item_combo_cart_cell_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemComboCartCellCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_cart_cell_cc is invalid. Received: " + tag);
        }
        // 64, 65 and 66 are three save-for-later layouts: the carousel item, the plain item and
        // the recycler. Each gets its own number, tag and binding class.
        case LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CAROUSEL_CC: {
          if ("layout/item_save_for_later_cell_carousel_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemSaveForLaterCellCarouselCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_for_later_cell_carousel_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_SAVE_FOR_LATER_CELL_CC: {
          if ("layout/item_save_for_later_cell_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemSaveForLaterCellCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_for_later_cell_cc is invalid. Received: " + tag);
        }
        case LAYOUT_RECYCLER_SAVE_FOR_LATER_CAROUSEL_CC: {
          if ("layout/recycler_save_for_later_carousel_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.RecyclerSaveForLaterCarouselCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_save_for_later_carousel_cc is invalid. Received: " + tag);
        }
        // cart_badge_view_cc maps to 67, and its tag is "layout/cart_badge_view_cc_0". As
        // everywhere, the _0 ending is part of the literal the root must carry.
        case LAYOUT_CART_BADGE_VIEW_CC: {
          if ("layout/cart_badge_view_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.CartBadgeViewCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_badge_view_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_ONBOARDING_CC: {
          if ("layout/layout_cart_onboarding_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartOnboardingCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_onboarding_cc is invalid. Received: " + tag);
        }
        // 69 and 70 are two alert item layouts. A root tagged for one, passed with the other's
        // layout id, ends in the IllegalArgumentException of the case it reached.
        case LAYOUT_ITEM_ALERT_CART_DISCOUNT_PRODUCT_CC: {
          if ("layout/item_alert_cart_discount_product_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemAlertCartDiscountProductCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_cart_discount_product_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_ALERT_GIFT_CARD_CORP_CC: {
          if ("layout/item_alert_gift_card_corp_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemAlertGiftCardCorpCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_gift_card_corp_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_CART_BOTTOMSHEET_PRODUCT_CC: {
          if ("layout/item_cart_bottomsheet_product_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemCartBottomsheetProductCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_bottomsheet_product_cc is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_promotion_expired_cc gives 72, and the tag
        // "layout/item_promotion_expired_cc_0" yields an ItemPromotionExpiredCcBindingImpl.
        case LAYOUT_ITEM_PROMOTION_EXPIRED_CC: {
          if ("layout/item_promotion_expired_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ItemPromotionExpiredCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_expired_cc is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_PDP_SHEET_TITLE_AND_SUBTITLE_CC: {
          if ("layout/view_pdp_sheet_title_and_subtitle_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ViewPdpSheetTitleAndSubtitleCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pdp_sheet_title_and_subtitle_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_COLOR_CODE_VIEW_CC: {
          if ("layout/layout_cart_color_code_view_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartColorCodeViewCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_color_code_view_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_PRICE_MODULE_CC: {
          if ("layout/layout_cart_price_module_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartPriceModuleCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_price_module_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_CART_QUANTITY_WARNING_VIEW_CC: {
          if ("layout/layout_cart_quantity_warning_view_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutCartQuantityWarningViewCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_quantity_warning_view_cc is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW_CART_PRODUCT_TITLE_AND_SUBTITLE_CC: {
          if ("layout/view_cart_product_title_and_subtitle_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.ViewCartProductTitleAndSubtitleCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_product_title_and_subtitle_cc is invalid. Received: " + tag);
        }
        // 78 and 79 are order confirmation rows. Their tags keep the whole row_order_confirmation_
        // start of the file names.
        case LAYOUT_ROW_ORDER_CONFIRMATION_ACCOUNT_REGISTRATION_CC: {
          if ("layout/row_order_confirmation_account_registration_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.RowOrderConfirmationAccountRegistrationCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_confirmation_account_registration_cc is invalid. Received: " + tag);
        }
        case LAYOUT_ROW_ORDER_CONFIRMATION_USER_LOGIN_CC: {
          if ("layout/row_order_confirmation_user_login_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.RowOrderConfirmationUserLoginCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_confirmation_user_login_cc is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUT_ORDER_CONFIRMATION_ANDES_TOTAL_AND_PAYMENT_DETAILS_CC: {
          if ("layout/layout_order_confirmation_andes_total_and_payment_details_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutOrderConfirmationAndesTotalAndPaymentDetailsCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_andes_total_and_payment_details_cc is invalid. Received: " + tag);
        }
        // This is the case for 81, the last one. The switch has no default branch, but the lookup
        // holds only values 1 to 81, and each of these has a case that returns or throws.
        case LAYOUT_LAYOUT_ORDER_CONFIRMATION_PAYMENT_DETAILS_ROW_CC: {
          if ("layout/layout_order_confirmation_payment_details_row_cc_0".equals(tag)) {
            return new com.welderel.checkout.databinding.LayoutOrderConfirmationPaymentDetailsRowCcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirmation_payment_details_row_cc is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when the layout id is not one of this
    // module's.
    return null;
  }

  /**
   * For a layout inflated into several root views, this returns null for any input, including the
   * layouts listed above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a <merge> root.
    return null;
  }

  /**
   * The reverse of the tag check: it maps a root's tag string back to its layout id, using the
   * same strings that the cases of getDataBinder compare against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once. HashMap accepts a null key, so the lookup would reach 0 too,
    // through the null branch below, and this check only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The result is read as an Integer so that a miss can be told apart from a real id. For
    // example, "layout/row_installment_cc_0" gives R.layout.row_installment_cc, while
    // "layout-land/row_installment_cc_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, because unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for a variable id. An id outside 0 to 44 gives null, because
   * HashMap.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what first initializes that nested class and fills its map.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one relies on: the data binding library's base-adapters mapper, so that
   * its layouts and ids are resolved alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call. Nothing in this class keeps or reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested class is initialized only on its first use, so this table is built on the
   * first convertBrIdToString call and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final HashMap<Integer, String> sKeys = new HashMap<Integer, String>();

    static {
      // The keys are BR's ids and the strings are BR's field names: 0 gives "_all" and 43 gives
      // "viewModel". Renumbering BR without updating these entries would name the wrong variable.
      sKeys.put(0, "_all");
      // Capitalised names come first, matching BR's order by character code.
      sKeys.put(1, "EditProfile");
      sKeys.put(2, "OUDiscount");
      sKeys.put(3, "card");
      sKeys.put(4, "cardDetails");
      sKeys.put(5, "cartProduct");
      sKeys.put(6, "cartViewModel");
      sKeys.put(7, "cmrPoints");
      sKeys.put(8, "connectProduct");
      sKeys.put(9, "constants");
      sKeys.put(10, "ctc");
      sKeys.put(11, "deferredMonth");
      sKeys.put(12, "discount");
      sKeys.put(13, "discountPerForWallet");
      sKeys.put(14, "discountPercentage");
      sKeys.put(15, "emailAddress");
      sKeys.put(16, "extraWarranty");
      sKeys.put(17, "installment");
      sKeys.put(18, "installmentAmount");
      sKeys.put(19, "isDiscountApplied");
      sKeys.put(20, "isMultipleServices");
      sKeys.put(21, "isSelected");
      sKeys.put(22, "isVisible");
      sKeys.put(23, "itemQuantity");
      sKeys.put(24, "normalPriceToShow");
      sKeys.put(25, "numberOfInstallment");
      sKeys.put(26, "orderConfirmViewModel");
      sKeys.put(27, "paymentViewModel");
      sKeys.put(28, "priceToShow");
      sKeys.put(29, "primaryPaymentMethod");
      sKeys.put(30, "promotion");
      sKeys.put(31, "promotionExpiredItem");
      sKeys.put(32, "registerUser");
      sKeys.put(33, "rowData");
      sKeys.put(34, "rowDataGiftCard");
      sKeys.put(35, "service");
      sKeys.put(36, "shippingDeliveryOptions");
      sKeys.put(37, "showInstallmentAmountAndCtc");
      sKeys.put(38, "subOrderDetail");
      sKeys.put(39, "totalDiscount");
      sKeys.put(40, "totalPuntosAmountRedeemed");
      sKeys.put(41, "totalPuntosPointsRedeemed");
      sKeys.put(42, "totalViewState");
      sKeys.put(43, "viewModel");
      // 44 is the highest id, so the map holds 45 entries, one for each field of BR.
      sKeys.put(44, "withoutInterest");
    }
  }

  /**
   * This is also a holder class: its tag table is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 46 is only an initial capacity, and the map grows to take the 81 puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key must be spelled exactly like the literal that the matching case in getDataBinder
      // tests; "layout/content_bottom_sheet_payment_cc_0" appears in both places. A mismatch would
      // make getLayoutId and getDataBinder disagree about the same root.
      sKeys.put("layout/content_bottom_sheet_payment_cc_0", com.welderel.checkout.R.layout.content_bottom_sheet_payment_cc);
      sKeys.put("layout/custom_order_summary_cc_0", com.welderel.checkout.R.layout.custom_order_summary_cc);
      sKeys.put("layout/fragment_payment_options_cc_0", com.welderel.checkout.R.layout.fragment_payment_options_cc);
      sKeys.put("layout/header_non_vinculation_banner_cc_0", com.welderel.checkout.R.layout.header_non_vinculation_banner_cc);
      sKeys.put("layout/header_puntos_payment_method_cc_0", com.welderel.checkout.R.layout.header_puntos_payment_method_cc);
      sKeys.put("layout/invoice_form_detail_cc_0", com.welderel.checkout.R.layout.invoice_form_detail_cc);
      sKeys.put("layout/invoice_layout_cc_0", com.welderel.checkout.R.layout.invoice_layout_cc);
      sKeys.put("layout/layout_api_error_cc_0", com.welderel.checkout.R.layout.layout_api_error_cc);
      sKeys.put("layout/layout_continue_payment_cc_0", com.welderel.checkout.R.layout.layout_continue_payment_cc);
      sKeys.put("layout/layout_network_error_cc_0", com.welderel.checkout.R.layout.layout_network_error_cc);
      sKeys.put("layout/layout_product_cart_summary_cc_0", com.welderel.checkout.R.layout.layout_product_cart_summary_cc);
      sKeys.put("layout/layout_product_list_cc_0", com.welderel.checkout.R.layout.layout_product_list_cc);
      sKeys.put("layout/layout_promotion_badge_cc_0", com.welderel.checkout.R.layout.layout_promotion_badge_cc);
      sKeys.put("layout/row_cmr_payment_method_v2_cc_0", com.welderel.checkout.R.layout.row_cmr_payment_method_v2_cc);
      sKeys.put("layout/row_external_credit_card_payment_method_v2_cc_0", com.welderel.checkout.R.layout.row_external_credit_card_payment_method_v2_cc);
      sKeys.put("layout/row_external_debit_card_payment_method_cc_0", com.welderel.checkout.R.layout.row_external_debit_card_payment_method_cc);
      sKeys.put("layout/row_giftcard_payment_method_cc_0", com.welderel.checkout.R.layout.row_giftcard_payment_method_cc);
      sKeys.put("layout/row_individual_payment_method_cc_0", com.welderel.checkout.R.layout.row_individual_payment_method_cc);
      sKeys.put("layout/row_pse_payment_method_cc_0", com.welderel.checkout.R.layout.row_pse_payment_method_cc);
      sKeys.put("layout/row_welderel_debit_card_payment_method_cc_0", com.welderel.checkout.R.layout.row_welderel_debit_card_payment_method_cc);
      sKeys.put("layout/fragment_swipeable_gift_card_list_cc_0", com.welderel.checkout.R.layout.fragment_swipeable_gift_card_list_cc);
      sKeys.put("layout/item_gift_card_cc_0", com.welderel.checkout.R.layout.item_gift_card_cc);
      sKeys.put("layout/add_card_bottom_sheet_cc_0", com.welderel.checkout.R.layout.add_card_bottom_sheet_cc);
      sKeys.put("layout/add_external_debit_card_bottom_sheet_cc_0", com.welderel.checkout.R.layout.add_external_debit_card_bottom_sheet_cc);
      sKeys.put("layout/add_welderel_debit_card_bottom_sheet_cc_0", com.welderel.checkout.R.layout.add_welderel_debit_card_bottom_sheet_cc);
      sKeys.put("layout/fragment_add_external_debit_card_cc_0", com.welderel.checkout.R.layout.fragment_add_external_debit_card_cc);
      sKeys.put("layout/fragment_external_debit_card_list_cc_0", com.welderel.checkout.R.layout.fragment_external_debit_card_list_cc);
      sKeys.put("layout/fragment_swipeable_card_list_cc_0", com.welderel.checkout.R.layout.fragment_swipeable_card_list_cc);
      sKeys.put("layout/row_order_confirmation_delivery_time_cc_0", com.welderel.checkout.R.layout.row_order_confirmation_delivery_time_cc);
      sKeys.put("layout/row_payment_swipeable_card_cc_0", com.welderel.checkout.R.layout.row_payment_swipeable_card_cc);
      sKeys.put("layout/layout_seller_delivery_number_cc_0", com.welderel.checkout.R.layout.layout_seller_delivery_number_cc);
      sKeys.put("layout/row_order_confirmation_andes_sub_order_details_cc_0", com.welderel.checkout.R.layout.row_order_confirmation_andes_sub_order_details_cc);
      sKeys.put("layout/layout_cart_summary_cc_0", com.welderel.checkout.R.layout.layout_cart_summary_cc);
      sKeys.put("layout/fragment_cart_promotions_bottom_sheet_cc_0", com.welderel.checkout.R.layout.fragment_cart_promotions_bottom_sheet_cc);
      sKeys.put("layout/item_cart_promotion_cc_0", com.welderel.checkout.R.layout.item_cart_promotion_cc);
      sKeys.put("layout/fragment_extra_warranty_promotions_bottom_sheet_cc_0", com.welderel.checkout.R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc);
      sKeys.put("layout/item_cart_extra_warranty_cc_0", com.welderel.checkout.R.layout.item_cart_extra_warranty_cc);
      sKeys.put("layout/layout_cart_product_service_dialog_cc_0", com.welderel.checkout.R.layout.layout_cart_product_service_dialog_cc);
      sKeys.put("layout/cart_product_service_item_cc_0", com.welderel.checkout.R.layout.cart_product_service_item_cc);
      sKeys.put("layout/cart_product_warranty_item_cc_0", com.welderel.checkout.R.layout.cart_product_warranty_item_cc);
      sKeys.put("layout/view_warranties_description_container_cc_0", com.welderel.checkout.R.layout.view_warranties_description_container_cc);
      sKeys.put("layout/fragment_puntos_validation_cc_0", com.welderel.checkout.R.layout.fragment_puntos_validation_cc);
      sKeys.put("layout/cmr_quota_bottomsheet_cc_0", com.welderel.checkout.R.layout.cmr_quota_bottomsheet_cc);
      sKeys.put("layout/ext_cc_quota_bottomsheet_cc_0", com.welderel.checkout.R.layout.ext_cc_quota_bottomsheet_cc);
      sKeys.put("layout/row_installment_cc_0", com.welderel.checkout.R.layout.row_installment_cc);
      sKeys.put("layout/row_deferred_month_cc_0", com.welderel.checkout.R.layout.row_deferred_month_cc);
      // Here the entries for 49, 50 and then 47 are inserted in a different order from their
      // numbers. A HashMap ignores insertion order, so lookups are unaffected.
      sKeys.put("layout/fragment_swipeable_cmr_card_list_cc_0", com.welderel.checkout.R.layout.fragment_swipeable_cmr_card_list_cc);
      sKeys.put("layout/fragment_cmr_puntos_split_payment_cc_0", com.welderel.checkout.R.layout.fragment_cmr_puntos_split_payment_cc);
      sKeys.put("layout/fragment_split_payment_cc_0", com.welderel.checkout.R.layout.fragment_split_payment_cc);
      sKeys.put("layout/row_empty_payment_method_cc_0", com.welderel.checkout.R.layout.row_empty_payment_method_cc);
      sKeys.put("layout/item_cart_cell_cc_0", com.welderel.checkout.R.layout.item_cart_cell_cc);
      sKeys.put("layout/layout_add_to_cart_product_details_cc_0", com.welderel.checkout.R.layout.layout_add_to_cart_product_details_cc);
      sKeys.put("layout/layout_connect_product_details_cc_0", com.welderel.checkout.R.layout.layout_connect_product_details_cc);
      sKeys.put("layout/layout_cart_shipping_save_later_cell_cc_0", com.welderel.checkout.R.layout.layout_cart_shipping_save_later_cell_cc);
      sKeys.put("layout/layout_warranty_service_selection_cc_0", com.welderel.checkout.R.layout.layout_warranty_service_selection_cc);
      sKeys.put("layout/layout_promotion_products_cc_0", com.welderel.checkout.R.layout.layout_promotion_products_cc);
      sKeys.put("layout/item_promotion_products_cc_0", com.welderel.checkout.R.layout.item_promotion_products_cc);
      sKeys.put("layout/layout_add_to_cart_product_details_without_qty_cc_0", com.welderel.checkout.R.layout.layout_add_to_cart_product_details_without_qty_cc);
      sKeys.put("layout/layout_cart_image_holder_module_cc_0", com.welderel.checkout.R.layout.layout_cart_image_holder_module_cc);
      sKeys.put("layout/layout_cart_quantity_error_view_cc_0", com.welderel.checkout.R.layout.layout_cart_quantity_error_view_cc);
      sKeys.put("layout/layout_cart_shipping_module_cc_0", com.welderel.checkout.R.layout.layout_cart_shipping_module_cc);
      sKeys.put("layout/view_pdp_change_quantity_cc_0", com.welderel.checkout.R.layout.view_pdp_change_quantity_cc);
      sKeys.put("layout/item_combo_cart_cell_cc_0", com.welderel.checkout.R.layout.item_combo_cart_cell_cc);
      sKeys.put("layout/item_save_for_later_cell_carousel_cc_0", com.welderel.checkout.R.layout.item_save_for_later_cell_carousel_cc);
      sKeys.put("layout/item_save_for_later_cell_cc_0", com.welderel.checkout.R.layout.item_save_for_later_cell_cc);
      sKeys.put("layout/recycler_save_for_later_carousel_cc_0", com.welderel.checkout.R.layout.recycler_save_for_later_carousel_cc);
      sKeys.put("layout/cart_badge_view_cc_0", com.welderel.checkout.R.layout.cart_badge_view_cc);
      sKeys.put("layout/layout_cart_onboarding_cc_0", com.welderel.checkout.R.layout.layout_cart_onboarding_cc);
      sKeys.put("layout/item_alert_cart_discount_product_cc_0", com.welderel.checkout.R.layout.item_alert_cart_discount_product_cc);
      sKeys.put("layout/item_alert_gift_card_corp_cc_0", com.welderel.checkout.R.layout.item_alert_gift_card_corp_cc);
      sKeys.put("layout/item_cart_bottomsheet_product_cc_0", com.welderel.checkout.R.layout.item_cart_bottomsheet_product_cc);
      sKeys.put("layout/item_promotion_expired_cc_0", com.welderel.checkout.R.layout.item_promotion_expired_cc);
      sKeys.put("layout/view_pdp_sheet_title_and_subtitle_cc_0", com.welderel.checkout.R.layout.view_pdp_sheet_title_and_subtitle_cc);
      sKeys.put("layout/layout_cart_color_code_view_cc_0", com.welderel.checkout.R.layout.layout_cart_color_code_view_cc);
      sKeys.put("layout/layout_cart_price_module_cc_0", com.welderel.checkout.R.layout.layout_cart_price_module_cc);
      sKeys.put("layout/layout_cart_quantity_warning_view_cc_0", com.welderel.checkout.R.layout.layout_cart_quantity_warning_view_cc);
      sKeys.put("layout/view_cart_product_title_and_subtitle_cc_0", com.welderel.checkout.R.layout.view_cart_product_title_and_subtitle_cc);
      sKeys.put("layout/row_order_confirmation_account_registration_cc_0", com.welderel.checkout.R.layout.row_order_confirmation_account_registration_cc);
      sKeys.put("layout/row_order_confirmation_user_login_cc_0", com.welderel.checkout.R.layout.row_order_confirmation_user_login_cc);
      sKeys.put("layout/layout_order_confirmation_andes_total_and_payment_details_cc_0", com.welderel.checkout.R.layout.layout_order_confirmation_andes_total_and_payment_details_cc);
      // This is the last of the 81 entries, so the map holds as many tags as getDataBinder has
      // cases.
      sKeys.put("layout/layout_order_confirmation_payment_details_row_cc_0", com.welderel.checkout.R.layout.layout_order_confirmation_payment_details_row_cc);
    }
  }
}
