/*
 * Shows wish-list entries, each a map from string keys to values, in provider_list_view rows. On
 * first use getView inflates a row and stores its three views in a ViewHolder tag. Recycled rows
 * take their views back from that tag. The name and address texts come from the "name_" and
 * "address_region" keys, with fixed fallback text when a key is absent or null. loadLogo reads the
 * "logo" key.
 */
package com.daldeno.saddam.sammas.Adaptar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Models.ResulteProvider;
import com.daldeno.saddam.sammas.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Adapter_wish_list  extends ArrayAdapter<HashMap<String,Object>>{
    /**
     * Scratch values that each getView call overwrites before use. They carry nothing from one row
     * to the next.
     */
    String address_region_;
    String name_provider;
    public Context context;
    /**
     * Rows read their data from this copy made in the constructor, not from the list handed to
     * super.
     */
    public ArrayList<HashMap<String,Object>> listWishes;
    static class ViewHolder{
        public TextView tv_anme;
        public TextView tv_details;
        public ImageView imageView;

    }
    public Adapter_wish_list(Context context, int textViewResourceId, ArrayList<HashMap<String, Object>> wishes) {
        super(context, textViewResourceId, wishes);
        this.context=context;
        // The new ArrayList copies only the outer list. The maps inside are still shared with the
        // caller, so edits to a map appear on the next redraw.
        listWishes=new ArrayList<>(wishes);
    }
    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Both branches load the row's own logo through loadLogo.
        if (convertView==null){

            LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView= inflater.inflate(R.layout.provider_list_view,parent,false);

            ImageView imageView_provider = convertView.findViewById(R.id.image_provider);
            loadLogo(imageView_provider, position);
            TextView name_ar_en =convertView.findViewById(R.id.tx_provider_name_ar_en);

            TextView address_region = convertView.findViewById(R.id.tx_address_Region);


            // A missing or null "name_" value shows "No name found..", so toString is never called
            // on null.
            if(listWishes.get(position).get("name_")!=null) {
                name_provider = listWishes.get(position).get("name_").toString();
            }else{name_provider="No name found..";}
            if(listWishes.get(position).get("address_region")!=null){
                address_region_=listWishes.get(position).get("address_region").toString();
            }
            else {address_region_="no address or region found..";}
            name_ar_en.setText(name_provider);
            address_region.setText(address_region_);

            ViewHolder vh=new ViewHolder();
            vh.tv_anme=name_ar_en;
            vh.tv_details=address_region;
            vh.imageView=imageView_provider;
            convertView.setTag(vh);
        }else {

            if(listWishes.get(position).get("name_")!=null) {
                name_provider = listWishes.get(position).get("name_").toString();
            }else{name_provider="No name found..";}
            if(listWishes.get(position).get("address_region")!=null){
                address_region_=listWishes.get(position).get("address_region").toString();
            }
            else {address_region_="no address or region found..";}
            // This assumes convertView was inflated by this adapter's first branch. A view without
            // this tag would fail the cast or the field access.
            ViewHolder viewHolder=(ViewHolder)convertView.getTag();
            viewHolder.tv_anme.setText(name_provider);
            viewHolder.tv_details.setText(address_region_);
            loadLogo(viewHolder.imageView, position);
        }
        return convertView;
    }
    /**
     * Glide shows the launcher icon until the row's logo arrives, and none over a logo that is
     * already in memory; a pending load for a recycled view is replaced.
     */
    private void loadLogo(ImageView imageView_provider, int position) {
        // Any non-null value under "logo" is converted with toString, so a non-string value is
        // used in its string form as the address to load.
        Object logoValue=listWishes.get(position).get("logo");
        String logo=(logoValue!=null ? logoValue.toString() : null);
        if (logo!=null) {
            Glide.with(context).load(logo).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .fitCenter().into(new BitmapImageViewTarget(imageView_provider));
        }else {
            Glide.with(context).load(R.mipmap.ic_launcher).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView_provider));
        }
    }
    public void setProviders(List<ResulteProvider> data) {
        notifyDataSetChanged();
    }
}
