/*
 * Base activity whose one static helper decodes a drawable resource and stretches it to the
 * requested pixel size, ignoring the image's aspect ratio.
 */
package com.obbevel.common;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base activity of the games, with their shared bitmap helper.
 */
public class ObbevelActivity extends Activity {

	/**
	 * Decodes the drawable and scales it to exactly width × height.
	 */
	public static Bitmap decodeScaledBitmap(Resources res, int resId, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		// The true flag turns on filtering, so a stretched bitmap is smoothed instead of blocky.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
