/*
 * Holds an integer id and a URL string for one entry, each read and replaced through its own
 * getter and setter, with no checks on either value.
 */
package com.daldeno.saddam.sammas.Spcial_adv;

public class Model_Spcial_adv {
    int id_Spical;
String url_Spical;

    public Model_Spcial_adv(int id_Spical, String url_Spical) {
        this.id_Spical = id_Spical;
        this.url_Spical = url_Spical;
    }


    public int getId_Spical() {
        return id_Spical;
    }

    public String getUrl_Spical() {
        return url_Spical;
    }

    public void setId_Spical(int id_Spical) {
        this.id_Spical = id_Spical;
    }

    public void setUrl_Spical(String url_Spical) {
        this.url_Spical = url_Spical;
    }
}
