package com.huawei.hms.location;

/** Stand-in of the location kit's request (see LocationServices): the update interval in ms. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** The stand-in asks every enabled provider whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }
}
