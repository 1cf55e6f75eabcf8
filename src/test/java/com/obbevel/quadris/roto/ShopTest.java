/*
 * Runs the app's shop flow under Robolectric. MainActivity is launched from the package's launcher
 * intent, its button is tapped, and BonusShopDialog is started from the intent that was captured.
 * The tests check the row texts and prices, purchases, refusals, the exit and plus buttons, and
 * how MainActivity applies a result passed back with receiveResult. The wallet singleton outlives
 * each test, so every test resets it before it starts.
 */
package com.obbevel.quadris.roto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obbevel.common.storage.PreferenceStore;
import com.obbevel.quadris.roto.manager.BonusShopDialog;
import com.obbevel.quadris.roto.manager.WalletManager;
import com.obbevel.quadris.roto.util.ShopBonus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * The result code the shop sets after a purchase and MainActivity waits for.
	 */
	private static final int PURCHASED = Activity.RESULT_FIRST_USER + 5;
	private final WalletManager wallet = WalletManager.getInstance();
	private MainActivity main;
	private Intent shopIntent;

	@Before
	public void launchApp() {
		// The wallet is a singleton, so flags and use counts from earlier tests would leak in
		// without this reset.
		wallet.reset();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The manifest must name MainActivity as the launcher, so the app under test is the real
		// entry point.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Taps the app's shop button and runs the shop from the intent it started, sent through a Parcel. */
	private BonusShopDialog openShop() {
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(7, started.requestCode);
		assertEquals(BonusShopDialog.class.getName(), started.intent.getComponent().getClassName());
		shopIntent = started.intent;
		// Sending the extras through a Parcel and back means they must marshal as the system would
		// deliver them; the class loader is set so app-defined types in the extras can be read
		// again.
		Parcel parcel = Parcel.obtain();
		shopIntent.getExtras().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle extras = Bundle.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		extras.setClassLoader(getClass().getClassLoader());
		Intent intent = new Intent(shopIntent).replaceExtras(extras);
		return Robolectric.buildActivity(BonusShopDialog.class, intent).setup().get();
	}

	private static View row(BonusShopDialog shop, ShopBonus bonus) {
		ListView list = shop.findViewById(R.id.shop_list);
		// A row is found by the bonus's position in getShopItems, the same order the adapter uses.
		return list.getAdapter().getView(Arrays.asList(ShopBonus.getShopItems()).indexOf(bonus), null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void shopListsTheBonusesWithPricesBalanceAndPlusButton() {
		wallet.setCoins(120);
		wallet.enableNextFigure();
		// One counted use doubles SKIP_FIGURE's price, which shows below as 20 coins.
		WalletManager.countUse(ShopBonus.SKIP_FIGURE);
		BonusShopDialog shop = openShop();

		ListView list = shop.findViewById(R.id.shop_list);
		assertEquals(9, list.getAdapter().getCount());
		ShopBonus[] order = {ShopBonus.SINGLE_BLOCK, ShopBonus.SKIP_FIGURE, ShopBonus.NEXT_FIGURE,
				ShopBonus.NEXT_FIGURE_PERMANENT, ShopBonus.HOLD_ZONE, ShopBonus.HOLD_ZONE_PERMANENT,
				ShopBonus.POINTS_100, ShopBonus.POINTS_1000, ShopBonus.NO_ADS};
		for (int i = 0; i < order.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(shop.getString(order[i].getNameResId()), text(row, R.id.shop_name_text));
		}
		assertEquals("5 coins", text(row(shop, ShopBonus.SINGLE_BLOCK), R.id.shop_price_text));
		assertEquals("20 coins", text(row(shop, ShopBonus.SKIP_FIGURE), R.id.shop_price_text));
		assertEquals("3000 coins", text(row(shop, ShopBonus.HOLD_ZONE_PERMANENT), R.id.shop_price_text));
		// Enabling the session next figure marks both next-figure rows as Bought, so the two rows
		// share one flag.
		assertEquals("Bought", text(row(shop, ShopBonus.NEXT_FIGURE), R.id.shop_price_text));
		assertEquals("Bought", text(row(shop, ShopBonus.NEXT_FIGURE_PERMANENT), R.id.shop_price_text));

		assertEquals(View.VISIBLE, shop.findViewById(R.id.additional_text_layout).getVisibility());
		assertEquals("120", ((TextView) shop.findViewById(R.id.additional_text)).getText().toString());
		View plus = shop.findViewById(R.id.additional_btn);
		assertEquals(View.VISIBLE, plus.getVisibility());
		assertNotNull(plus.getBackground());
		// Shows a tone was played by the time the shop is up.
		assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
	}

	@Test
	public void buyingTakesThePriceRecordsThePurchaseAndClosesTheShop() {
		wallet.setCoins(120);
		BonusShopDialog shop = openShop();
		row(shop, ShopBonus.POINTS_1000).findViewById(R.id.shop_buy_button).performClick();

		// 120 − 50 = 70, POINTS_1000 costing 50 coins.
		assertEquals(70, wallet.getCoins());
		assertEquals(ShopBonus.POINTS_1000, wallet.getLastPurchased());
		assertEquals(PURCHASED, shadowOf(shop).getResultCode());
		assertTrue(shop.isFinishing());
	}

	@Test
	public void refusedPurchasesLeaveCoinsAndTheShopOpen() {
		wallet.setCoins(50);
		wallet.enableHoldZone();
		BonusShopDialog shop = openShop();

		// too few coins: a tap on the name warns
		row(shop, ShopBonus.NO_ADS).findViewById(R.id.shop_name_text).performClick();
		assertEquals(shop.getString(R.string.no_money), ShadowToast.getTextOfLatestToast());
		// a bought row does nothing, though the coins would do
		ShadowToast.reset();
		// HOLD_ZONE shows Bought, so even a tap on its image does nothing and shows no toast.
		row(shop, ShopBonus.HOLD_ZONE).findViewById(R.id.shop_product_image).performClick();
		assertNull(ShadowToast.getLatestToast());

		assertEquals(50, wallet.getCoins());
		assertFalse(shop.isFinishing());
	}

	@Test
	public void exitButtonClosesTheShop() {
		BonusShopDialog shop = openShop();
		shop.findViewById(R.id.shop_exit_btn).performClick();
		assertTrue(shop.isFinishing());
	}

	@Test
	public void plusButtonClosesTheShopAndAsksForOffers() {
		BonusShopDialog shop = openShop();
		shop.findViewById(R.id.additional_btn).performClick();
		assertTrue(shop.isFinishing());
		// The plus button reaches TapjoyConnect.showOffers, whose only visible trace is a log line
		// under that tag.
		assertFalse(ShadowLog.getLogsForTag("TapjoyConnect").isEmpty());
	}

	/** Buys the bonus in a shop opened from the app and hands the result back to the app. */
	private void buyFromApp(ShopBonus bonus) {
		BonusShopDialog shop = openShop();
		row(shop, bonus).findViewById(R.id.shop_price_text).performClick();
		assertEquals(PURCHASED, shadowOf(shop).getResultCode());
		// shopIntent still carries request code 7, so MainActivity's onActivityResult takes the
		// purchase branch.
		shadowOf(main).receiveResult(shopIntent, PURCHASED, null);
	}

	@Test
	public void appAppliesAndSavesWhatTheShopSold() {
		wallet.setCoins(3100);
		buyFromApp(ShopBonus.HOLD_ZONE_PERMANENT);

		PreferenceStore restarted = new PreferenceStore(main);
		// 3100 − 3000 = 100 coins, read from a fresh store so only committed values count.
		assertEquals(100, restarted.getInt("COINS_COUNT", 0));
		assertTrue(restarted.getBoolean("HoldZone"));
		// The permanent purchase also marks the session HOLD_ZONE row as Bought.
		assertEquals("Bought", text(row(openShop(), ShopBonus.HOLD_ZONE), R.id.shop_price_text));
	}

	@Test
	public void appAppliesEachKindOfBonus() {
		wallet.setCoins(20000);
		buyFromApp(ShopBonus.NEXT_FIGURE);
		buyFromApp(ShopBonus.NO_ADS);
		buyFromApp(ShopBonus.SKIP_FIGURE);

		assertTrue(wallet.hasNextFigure());
		// The session next figure is active but was never saved under NextFig.
		assertFalse(new PreferenceStore(main).getBoolean("NextFig"));
		assertTrue(new PreferenceStore(main).isAdsRemoved());
		BonusShopDialog shop = openShop();
		assertEquals("Bought", text(row(shop, ShopBonus.NO_ADS), R.id.shop_price_text));
		// The app counted one SKIP_FIGURE use, so its price has doubled to 20.
		assertEquals("20 coins", text(row(shop, ShopBonus.SKIP_FIGURE), R.id.shop_price_text));
	}
}
