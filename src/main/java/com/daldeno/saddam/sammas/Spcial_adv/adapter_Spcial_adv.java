/*
 * Supplies a ViewPager with one centre-cropped ImageView per drawable id in imageId, described for
 * accessibility by imagesName at the same index. Each page view doubles as the key object returned
 * from instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes
 * the object as a view. Every tap starts Activity_detils_spcial_adv with no extras.
 */
package com.daldeno.saddam.sammas.Spcial_adv;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldeno.saddam.sammas.Activity_detils_spcial_adv;

/**
 * One page per ad image; tapping a page opens the special ad screen.
 */
public class adapter_Spcial_adv extends PagerAdapter {
    private Context context;
    private int[] imageId;
    private String[] imagesName;

    public adapter_Spcial_adv(Context context, int[] imageId, String[] imagesName) {
        this.context = context;
        this.imageId = imageId;
        this.imagesName = imagesName;
    }

    @Override
    public int getCount() {
        // The count comes from imageId alone, so imagesName needs at least as many entries or
        // instantiateItem throws for the extra positions.
        return imageId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageId[position]);
        imageView.setContentDescription(imagesName[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, Activity_detils_spcial_adv.class));
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
