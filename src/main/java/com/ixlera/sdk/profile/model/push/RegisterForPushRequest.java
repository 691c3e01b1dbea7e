/*
 * Immutable request body that describes the current device to the push registration endpoint. It
 * carries device and registration identifiers, a type string, manufacturer, model, OS version, an
 * optional product name and the screen width and height. ProfileWebService.registerForPush sends
 * an instance as the body of the linked-devices POST for a client UUID.
 */
package com.ixlera.sdk.profile.model.push;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RegisterForPushRequest {
    /**
     * The JSON keys come from these annotations, not from the Java field names, so renaming a
     * field leaves the wire format unchanged, while editing a key changes what the server
     * receives.
     */
    @SerializedName("deviceId")
    private final String mDeviceId;
    @SerializedName("registrationId")
    private final String mRegistrationId;
    @SerializedName("type")
    private final String mType;
    @SerializedName("manufacturer")
    private final String mManufacturer;
    @SerializedName("model")
    private final String mModel;
    @SerializedName("osVersion")
    private final String mOsVersion;
    @SerializedName("product")
    private final String mProduct;
    /**
     * Width and height are primitive ints, so unlike the string fields they can never be null and
     * are always written to the JSON.
     */
    @SerializedName("screenWidth")
    private final int mScreenWidth;
    @SerializedName("screenHeight")
    private final int mScreenHeight;

    /**
     * Values are stored as given, with no validation. A null product is allowed, and a Gson
     * instance on its default settings leaves null fields out of the output.
     */
    public RegisterForPushRequest(String deviceId,
                                  String registrationId,
                                  String type,
                                  String manufacturer,
                                  String model,
                                  String osVersion,
                                  @Nullable String product,
                                  int screenWidth,
                                  int screenHeight) {
        mDeviceId = deviceId;
        mRegistrationId = registrationId;
        mType = type;
        mManufacturer = manufacturer;
        mModel = model;
        mOsVersion = osVersion;
        mProduct = product;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public String getType() {
        return mType;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModel() {
        return mModel;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    public String getProduct() {
        return mProduct;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }
}
