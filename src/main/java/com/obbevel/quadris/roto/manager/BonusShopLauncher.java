/*
 * Opens BonusShopDialog for a result, packing its look, one product entry per ShopBonus and the
 * current coin balance into Intent extras. Each entry shows the WalletManager price and is flagged
 * bought when the bonus is not currently available, so the dialog can tell what may still be
 * purchased.
 */
package com.obbevel.quadris.roto.manager;

import android.app.Activity;
import android.content.Intent;

import com.obbevel.quadris.roto.R;
import com.obbevel.quadris.roto.util.ProductItem;
import com.obbevel.quadris.roto.util.ShopBonus;

import java.util.ArrayList;

public class BonusShopLauncher {

	public static final String TAG = BonusShopLauncher.class.getCanonicalName();

	/**
	 * isSingleBlockAvailable only goes on to WalletManager.isAvailable, where true marks the
	 * single block entry as bought.
	 */
	public static void startBonusShop(final Activity activity, boolean isSingleBlockAvailable) {
		WalletManager wallet=WalletManager.getInstance();
		Intent intent = new Intent(activity, BonusShopDialog.class);
		intent.putExtra("TITTLE", activity.getString(R.string.shop));
		intent.putExtra("BACKGROUND_DRAWABLE_ID", R.drawable.dialog_shop_back);
		intent.putExtra("BUY_BUTTON_DRAWABLE_ID", R.drawable.buy_image);
		intent.putExtra("EXIT_BUTTON_DRAWABLE_ID", R.drawable.exit_button);
		intent.putExtra("IS_TITLE_NO_NEED", true);
		intent.putExtra("CUSTOM_LAYOUT_ID", R.layout.shop_dialog);
		intent.putExtra("SHOP_TEXT_COLOR_ID", R.color.shop_item_text);
		intent.putExtra("SHOP_ITEM_BACK_DRAWABLE_ID", R.drawable.shop_item_bg);
		intent.putExtra("SHOP_ITEM_FONT_PATH", "data/fonts/CooperBlackStd.otf");
		intent.putExtra("NORMAL_PRICE_TEXT_COLOR_IR", R.color.shop_x_coins);
		ArrayList<ProductItem> list = new ArrayList<ProductItem>();
		for (ShopBonus b : ShopBonus.getShopItems()) {
			// Price text is the number, a space, then the currency word; WalletManager.canAfford
			// parses it back up to that first space.
			list.add(new ProductItem(b.getIconResId(),
					activity.getString(b.getNameResId()),
					WalletManager.priceOf(b) + " " + activity.getString(R.string.coins_at_shop)));
			list.get(list.size()-1).setBought(!wallet.isAvailable(b, isSingleBlockAvailable));
		}
		intent.putExtra("IS_PRICE_STRING",true);  
		intent.putParcelableArrayListExtra("PRODUCTS_LIST", list);
		intent.putExtra("IS_ADDITIONAL_TEXT_PRESENT", true);
		intent.putExtra("IS_ADDITIONAL_BUTTON_PRESENT", true);
		intent.putExtra("ADDITIONAL_BUTTON_STRING_SIZE", 16);
		intent.putExtra("ADDITIONAL_TEXT_STRING", ""+WalletManager.getInstance().getCoins());
		// Request code 7 identifies this shop when the result returns; a completed purchase comes
		// back as RESULT_FIRST_USER+5.
		activity.startActivityForResult(intent, 7);
	}

}
