/*
 * Adapts PurchaseListener to ShopDialog by passing each purchase position straight to the dialog's
 * onItemPurchased.
 */
package com.obbevel.quadris.roto.util;

final class ShopDialogPurchaseListener implements PurchaseListener {
    final ShopDialog dialog;

    ShopDialogPurchaseListener(ShopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPurchase(int pos) {
        dialog.onItemPurchased(pos);
    }
}
