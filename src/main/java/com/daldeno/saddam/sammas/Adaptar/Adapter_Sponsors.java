/*
 * Shows a list of Sponsors in a RecyclerView, each row inflated from list_artical with a subject
 * text and a centre-cropped image. The ViewHolder finds both views once per inflated row.
 * onBindViewHolder refills them by position from the list given at construction.
 */
package com.daldeno.saddam.sammas.Adaptar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Models.Sponsors;
import com.daldeno.saddam.sammas.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class Adapter_Sponsors extends RecyclerView.Adapter<Adapter_Sponsors.ViewHolder> {

    private List<Sponsors> articleslist;
    Context context;
    public Adapter_Sponsors(List<Sponsors> articleslist, Context context) {
        this.articleslist = articleslist;
        this.context = context;
    }

    /**
     * Caches the two child views so that binding a recycled row needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subject_article;
        private ImageView image_article;
        public ViewHolder(View v) {
            super(v);
            subject_article = v.findViewById( R.id.tv_subject_article );
            image_article = v.findViewById( R.id.img_url_article );
        }
    }

    @Override
    public Adapter_Sponsors.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_artical, parent, false);
        return new Adapter_Sponsors.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(Adapter_Sponsors.ViewHolder holder, int position) {
        holder.subject_article.setText( articleslist.get( position ).getSubject_article() );
        // url_image is an int, so Glide receives it as an Android resource id rather than a web
        // address.
        Glide.with(context).load(articleslist.get( position ).getUrl_image()).asBitmap().centerCrop().into(holder.image_article);
    }
    @Override
    public int getItemCount() {

        // The list is read directly, so changes made to it appear only after the owner notifies
        // the adapter.
        return articleslist.size();
    }
}
