/*
 * A shop entry that can be passed between activities in a Parcel. It holds an image resource, a
 * name, a price string and the available and bought flags. writeToParcel and the Parcel
 * constructor must agree on field order: three strings first, then three ints.
 */
package com.obbevel.quadris.roto.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductItem implements Parcelable {
    private boolean bought;
    private int imageResId;
    private String name;
    private boolean available;
    private int quantity;
    private String price;

    /**
     * New items start available, not bought, with quantity 0.
     */
    public ProductItem(int resId, String name, String price) {
        imageResId = resId;
        this.name = name;
        this.price = price;
        available = true;
    }

    public ProductItem(Parcel in) {
        final String[] data = new String[3];
        // The array needs room for exactly the three strings that writeToParcel writes.
        in.readStringArray(data);
        // the order needs to be the same as in writeToParcel() method
        imageResId = Integer.parseInt(data[0]);
        price = data[1];
        name = data[2];
        // Booleans travel as 1 or 0, so only 1 reads back as true.
        available = in.readInt() == 1;
        quantity = in.readInt();
        bought = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The resource id goes out as text, so 42 is written as "42" and parseInt turns it back
        // into 42.
        dest.writeStringArray(new String[]{String.valueOf(imageResId), price, name});
        dest.writeInt(available ? 1 : 0);
        dest.writeInt(quantity);
        dest.writeInt(bought ? 1 : 0);
    }

    public final String getPrice() {
        // Null becomes "", so setText and canAfford never receive null.
        return price != null ? price : "";
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final String getName() {
        return name != null ? name : "";
    }

    public final boolean isAvailable() {
        return available;
    }

    public final boolean isBought() {
        return bought;
    }

    public final void setBought(boolean bought) {
        this.bought = bought;
    }

    /**
     * Android looks up this public static field when it unparcels, for example in ShopDialog's
     * getParcelableArrayListExtra.
     */
    public static final Parcelable.Creator CREATOR = new ProductItemCreator();
}
