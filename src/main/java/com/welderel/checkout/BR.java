/*
 * Gives each data-binding variable and bindable property of this module's layouts a fixed int id.
 * DataBinderMapperImpl.InnerBrLookup maps the same ids back to these names, so the two must change
 * together.
 */
package com.welderel.checkout;

/**
 * Ids of the data-binding variables and bindable properties of this module's layouts, as data
 * binding generates them: {@code _all} is 0, the others follow in alphabetical order.
 */
public class BR {
  /**
   * 0 is the id that BaseObservable.notifyChange reports to mean that every property changed, so
   * no named property takes it.
   */
  public static final int _all = 0;

  /**
   * The order is by character code, so capitalised names come before lowercase ones: EditProfile
   * (1) and OUDiscount (2) come before card (3).
   */
  public static final int EditProfile = 1;

  public static final int OUDiscount = 2;

  /**
   * Adding a variable such as amount would push card to 4 and move each later id up by one,
   * because ids follow the sorted names.
   */
  public static final int card = 3;

  public static final int cardDetails = 4;

  public static final int cartProduct = 5;

  public static final int cartViewModel = 6;

  public static final int cmrPoints = 7;

  public static final int connectProduct = 8;

  public static final int constants = 9;

  public static final int ctc = 10;

  public static final int deferredMonth = 11;

  public static final int discount = 12;

  public static final int discountPerForWallet = 13;

  public static final int discountPercentage = 14;

  public static final int emailAddress = 15;

  public static final int extraWarranty = 16;

  public static final int installment = 17;

  public static final int installmentAmount = 18;

  public static final int isDiscountApplied = 19;

  public static final int isMultipleServices = 20;

  public static final int isSelected = 21;

  public static final int isVisible = 22;

  public static final int itemQuantity = 23;

  public static final int normalPriceToShow = 24;

  public static final int numberOfInstallment = 25;

  public static final int orderConfirmViewModel = 26;

  public static final int paymentViewModel = 27;

  public static final int priceToShow = 28;

  public static final int primaryPaymentMethod = 29;

  public static final int promotion = 30;

  public static final int promotionExpiredItem = 31;

  public static final int registerUser = 32;

  public static final int rowData = 33;

  public static final int rowDataGiftCard = 34;

  public static final int service = 35;

  public static final int shippingDeliveryOptions = 36;

  public static final int showInstallmentAmountAndCtc = 37;

  public static final int subOrderDetail = 38;

  public static final int totalDiscount = 39;

  public static final int totalPuntosAmountRedeemed = 40;

  public static final int totalPuntosPointsRedeemed = 41;

  public static final int totalViewState = 42;

  public static final int viewModel = 43;

  /**
   * This is the highest id, so there are 45 ids in all, 0 to 44.
   */
  public static final int withoutInterest = 44;
}
