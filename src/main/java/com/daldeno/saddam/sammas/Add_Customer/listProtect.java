/*
 * Groups twelve public string fields describing one provider: logo, name, contact channels, social
 * links, address, interests and gps. The no-argument constructor leaves every field null, and the
 * other sets all twelve in parameter order. Because every parameter is a String, arguments passed
 * in the wrong order land in the wrong fields with no error.
 */
package com.daldeno.saddam.sammas.Add_Customer;

public class listProtect {
    public String logo_provider;
    public String name_provider;
    public String emial_provider;
    public String phone_provider;
    public String website_provider;
    public String fb_provider;
    public String twitter_provider;
    public String instegram_provider;
    public String linkedIn_provider;
    public String address_provider;
    public String interests_provider;
    public String gps_provider;
    public listProtect() {

    }

    public listProtect(String logo_provider, String name_provider, String emial_provider, String phone_provider, String website_provider, String fb_provider, String twitter_provider, String instegram_provider, String linkedIn_provider, String address_provider, String interests_provider,String gps_provider) {
        this.logo_provider = logo_provider;
        this.name_provider = name_provider;
        this.emial_provider = emial_provider;
        this.phone_provider = phone_provider;
        this.website_provider = website_provider;
        this.fb_provider = fb_provider;
        this.twitter_provider = twitter_provider;
        this.instegram_provider = instegram_provider;
        this.linkedIn_provider = linkedIn_provider;
        this.address_provider = address_provider;
        this.interests_provider = interests_provider;
        this.gps_provider=gps_provider;
    }

}
