/*
 * Client copy of a parcelable of the terminal-management app's open API.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error of the open API: a code and a message. It travels over AIDL and can be thrown.
 */
public class NewlandError extends Exception implements Parcelable {

    private final int code;

    public NewlandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public NewlandError(int code, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewlandError> CREATOR = new Creator<NewlandError>() {
        @Override
        public NewlandError createFromParcel(Parcel in) {
            return new NewlandError(in.readInt(), in.readString());
        }

        @Override
        public NewlandError[] newArray(int size) {
            return new NewlandError[size];
        }
    };
}
