/*
 * Shows the main service entries in a RecyclerView, one list_of_departmanet row per
 * Model_Main_List. Each row's text comes from the entry's id_services string. Its icon comes from
 * the logo_services drawable resource id.
 */
package com.daldeno.saddam.sammas.Adaptar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Models.Model_Main_List;
import com.daldeno.saddam.sammas.R;

import java.util.List;

public class Adapter_list_main_service extends RecyclerView.Adapter<Adapter_list_main_service.ViewHolder> {
    private List<Model_Main_List> model_main_lists;
    Context context;
    public Adapter_list_main_service(List<Model_Main_List> model_main_lists, Context context) {
        this.model_main_lists = model_main_lists;
        this.context = context;
    }
    @Override
    public Adapter_list_main_service.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_departmanet, parent, false);
        return new Adapter_list_main_service.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Adapter_list_main_service.ViewHolder holder, int position) {
        Model_Main_List model_main_list=model_main_lists.get(position);
        // id_services is a String, so it is shown as-is. An int passed here would instead be
        // looked up as a string resource id.
        holder.name_com.setText( model_main_list.getId_services() );

        // logo_services must be a valid drawable resource id, because setImageResource resolves it
        // from the app's resources.
        holder.logo_Market.setImageResource(model_main_list.getLogo_services());

    }

    @Override
    public int getItemCount() {

        return model_main_lists.size();
    }

    /**
     * Holds the row's text and icon views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name_com;

        private ImageView logo_Market;

        public ViewHolder (View v) {
            super(v);
            name_com = v.findViewById(R.id.tx_name_com);

            logo_Market=v.findViewById( R.id.image_fo_departmanet );
        }
    }
}
