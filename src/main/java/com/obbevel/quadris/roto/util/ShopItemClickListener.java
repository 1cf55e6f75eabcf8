/*
 * ShopDialog registers this as the list's row-click handler. It ignores every click, so purchases
 * come through the per-view ShopBuyClickListener instead.
 */
package com.obbevel.quadris.roto.util;

import android.view.View;
import android.widget.AdapterView;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopDialog dialog;

    ShopItemClickListener(ShopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int pos, long id) {
    }
}
