// Stand-in for the dock service's parcelable USBInfo.
package com.newland.nsdk.dock.model;

import android.os.Parcel;

/**
 * Unlike an Android parcelable, it implements no Parcelable and has no CREATOR.
 */
public class USBInfo {
    private int vendorId;
    private int productId;
    private String name;

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vendorId);
        dest.writeInt(productId);
        dest.writeString(name);
    }

    public void readFromParcel(Parcel in) {
        vendorId = in.readInt();
        productId = in.readInt();
        name = in.readString();
    }
}
