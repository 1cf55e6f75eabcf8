/*
 * Lists the shop bonuses, each with an icon, a name string resource and a cost. getShopItems
 * returns every bonus in the order the shop shows them, builds that order once and caches it.
 * Entries created with the four-argument constructor are flagged instant.
 */
package com.obbevel.quadris.roto.util;

import com.obbevel.quadris.roto.R;

public enum ShopBonus
{
    NEXT_FIGURE(R.drawable.shop_bonus_next_figure_once, R.string.shop_bonus_next_figure, 40),
    NEXT_FIGURE_PERMANENT(R.drawable.shop_bonus_next_figure_forever, R.string.shop_bonus_next_figure_permanent,
            2000),
    HOLD_ZONE(R.drawable.shop_bonus_hold_zone_once, R.string.shop_bonus_hold_zone, 60),
    HOLD_ZONE_PERMANENT(R.drawable.shop_bonus_hold_zone_forever, R.string.shop_bonus_hold_zone_permanent,
            3000),
    SINGLE_BLOCK (R.drawable.x_shop_bonus_one_figure, R.string.shop_bonus_single_block, 5, true),
    POINTS_100(R.drawable.shop_bonus_100_points, R.string.shop_bonus_100_points, 5, true),
    POINTS_1000 (R.drawable.shop_bonus_1000_points, R.string.shop_bonus_1000_points, 50, true),
    SKIP_FIGURE(R.drawable.shop_bonus_skip_figure, R.string.shop_bonus_skip_figure, 10, true),
    NO_ADS(R.drawable.x_shop_bonus_remove_ads, R.string.shop_bonus_no_ads, 10000) ;

    int iconResId;
    int nameResId;
    /**
     * Prices run from 5 for SINGLE_BLOCK and POINTS_100 up to 10000 for NO_ADS.
     */
    int cost;
    boolean instant;

    /**
     * This stays null until the first getShopItems call and is cached after that.
     */
    public static ShopBonus[] shopOrder = null;

    /**
     * Every call returns the same cached array, so a change one caller makes to it is seen by all
     * later callers.
     */
    public static ShopBonus[] getShopItems()
    {
        if (shopOrder != null)
            return shopOrder;

        // The array is sized from values(), and each constant fills exactly one slot. Display
        // order differs from declaration order: SINGLE_BLOCK comes first and NO_ADS last.
        shopOrder = new ShopBonus[values().length];
        shopOrder[0] = SINGLE_BLOCK;
        shopOrder[1] = SKIP_FIGURE;
        shopOrder[2] = NEXT_FIGURE;
        shopOrder[3] = NEXT_FIGURE_PERMANENT;
        shopOrder[4] = HOLD_ZONE;
        shopOrder[5] = HOLD_ZONE_PERMANENT;
        shopOrder[6] = POINTS_100;
        shopOrder[7] = POINTS_1000;
        shopOrder[8] = NO_ADS;

        return shopOrder;
    }

    ShopBonus(int iconResId, int nameResId, int cost)
    {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.cost = cost;
    }

    /**
     * Only SINGLE_BLOCK, POINTS_100, POINTS_1000 and SKIP_FIGURE use this constructor, so they are
     * the instant ones. The rest keep the default false.
     */
    ShopBonus(int iconResId, int nameResId, int cost, boolean instant)
    {
        this(iconResId, nameResId, cost);
        this.instant = true;
    }

    public final int getIconResId()
    {
        return iconResId;
    }

    public final int getNameResId()
    {
        return nameResId;
    }

    public final int getCost()
    {
        return cost;
    }

    public final boolean isInstant()
    {
        return instant;
    }
}
