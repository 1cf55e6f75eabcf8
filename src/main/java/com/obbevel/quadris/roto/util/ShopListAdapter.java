/*
 * Fills the shop ListView from a list of ProductItem objects. Text size and price mode come from
 * the hosting activity's intent, and ShopDialog calls the setters before setAdapter. getView
 * inflates or reuses a row, then sets the image, name and price text. It dims or shows the buy
 * button depending on availability, bought state and affordability, and attaches a
 * ShopBuyClickListener. Several checks write the same properties, so the order of steps in getView
 * decides the final look.
 */
package com.obbevel.quadris.roto.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevel.quadris.roto.manager.WalletManager;
import com.obbevel.quadris.roto.R;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseAdapter {

    private static LayoutInflater inflater;
    private ArrayList<ProductItem> items;
    private int buyButtonResId;
    /**
     * When true, the price string is shown and shop_upper_deliver is hidden. When false, the price
     * text view itself is hidden.
     */
    private boolean priceAsString;
    private Activity activity;
    private Typeface typeface;
    /**
     * -1 means no color resource, and the name is then drawn in black.
     */
    private int textColorResId = -1;
    /**
     * Used only when greater than 0, so the default of 0 falls back to textColorResId.
     */
    private int normalPriceColorResId;
    /**
     * -1 keeps the layout's text size.
     */
    private int itemTextSize;
    private int itemBackgroundResId;
    /**
     * Package-private so ShopBuyClickListener can call it. When it is null, getView attaches no
     * click listeners.
     */
    PurchaseListener purchaseListener;

    public ShopListAdapter(Activity activity, ArrayList<ProductItem> items, int buyButResId, PurchaseListener listener) {
        inflater = activity.getLayoutInflater();

        this.items = items;
        this.buyButtonResId = buyButResId;

        this.activity = activity;
        // Read from the hosting activity's intent, not passed in as arguments.
        itemTextSize = activity.getIntent().getIntExtra("ITEM_SIZE", -1);
        priceAsString = activity.getIntent().getBooleanExtra("IS_PRICE_STRING", false);

        this.purchaseListener = listener;
    }

    public final void setTypeface(Typeface typ) {
        typeface = typ;
    }

    public final void setTextColorResId(int color) {
        textColorResId = color;
    }

    public final void setNormalPriceColorResId(int color) {
        normalPriceColorResId = color;
    }

    public final void setItemBackgroundResId(int resId) {
        itemBackgroundResId = resId;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is supplied.
        if (row == null) {
            row = inflater.inflate(R.layout.shop_list_row, null);
        }

        ImageView productImage = (ImageView) row.findViewById(R.id.shop_product_image);
        TextView priceText = (TextView) row.findViewById(R.id.shop_price_text);
        TextView nameText = (TextView) row.findViewById(R.id.shop_name_text);
        ImageView buyButton = (ImageView) row.findViewById(R.id.shop_buy_button);


        if (itemBackgroundResId != -1) {
            ((ImageView) row.findViewById(R.id.shop_list_item_background)).setImageResource(itemBackgroundResId);
        }

        // set default color for item text
        if (textColorResId != -1) {
            nameText.setTextColor(activity.getResources().getColor(textColorResId));
        } else {
            nameText.setTextColor(Color.BLACK);
        }

        // update ImageView with product image
        ProductItem item = items.get(position);
        productImage.setImageResource(item.getImageResId());

        if (priceAsString) {
            priceText.setText(item.getPrice());
            row.findViewById(R.id.shop_upper_deliver).setVisibility(View.GONE);
        } else {
            row.findViewById(R.id.shop_price_text).setVisibility(View.GONE);
        }

        // For a bought item, the price text is replaced with the "bought" string, which later
        // turns green.
        if (item.isBought()) {
            nameText.setText(item.getName());
            priceText.setText(activity.getString(R.string.bought));

        } else {
            nameText.setText(item.getName());
        }

        // item can still be bought: show active buy button
        if (item.isAvailable() && !item.isBought()) {
            // Alpha 255 shows the button fully opaque. The value 87 used elsewhere dims it to
            // about a third of full opacity.
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setAlpha(255);

            // if normal price color is set use it
            if (normalPriceColorResId > 0) {
                // A positive normal-price color applies only while the item can still be bought.
                priceText.setTextColor(activity.getResources().getColor(normalPriceColorResId));
            } else {
                priceText.setTextColor(activity.getResources().getColor(textColorResId));
            }
        } else {
            buyButton.setAlpha(87);
            priceText.setTextColor(activity.getResources().getColor(textColorResId));
        }

        // indicate that player can't afford this item
        if (!WalletManager.getInstance().canAfford(item.getPrice())) {
            // This runs after the availability branch, so it overrides the 255 set there and dims
            // an item the wallet can't pay for.
            buyButton.setAlpha(87);
        }

        if (item.isBought()) {
            // This comes last among the color steps, so green always wins for bought items.
            priceText.setTextColor(Color.GREEN);
        }

        // set buy button res id
        if (buyButtonResId != -1) {
            buyButton.setImageResource(buyButtonResId);
        }

        if (purchaseListener != null) {
            // One listener is shared by all four views, so tapping any part of the row behaves the
            // same way.
            final ShopBuyClickListener listener = new ShopBuyClickListener(this, item, position);
            buyButton.setOnClickListener(listener);
            productImage.setOnClickListener(listener);
            priceText.setOnClickListener(listener);
            nameText.setOnClickListener(listener);
        }

        // set text size
        if (itemTextSize != -1) {
            // An int size passed to setTextSize is read in scaled pixels (sp).
            nameText.setTextSize(itemTextSize);
            priceText.setTextSize(itemTextSize);
        }

        return row;
    }
}
