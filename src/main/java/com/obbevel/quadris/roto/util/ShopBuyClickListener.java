/*
 * ShopListAdapter.getView attaches this to a row's buy button, image, price and name. A click
 * sends the row's position to the adapter's purchase listener.
 */
package com.obbevel.quadris.roto.util;

import android.view.View;

final class ShopBuyClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;
    private final ProductItem item;
    private final int position;

    /**
     * A new listener is made on every bind, so it always holds the item and position that the
     * recycled row currently shows.
     */
    ShopBuyClickListener(ShopListAdapter adapter, ProductItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // notify the purchase listener when the item can still be bought
        if (!item.isBought() && item.isAvailable()) {
            adapter.purchaseListener.onPurchase(position);
        }
    }
}
