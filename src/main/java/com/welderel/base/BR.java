package com.welderel.base;

/**
 * Ids of the data-binding variables and bindable properties of this module's layouts, as data
 * binding generates them: {@code _all} is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
}
