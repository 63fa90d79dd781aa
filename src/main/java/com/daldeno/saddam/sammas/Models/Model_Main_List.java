/*
 * Holds one main-list service entry: a string shown as the row text plus two ints.
 * Adapter_list_main_service passes logo_services to setImageResource, so it must be a drawable
 * resource id.
 */
package com.daldeno.saddam.sammas.Models;

public class Model_Main_List {
    private String id_services;
    private int logo_services;
    private int name_services;

    public Model_Main_List(String id_services, int logo_services, int name_services) {
        this.id_services = id_services;
        this.logo_services = logo_services;
        this.name_services = name_services;
    }

    public String getId_services() {
        return id_services;
    }

    public void setId_services(String id_services) {
        this.id_services = id_services;
    }

    public int getLogo_services() {
        return logo_services;
    }

    public void setLogo_services(int logo_services) {
        this.logo_services = logo_services;
    }

    public int getName_services() {
        return name_services;
    }

    public void setName_services(int name_services) {
        this.name_services = name_services;
    }
}
