/*
 * Holds one sponsor article: an int id, subject, category, content and date text, and an int image
 * reference, each with a getter and setter. Adapter_Sponsors shows the subject and passes
 * url_image to Glide, so that field holds an Android resource id rather than a web address.
 */
package com.daldeno.saddam.sammas.Models;

public class Sponsors {
   int id_article;
   String subject_article;
   String categ_article;
   String content_article;
   /**
    * date_article is kept as plain text, with no parsing or format check here.
    */
   String date_article;
   int url_image;

    public Sponsors(int id_article, String subject_article, String categ_article, String content_article, String date_article,int url_image) {
        this.id_article = id_article;
        this.subject_article = subject_article;
        this.categ_article = categ_article;
        this.content_article = content_article;
        this.date_article = date_article;
        this.url_image=url_image;

    }

    public int getId_article() {
        return id_article;
    }

    public void setId_article(int id_article) {
        this.id_article = id_article;
    }

    public String getSubject_article() {
        return subject_article;
    }

    public void setSubject_article(String subject_article) {
        this.subject_article = subject_article;
    }

    public String getCateg_article() {
        return categ_article;
    }

    public void setCateg_article(String categ_article) {
        this.categ_article = categ_article;
    }

    public String getContent_article() {
        return content_article;
    }

    public void setContent_article(String content_article) {
        this.content_article = content_article;
    }

    public String getDate_article() {
        return date_article;
    }

    public void setDate_article(String date_article) {
        this.date_article = date_article;
    }

    public int getUrl_image() {
        return url_image;
    }

    public void setUrl_image(int url_image) {
        this.url_image = url_image;
    }
}
