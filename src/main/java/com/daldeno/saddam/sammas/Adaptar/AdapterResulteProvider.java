/*
 * Binds each ResulteProvider in a list to a row inflated from provider_list_view. getView reuses
 * the recycled row when one is given, then fetches the item for the position. It loads the item's
 * logo through Glide and fills the name, region-address and category texts. setProviders appends
 * to the list given to the constructor and asks attached views to redraw.
 */
package com.daldeno.saddam.sammas.Adaptar;

import android.app.Activity;
import android.content.Context;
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
import java.util.List;

public class AdapterResulteProvider extends ArrayAdapter<ResulteProvider> {

    private static final String LOCATION_SEPARATOR = " of ";
    private List<ResulteProvider> providers = new ArrayList<>();
    private Context context;
    public AdapterResulteProvider(Activity context, List<ResulteProvider> providers) {
        super(context, 0, providers);
        // Keeps the same list that was passed to super, so items added by setProviders reach
        // getItem and the count without another copy.
        this.providers =providers;
    }
    @Override
    public View getView(int posiation, View convertView, ViewGroup parent) {
        View listView = convertView;
        // A row is inflated only when no recycled row is offered. attachToRoot is false because
        // the parent list attaches the row itself.
        if (listView == null) {
            listView = LayoutInflater.from(getContext()).inflate(
                    R.layout.provider_list_view, parent, false);
        }

        ResulteProvider currentProvider = getItem(posiation);

        ImageView imageView_provider = listView.findViewById(R.id.image_provider);
        String logo=currentProvider.getLogo();
        // A null logo skips the network load and shows the launcher icon. A logo that fails to
        // load falls back to the same icon.
        if (logo!=null) {
            Glide.with(getContext()).load(logo).asBitmap().error(R.mipmap.ic_launcher)
                    .fitCenter().into(new BitmapImageViewTarget(imageView_provider));
        }else {
            Glide.with(getContext()).load(R.mipmap.ic_launcher).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView_provider));
        }
        TextView name_ar_en =listView.findViewById(R.id.tx_provider_name_ar_en);
        name_ar_en.setText(String.valueOf(currentProvider.getArabic_Name()));

        TextView address_region = listView.findViewById(R.id.tx_address_Region);
        // Null parts are printed as text. Region "North" with address "Main St" gives "[North]
        // Main St", and a missing region gives "[null] Main St".
        address_region.setText("["+currentProvider.getRegion()+"] "+currentProvider.getAddress());

        TextView cate_provider = listView.findViewById(R.id.tx_category_provider);
        cate_provider.setText(currentProvider.getCat());

        return  listView;
    }
    public void setProviders(List<ResulteProvider> data) {
        providers.addAll(data);
        notifyDataSetChanged();
    }
}
