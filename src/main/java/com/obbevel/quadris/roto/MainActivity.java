/*
 * Launcher activity that gives the shared wallet a preference store and shows one button that
 * starts the bonus shop for a result. When the shop reports a purchase, it applies the bought
 * bonus and saves the wallet. Session bonuses only switch on a flag, permanent ones are saved, ad
 * removal sets a store flag, and every other bonus has its use counted.
 */
package com.obbevel.quadris.roto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obbevel.common.ObbevelActivity;
import com.obbevel.common.storage.PreferenceStore;
import com.obbevel.quadris.roto.manager.BonusShopLauncher;
import com.obbevel.quadris.roto.manager.WalletManager;
import com.obbevel.quadris.roto.util.ShopBonus;

/**
 * The launcher: gives the wallet its store, opens the bonus shop and applies what was bought there.
 */
public class MainActivity extends ObbevelActivity {

	private PreferenceStore store;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		store = new PreferenceStore(this);
		// The wallet and this activity share one store, so the ad flag put below reaches disk
		// through the wallet.save call at the end of onActivityResult.
		WalletManager.getInstance().setStore(store);

		Button shopButton = new Button(this);
		shopButton.setText(R.string.shop);
		shopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ShopTest expects this to start BonusShopDialog for a result with request code 7.
				BonusShopLauncher.startBonusShop(MainActivity.this, false);
			}
		});
		setContentView(shopButton);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// BonusShopDialog answers request code 7 with RESULT_FIRST_USER+5 after a purchase.
		if (requestCode != 7 || resultCode != RESULT_FIRST_USER + 5)
			return;
		WalletManager wallet = WalletManager.getInstance();
		// The shop records the bought bonus in the wallet before it finishes, as ShopTest checks.
		ShopBonus bonus = wallet.getLastPurchased();
		switch (bonus) {
		case NEXT_FIGURE:
			// This flag lasts only the session: WalletManager.reset clears it and nothing is saved
			// under NextFig.
			wallet.enableNextFigure();
			break;
		case NEXT_FIGURE_PERMANENT:
			wallet.saveNextFigure();
			break;
		case HOLD_ZONE:
			wallet.enableHoldZone();
			break;
		case HOLD_ZONE_PERMANENT:
			wallet.saveHoldZone();
			break;
		case NO_ADS:
			store.putBoolean(PreferenceStore.ADS_REMOVED_KEY, true);
			break;
		default:
			// the rest are instant bonuses, whose next price doubles
			WalletManager.countUse(bonus);
		}
		// This also saves coins the shop took: with 3100 coins, a 3000-coin permanent hold zone
		// leaves 100 stored under COINS_COUNT.
		wallet.save();
	}
}
