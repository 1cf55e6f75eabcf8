/*
 * A RelativeLayout carrying a fixed integer index set at construction and read back by getIndex.
 */
package com.obbevel.quadris.roto.figures;

import android.content.Context;
import android.widget.RelativeLayout;

public final class IndexedLayout extends RelativeLayout {
	int index;
	public IndexedLayout(Context context,int index) {
		super(context);
		this.index = index;
	}
	public final int getIndex(){
		return index;
	}
}
