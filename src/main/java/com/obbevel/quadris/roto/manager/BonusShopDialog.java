/*
 * Shop activity for spending coins on bonuses: it runs fullscreen without a title and plays a
 * click on opening and on each buy tap. A buy either charges the WalletManager balance, records
 * the bonus and closes with a result code, or shows a not-enough-money toast and stays open.
 */
package com.obbevel.quadris.roto.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obbevel.common.media.SoundManager;
import com.obbevel.quadris.roto.R;
import com.obbevel.quadris.roto.util.ShopBonus;
import com.obbevel.quadris.roto.util.ShopDialog;

public class BonusShopDialog extends ShopDialog {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		SoundManager.getInstance().playClick();
	}
	
	@Override
	public final void onItemPurchased(int itemIndex) {
		WalletManager wallet = WalletManager.getInstance();
		SoundManager.getInstance().playClick();
		ShopBonus bonus = ShopBonus.getShopItems()[itemIndex];
		// E.g. 300 coins against a price of 200 leaves 100 and closes the dialog; 150 coins keeps
		// it open with the toast.
		if (wallet.getCoins() >= WalletManager.priceOf(bonus)) {
			
			wallet.setCoins(wallet.getCoins() - WalletManager.priceOf(bonus));
			wallet.recordPurchase(ShopBonus.getShopItems()[itemIndex]);
			// RESULT_FIRST_USER is 1, so the caller gets 6 only after a completed purchase.
			setResult(Activity.RESULT_FIRST_USER+5);
			finish();
			
		} else {
			SoundManager.getInstance().playClick();
			Toast.makeText(this, getResources().getString(R.string.no_money), Toast.LENGTH_SHORT)
			.show();
		}
		
	}

	@Override
	public void exitShopClick(View exitButton) {
		finish();		
	}


	@Override
	public final void initWindow(Activity activity) {
		// BonusShopLauncher sets this extra to true, which reveals the additional text layout.
		if(activity.getIntent().getBooleanExtra("IS_ADDITIONAL_TEXT_PRESENT", false)) {
			LinearLayout additionalTextLayout = (LinearLayout) activity.findViewById(R.id.additional_text_layout);
			additionalTextLayout.setVisibility(View.VISIBLE);
		}
		
	}	

}
