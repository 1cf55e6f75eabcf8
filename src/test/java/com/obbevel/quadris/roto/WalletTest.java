/*
 * Tests WalletManager against a preference store. Values reach disk only after save; a wallet
 * given a fresh store reads back what was saved. Instant bonuses double in price with each use
 * until reset. Availability depends on shared session and permanent flags, the ads flag and a
 * second argument, and canAfford parses the number before the space.
 */
package com.obbevel.quadris.roto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbevel.common.storage.PreferenceStore;
import com.obbevel.quadris.roto.manager.WalletManager;
import com.obbevel.quadris.roto.util.ShopBonus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	private final WalletManager wallet = WalletManager.getInstance();
	private PreferenceStore store;

	@Before
	public void giveTheWalletItsStore() {
		store = new PreferenceStore(RuntimeEnvironment.getApplication());
		wallet.setStore(store);
		// reset follows setStore, so it works on this test's store and gives every test base
		// prices and cleared session flags.
		wallet.reset();
	}

	@Test
	public void walletSurvivesARestartOnlyOnceSaved() {
		wallet.setCoins(123);
		wallet.setTapjoyPoints(7);
		wallet.saveNextFigure();
		assertEquals(123, wallet.getCoins());
		// Before save, nothing has reached the preferences, though the wallet already reports 123.
		assertEquals(0, new PreferenceStore(RuntimeEnvironment.getApplication()).getInt("COINS_COUNT", 0));

		wallet.save();
		// A fresh store has nothing buffered, like a restarted app, so only committed values can
		// show.
		wallet.setStore(new PreferenceStore(RuntimeEnvironment.getApplication()));
		assertEquals(123, wallet.getCoins());
		assertEquals(7, wallet.getTapjoyPoints());
		assertTrue(wallet.hasNextFigure());
		assertFalse(wallet.hasHoldZone());
	}

	@Test
	public void onlyInstantBonusesDoubleInPricePerUseUntilReset() {
		WalletManager.countUse(ShopBonus.POINTS_100);
		WalletManager.countUse(ShopBonus.POINTS_100);
		WalletManager.countUse(ShopBonus.NEXT_FIGURE);
		// Two counted uses double the base 5 twice: 5 → 10 → 20.
		assertEquals(20, WalletManager.priceOf(ShopBonus.POINTS_100));
		assertEquals(50, WalletManager.priceOf(ShopBonus.POINTS_1000));
		// NEXT_FIGURE is counted but stays at 40, since only instant bonuses double.
		assertEquals(40, WalletManager.priceOf(ShopBonus.NEXT_FIGURE));
		wallet.reset();
		assertEquals(5, WalletManager.priceOf(ShopBonus.POINTS_100));
	}

	@Test
	public void availabilityFollowsTheSharedFlagsAdsAndSingleBlock() {
		wallet.enableNextFigure();
		wallet.saveHoldZone();
		// The session flag also blocks the permanent next figure, and the saved hold zone blocks
		// the session one.
		assertFalse(wallet.isAvailable(ShopBonus.NEXT_FIGURE_PERMANENT, false));
		assertFalse(wallet.isAvailable(ShopBonus.HOLD_ZONE, false));
		assertTrue(wallet.isAvailable(ShopBonus.NO_ADS, false));
		// The flag is only buffered, yet the wallet sees it because it reads from this same store.
		store.putBoolean(PreferenceStore.ADS_REMOVED_KEY, true);
		assertFalse(wallet.isAvailable(ShopBonus.NO_ADS, false));
		assertTrue(wallet.isAvailable(ShopBonus.SINGLE_BLOCK, false));
		// A true second argument hides SINGLE_BLOCK but leaves SKIP_FIGURE available.
		assertFalse(wallet.isAvailable(ShopBonus.SINGLE_BLOCK, true));
		assertTrue(wallet.isAvailable(ShopBonus.SKIP_FIGURE, true));
	}

	@Test
	public void canAffordReadsTheNumberBeforeTheSpace() {
		wallet.setCoins(40);
		// Equal coins are enough; a missing number, non-numeric text or null means not affordable.
		assertTrue(wallet.canAfford("40 coins"));
		assertFalse(wallet.canAfford("41 coins"));
		assertFalse(wallet.canAfford("coins"));
		assertFalse(wallet.canAfford("free gift"));
		assertFalse(wallet.canAfford(null));
	}

	@Test
	public void resetClearsSessionFlagsButKeepsSavedOnes() {
		wallet.enableNextFigure();
		wallet.enableHoldZone();
		wallet.saveHoldZone();
		wallet.reset();
		assertFalse(wallet.hasNextFigure());
		// The hold zone stays because saveHoldZone stored it, while the session next figure is
		// gone.
		assertTrue(wallet.hasHoldZone());
	}
}
