/*
 * Single shared wallet: the coin balance, the points value and permanent bonus flags live in a
 * PreferenceStore that setStore must supply before any of those calls. Purchase counts, the last
 * purchase and session bonus flags stay in memory. Instant bonuses get pricier per use through
 * static usage counts that priceOf reads, countUse raises and reset clears.
 */
package com.obbevel.quadris.roto.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbevel.common.storage.PreferenceStore;
import com.obbevel.quadris.roto.util.ShopBonus;

import java.util.HashMap;
import java.util.Map;

public class WalletManager {
	
	private static final String TAG = WalletManager.class.getCanonicalName();
	private static WalletManager instance;
	private static SharedPreferences preferences;
	private static String coinsKey = "COINS_COUNT";
	private static String tapjoyKey = "TAPJOY_POINTS";
	private static String nextFigureKey = "NextFig";
	private static String holdZoneKey = "HoldZone";
	private static String bonusAdKey = "BonusAd";
	
	// How many times each bonus was used at the same level
	private static Map usageCounts = new HashMap();
	private boolean changed;
	public final boolean enabled = true;
	public final int startCoins=2000;
	public final int defaultPoints=200;
	private HashMap<ShopBonus, Integer> purchases;
	PreferenceStore store = null;
	ShopBonus lastPurchased = null;
	/**
	 * Session-only bonus flags; reset clears them, while saveNextFigure and saveHoldZone persist
	 * the permanent form.
	 */
	boolean nextFigureActive = false, holdZoneActive = false;
	
	private WalletManager() {
		purchases = new HashMap<ShopBonus, Integer>();
	};

	public static WalletManager getInstance() {
		if (instance == null)
			instance = new WalletManager();
		return instance;
	}

	public final void setStore(PreferenceStore store) {
		this.store = store;
	}

	public final int getCoins() {
		return store.getInt(coinsKey, 0);
	}

	public final void setCoins(int count) {
		store.putInt(coinsKey, count);
		changed = true;
	}

	public final void setTapjoyPoints(int count) {
		
		System.out.println("TAPJOY stored ="+store.getInt(tapjoyKey, -1));
		System.out.println("TAPJOY amount="+count);
		store.putInt(tapjoyKey, count);
		System.out.println("TAPJOY stored1 ="+store.getInt(tapjoyKey, -1));
	}

	public final int getTapjoyPoints() {
		// Yields -1 when nothing is stored, telling an empty value apart from a stored zero.
		return store.getInt(tapjoyKey, -1);
	}

	public final void addCoins(int coinsCount, Context context ) {
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		// Goes through setCoins, so a negative count lowers the balance.
		setCoins(getCoins() +coinsCount);
	}
	
	public final void recordPurchase(ShopBonus type) {
		Integer i = purchases.get(type);
		// A bonus with no entry starts at 0, so its first purchase records 1.
		if (i == null) i = 0;
		lastPurchased = type;
		i++;
		changed = true;
		purchases.put(type, i);
	}
	
	public final ShopBonus getLastPurchased() {
		return lastPurchased;
	}
	
	public final void reset() {
		nextFigureActive = false;
		holdZoneActive = false;
		// Clearing usage counts returns instant bonus prices to their base cost; persisted flags
		// stay.
		usageCounts.clear();
	}	
	
	public final void enableNextFigure() {
		nextFigureActive = true;
	}
	
	public final void enableHoldZone() {
		holdZoneActive = true;
	}
	
	public final void saveNextFigure() {
		store.putBoolean(nextFigureKey,true);
	}
	
	public final void saveHoldZone() {
		store.putBoolean(holdZoneKey,true);
	}
	
	public final boolean hasNextFigure() {
		return nextFigureActive || store.getBoolean(nextFigureKey);
	}
	
	public final boolean hasHoldZone() {
		return holdZoneActive || store.getBoolean(holdZoneKey);
	}
	
	public static int priceOf(ShopBonus b) {
		int price = b.getCost();
		// The compound assignment casts the double product back to int; e.g. cost 100 used twice
		// gives 100 * 2^2 = 400.
		if (b.isInstant()) {
			if(usageCounts.get(b) != null)
				price *= Math.pow(2, ((Integer)usageCounts.get(b)).intValue());
		}
		return price;
	}
	
	public static void countUse(ShopBonus b) {
		// The first use stores 1; each later use adds one, doubling the next instant price.
		usageCounts.put(b, usageCounts.get(b) == null ? 1 : ((Integer)usageCounts.get(b)).intValue() + 1);
	}
	
	public final void save() {
		store.save();
	}

	public final boolean isAvailable(ShopBonus b, boolean isSingleBlockAvailable) {
		// Timed and permanent variants share one check, so having either active marks both
		// unavailable; the single block is available only when the caller reports it is not.
		switch (b) {
		case NEXT_FIGURE:
			return !hasNextFigure();
		case NEXT_FIGURE_PERMANENT:
			return !hasNextFigure();
		case HOLD_ZONE:
			return !hasHoldZone();
		case HOLD_ZONE_PERMANENT:
			return !hasHoldZone();
		case NO_ADS:
			return !store.isAdsRemoved();
		case SINGLE_BLOCK:
			return !isSingleBlockAvailable;
		default:
			return true;
		}
	}
	
	public final boolean canAfford(String price) {
		try {
			// Reads the number before the first space, e.g. "400 coins" gives 400; text with no
			// space or a non-number there yields false.
			int value = Integer.parseInt(price.substring(0, price.indexOf(" ")));
			return getCoins() >= value;
		} catch (NumberFormatException e) {
			// skip
		} catch (Exception e) {
			// skip
		}
		return false;
	}

}
