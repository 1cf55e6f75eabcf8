/*
 * Callback that receives the list position of an item the user chose to buy.
 */
package com.obbevel.quadris.roto.util;

public interface PurchaseListener {
    void onPurchase(int pos);
}
