package com.daldeno.saddam.sammas.Models;

/**
 * One Company row as the searches read it: id, name, map ("latitude-longitude") and logo.
 */
public class Item {
    private static final String LOCATION_SEPARATOR = "-";
    public String name_;
    private int id_;
    private String map;
    private String logo;

    public Item() {
    }

    public Item(String name_) {
        this.name_ = name_;
    }

    public Item(int id_, String name_, String map, String logo) {
        this.id_ = id_;
        this.name_ = name_;
        this.map = map;
        this.logo = logo;
    }

    public Double getLatitude_() {
        return coordinate(0);
    }

    public Double getLongitude_() {
        return coordinate(1);
    }

    /**
     * Splits map on "-" as actMoreCompany does: no map gives null, a map without "-" gives 0.
     */
    private Double coordinate(int index) {
        if (map == null) {
            return null;
        }
        if (!map.contains(LOCATION_SEPARATOR)) {
            return 0.0;
        }
        return Double.parseDouble(map.split(LOCATION_SEPARATOR)[index]);
    }
}
