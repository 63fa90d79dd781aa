/*
 * Holds one wish-list entry: a provider name, a location description and two int ids for category
 * and provider, each with a getter and setter. The no-argument constructor leaves the strings null
 * and the ids at 0. A zero id therefore cannot be told apart here from an unset one.
 */
package com.daldeno.saddam.sammas.Models;

public class list_wish {
    private String name_provider;
    private String des_location_provider;
    private int id_category;
    private int id_provider;

    public list_wish(String name_provider, String des_location_provider, int id_category, int id_provider) {
        this.name_provider = name_provider;
        this.des_location_provider = des_location_provider;
        this.id_category = id_category;
        this.id_provider = id_provider;
    }

    public list_wish() {
    }

    public String getName_provider() {
        return name_provider;
    }

    public void setName_provider(String name_provider) {
        this.name_provider = name_provider;
    }

    public String getDes_location_provider() {
        return des_location_provider;
    }

    public void setDes_location_provider(String des_location_provider) {
        this.des_location_provider = des_location_provider;
    }

    public int getId_category() {
        return id_category;
    }

    public void setId_category(int id_category) {
        this.id_category = id_category;
    }

    public int getId_provider() {
        return id_provider;
    }

    public void setId_provider(int id_provider) {
        this.id_provider = id_provider;
    }
}
