package com.huawei.hms.location;

/** Stand-in of the location kit's callback (see LocationServices). */
public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
