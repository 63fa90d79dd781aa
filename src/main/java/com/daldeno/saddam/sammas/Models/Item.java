package com.daldeno.saddam.sammas.Models;

/**
 * One Company row as the searches read it: id, name, map ("latitude-longitude") and logo.
 */
public class Item {
    private static final String LOCATION_SEPARATOR = "-";
    // In a map, only a "-" that follows a character other than "-" separates, so a minus sign
    // stays with its number: "-15.3--44.2" gives latitude -15.3 and longitude -44.2.
    public static final String MAP_SEPARATOR = "(?<=[^-])" + LOCATION_SEPARATOR;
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
     * Splits map on MAP_SEPARATOR, as actMoreCompany does: no map gives null; a map without "-", or
     * with a missing or non-numeric part, gives 0.
     */
    private Double coordinate(int index) {
        if (map == null) {
            return null;
        }
        // Checked before splitting, so "unknown" gives 0.0 rather than a parse failure.
        if (!map.contains(LOCATION_SEPARATOR)) {
            return 0.0;
        }
        String[] parts = map.split(MAP_SEPARATOR);
        try {
            // Both parts are parsed whatever the index, so one bad part zeroes both. "15.327-"
            // splits to ["15.327"] (trailing empties are dropped), parts[1] throws, and latitude
            // is 0.0 too.
            double latitude = Double.parseDouble(parts[0]), longitude = Double.parseDouble(parts[1]);
            return index == 0 ? latitude : longitude;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return 0.0;
        }
    }
}
