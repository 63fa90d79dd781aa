/*
 * Holds one provider's name, address, category, region, phone, map, logo, email and website as
 * strings, read through getters with no setters. The seven-argument constructor fills every field
 * except email and website, which stay null. The no-argument constructor leaves every field null.
 */
package com.daldeno.saddam.sammas.Models;

public class ResulteProvider {
    private   String  Arabic_Name;
    private String Address;
    private String Cat;
    private String Region;
    private String Phone;
    private String map;
    private String logo;
    private String email_provider;
    private String website_provider;

    public String getMap() {
        return map;
    }

    public String getEmail_provider() {
        return email_provider;
    }

    public String getWebsite_provider() {
        return website_provider;
    }

    public ResulteProvider(String arabic_Name, String address, String cat, String region, String phone, String map,String logo) {
        Arabic_Name = arabic_Name;
        Address = address;
        Cat = cat;
        Region = region;
        Phone = phone;
        this.map=map;
        this.logo=logo;
    }


    public ResulteProvider() {
    }

    public String getArabic_Name() {
        return Arabic_Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getCat() {
        return Cat;
    }

    public String getRegion() {
        return Region;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * AdapterResulteProvider treats a null logo as a cue to show the launcher icon.
     */
    public String getLogo() {
        return logo;
    }
}
