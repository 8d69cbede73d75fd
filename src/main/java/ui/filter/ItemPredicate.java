/*
 * A single-method test on an Item, plus a shared default BarcodeDefaults instance.
 */
package ui.filter;

import app.barcode.BarcodeDefaults;

import items.Item;

public interface ItemPredicate {
  boolean matches(Item item);
  
  public static final BarcodeDefaults DEFAULT_MATCHER = new BarcodeDefaults(6);
}
