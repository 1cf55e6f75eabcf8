/*
 * Builds ProductItem objects from a Parcel through ProductItem's Parcel constructor and supplies
 * typed arrays for ProductItem.CREATOR.
 */
package com.obbevel.quadris.roto.util;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductItemCreator implements Parcelable.Creator {
    @Override
    public final ProductItem createFromParcel(Parcel in) {
        return new ProductItem(in);
    }

    @Override
    public final ProductItem[] newArray(int size) {
        return new ProductItem[size];
    }
}
