package com.huawei.hms.location;

import android.content.Context;

/**
 * Stand-in for Huawei's location kit (com.huawei.hms.location), which no registry serves: the
 * members HMSLocationRepository calls, handing on to Android's LocationManager.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
