package com.huawei.hms.location;

import android.location.Location;

/** Stand-in of the location kit's result (see LocationServices): the positions of one update. */
public class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
