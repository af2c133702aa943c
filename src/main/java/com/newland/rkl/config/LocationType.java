package com.newland.rkl.config;

/**
 * Where the device location sent to the key host comes from; the name is the config's
 * LOCATION_TYPE value, the code the one NewlandAPI.getLocationInfo takes.
 */
public enum LocationType {
    CELL_LOCATION(0, "CELL_LOCATION"),
    GPS(1, "GPS");

    private final int code;
    private final String name;

    LocationType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
