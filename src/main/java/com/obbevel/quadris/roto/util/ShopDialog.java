/*
 * An Activity that shows a product list, with its layout and styling driven entirely by intent
 * extras. Most int extras default to -1, which means "keep the layout's own value". The parceled
 * products go into a ShopListAdapter. A buy tap then travels from ShopBuyClickListener to
 * ShopDialogPurchaseListener and on to onItemPurchased. Optional extras can also reveal an extra
 * button, which opens Tapjoy offers, and an extra text line.
 */
package com.obbevel.quadris.roto.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obbevel.common.ObbevelActivity;
import com.obbevel.quadris.roto.R;
import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;

public class ShopDialog extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller must pass a layout that contains every view id looked up below, or those
        // lookups fail.
        setContentView(getIntent().getIntExtra("CUSTOM_LAYOUT_ID", -1));

        // window init hook
        initWindow(this);

        // if set use custom title text
        if (!getIntent().getBooleanExtra("IS_TITLE_NO_NEED", false)) {
            // Integer.MAX_VALUE stands for "no size given", so the layout's size is kept.
            int size = getIntent().getIntExtra("TITLE_SIZE", Integer.MAX_VALUE);
            if (size != Integer.MAX_VALUE) {
                ((TextView) findViewById(R.id.shop_dialog_tittle)).setTextSize(size);
            }
            ((TextView) findViewById(R.id.shop_dialog_tittle)).setText(getIntent().getStringExtra("TITTLE"));
        }

        // change main dialog background if need
        final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.shop_dialog_main_layout);
        int mainBackDrawableId = getIntent().getIntExtra("BACKGROUND_DRAWABLE_ID", -1);
        if (mainBackDrawableId != -1) {
            mainLayout.setBackgroundResource(mainBackDrawableId);
        }

        int buyButtonDrawableId = getIntent().getIntExtra("BUY_BUTTON_DRAWABLE_ID", -1);

        // These items are rebuilt through ProductItem.CREATOR.
        ArrayList<ProductItem> products = getIntent().getParcelableArrayListExtra("PRODUCTS_LIST");
        ListView shopList = (ListView) findViewById(R.id.shop_list);
        // A buy tap reaches onItemPurchased through ShopDialogPurchaseListener.
        ShopListAdapter adapter = new ShopListAdapter(this, products, buyButtonDrawableId,
                new ShopDialogPurchaseListener(this));

        // set text color for item name
        adapter.setTextColorResId(getIntent().getIntExtra("SHOP_TEXT_COLOR_ID", -1));
        adapter.setItemBackgroundResId(getIntent().getIntExtra("SHOP_ITEM_BACK_DRAWABLE_ID", -1));
        // The extra key is used exactly as the sender spells it.
        adapter.setNormalPriceColorResId(getIntent().getIntExtra("NORMAL_PRICE_TEXT_COLOR_IR", -1));
        String fontPath = getIntent().getStringExtra("SHOP_ITEM_FONT_PATH");

        // The assets font is applied to the title and handed to the adapter.
        if (fontPath != null) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
            ((TextView) findViewById(R.id.shop_dialog_tittle)).setTypeface(typeface);
            adapter.setTypeface(typeface);
        }

        shopList.setAdapter(adapter);
        // Row clicks go to ShopItemClickListener, which does nothing with them.
        shopList.setOnItemClickListener(new ShopItemClickListener(this));

        // if exit button need custom image
        int exitButtonDrawableId = getIntent().getIntExtra("EXIT_BUTTON_DRAWABLE_ID", -1);
        if (exitButtonDrawableId != -1) {
            ((ImageButton) findViewById(R.id.shop_exit_btn)).setImageResource(exitButtonDrawableId);
        }

        if (getIntent().getBooleanExtra("IS_ADDITIONAL_BUTTON_PRESENT", false)) {
            // show add button
            findViewById(R.id.additional_btn).setVisibility(View.VISIBLE);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // The decode is passed a fifth and a tenth of the screen width, so a 1080-pixel-wide
            // screen gives 216 and 108.
            Bitmap btnPlusBitmap = ObbevelActivity.decodeScaledBitmap(this.getResources(), R.drawable.button_plus,
                    displaymetrics.widthPixels / 5, displaymetrics.widthPixels / 10);

            ((Button) findViewById(R.id.additional_btn))
                    .setBackgroundDrawable(new BitmapDrawable(btnPlusBitmap));
        }

        if (getIntent().getBooleanExtra("IS_ADDITIONAL_TEXT_PRESENT", false)) {
            // show add text view
            findViewById(R.id.additional_text).setVisibility(View.VISIBLE);
            String additionalText = getIntent().getStringExtra("ADDITIONAL_TEXT_STRING");
            // Without this text extra, the view keeps its layout text.
            if (additionalText != null) {
                ((TextView) findViewById(R.id.additional_text)).setText(additionalText);
            }
        }
    }

    public void exitShopClick(View v) {
        finish();
    }

    /**
     * Receives the position sent from ShopDialogPurchaseListener and takes no action in this
     * class.
     */
    public void onItemPurchased(int position) {

    }

    public void onAddBtnClick(View v) {
        // The shop closes first, and then the Tapjoy offer wall is shown.
        finish();
        TapjoyConnect.getTapjoyConnectInstance().showOffers();
    }

    /**
     * Does nothing here.
     */
    public void initWindow(Activity activity) {
    }
}
