/*
 * Shows one provider's details from the string extras it is started with, adds a map fragment at
 * the parsed coordinates, and wires buttons for navigation, calling, website, email, sharing and
 * the wish list. The map extra is parsed into latitude_ and longitude_ in onCreate and again by
 * CheckMap_Prametare before navigating. Both fall back to 0,0 when the value is null, has no dash,
 * or its parts cannot be parsed. The wish-list button adds or removes the provider in the local
 * database through DatabaseAccess, and keeps the button text and icon in step with whether the
 * name is stored.
 */
package com.daldeno.saddam.sammas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldeno.saddam.sammas.Models.Item;
import com.daldeno.saddam.sammas.database.DatabaseAccess;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class actMoreCompany extends Activity {
    TextView tx_name_provider, tx_category, bt_website_company, bt_emial_company, bt_share_company, tv_location;
    ImageView logo_market,image_wish;
    Button bt_show_map;
    /**
     * Each field is filled from the extra of the same name, except emial_provider, which is read
     * from the key email_provider.
     */
    String name_provider, map, logo, address_region, cat_provider, phone_provider, emial_provider, website_provider, id_provider;
    private static final String LOCATION_SEPARATOR = "-";
    Double latitude_,longitude_;
    /**
     * These hold the results of splitting map and name_provider; primaryName decides which name
     * the wish-list lookup uses.
     */
    String originalMap,primaryMap,secndeMap,originalName,primaryName,secndeName;
    TextView bt_call,bt_wish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_act_more_company);

        Intent intent = getIntent();
        // Every extra is read as a string, so an absent key gives null, while a missing extras
        // bundle makes getExtras() return null and this line throws.
        name_provider = intent.getExtras().getString("name_provider");
        map = intent.getExtras().getString("map");
        logo = intent.getExtras().getString("logo");
        id_provider = intent.getExtras().getString("id_provider");
        address_region = intent.getExtras().getString("address_region");
        cat_provider = intent.getExtras().getString("cat_provider");
        phone_provider = intent.getExtras().getString("phone_provider");
        emial_provider = intent.getExtras().getString("email_provider");
        website_provider = intent.getExtras().getString("website_provider");

        tv_location = findViewById(R.id.tv_location);
        tv_location.setText(address_region);


        try {
            // A null value goes to the 0,0 branch below, and a value without a dash also ends at
            // 0,0.
            if (map != null && map != ":") {
                /**Split (-) Between Laloitud and Longotud Map **/
                originalMap = map;
                if (map.contains(LOCATION_SEPARATOR)) {
                    // The split uses Item.MAP_SEPARATOR; parts[0] is taken as the latitude and
                    // parts[1] as the longitude, and any further parts are ignored.
                    String[] parts = originalMap.split(Item.MAP_SEPARATOR);
                    secndeMap = parts[1];
                    primaryMap = parts[0];

                    // A missing or non-numeric part is caught below and counts as 0,0.
                    latitude_ = Double.parseDouble(primaryMap);
                    longitude_ = Double.parseDouble(secndeMap);


                } else {

                    latitude_ = 0.0;
                    longitude_ = 0.0;
                }


            } else if (map == null || map == ":") {

                latitude_ = 0.0;
                longitude_ = 0.0;

            }

        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            latitude_ = 0.0;
            longitude_ = 0.0;
        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment receives the coordinates parsed just above, so this step must follow the
        // parsing; with an unparseable map the fragment is centred on 0,0.
        ft.add(R.id.map1, createMapFragment(latitude_, longitude_, name_provider));

        ft.commit();
        logo_market = findViewById(R.id.logo_market);


        // A null logo loads the launcher icon centre-cropped, and a URL that fails to load falls
        // back to the same icon through error().
        if (logo != null) {

            Glide.with(this).load(logo)
                    .asBitmap()
                    .error(R.mipmap.ic_launcher)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(logo_market));


        } else {

            Glide.with(this)
                    .load(R.mipmap.ic_launcher)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(logo_market));

        }
        tx_name_provider = findViewById(R.id.tx_name_provider);
        tx_name_provider.setText(name_provider);


        tx_category = findViewById(R.id.tx_category);
        tx_category.setText(cat_provider);


        bt_show_map = findViewById(R.id.bt_show_map);
        bt_emial_company = findViewById(R.id.bt_emial_company);
        bt_website_company = findViewById(R.id.bt_website_company);
        bt_share_company = findViewById(R.id.bt_share_company);

        bt_show_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw map extra is passed here, and get_map parses it again before it
                // navigates.
                get_map(map);
            }
        });

        bt_call = findViewById(R.id.bt_call_company);
         bt_call.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Numbers separated by " - " become separate dialog items: "111 - 222" gives two
                 // choices, while "111-222" stays a single item.
                 final CharSequence[] num_phones = splite_numPhone(phone_provider);

                 AlertDialog.Builder builder = new AlertDialog.Builder(actMoreCompany.this);
                 // An empty phone string still produces one empty item, because splite_numPhone
                 // wraps it in a one-element array.
                 if ("".equals(phone_provider)) builder.setTitle("no number phone found.");

                 else {

                     builder.setTitle(R.string.message_select_num_phone);
                 }

                 builder.setItems(num_phones, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int item) {


                         Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                         // ACTION_VIEW on a tel: URI passes the chosen number to the dialler.
                         intentWeb.setData(Uri.parse("tel:" + String.valueOf(num_phones[item])));
                         startActivity(intentWeb);
                         // The call button shows the number last dialled.
                         bt_call.setText(num_phones[item]);

                     }
                 });
                 AlertDialog alert = builder.create();
                 alert.show();
             }
         });

        bt_website_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Any non-null website value opens the same fixed address, and the value
                    // itself never goes into the URI; rows opened from the wish list always end in
                    // a space, so they are never null here.
                    if (website_provider != null) {

                        Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                        intentWeb.setData(Uri.parse("http://www.google.com/sammas.net"));
                        startActivity(intentWeb);


                    } else if (website_provider == null) {
                        Toast.makeText(actMoreCompany.this, getResources().getString(R.string.message_no_website), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bt_emial_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only shows the no-email message and never reads emial_provider.
                Toast.makeText(actMoreCompany.this, R.string.no_emial_found, Toast.LENGTH_SHORT).show();
            }
        });


        bt_share_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // The fields are joined with newlines, so a null field appears as the text
                    // null.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, name_provider + "\n "
                            + address_region + "\n"
                            + cat_provider + "\n"
                            + phone_provider + "\n" + "الدليل التجاري اليمني" + ":http://market.android.com/details?id=com.example.tradeguide");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, ""));

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        bt_wish = findViewById(R.id.bt_whis_company);
        image_wish = findViewById(R.id.image_whis_company);
        bt_wish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Check_Wish_Item();

            }
        });
        // The starting state looks up the full name, while Check_Wish_Item looks up only the part
        // before the first dash.
        if (check_item_in_DataBase(name_provider)) {
            bt_wish.setText(R.string.disfavors);
            image_wish.setImageResource(R.drawable.ic_wish);

        } else {
            bt_wish.setText(R.string.favors);
            image_wish.setImageResource(R.drawable.ic_favors);
        }


    }

    /**
     * A null or empty result shows the no-location message instead of starting navigation.
     */
    public void get_map(String result) {
        if (result != null && !"".equals(result)) {

            // Below KitKat, only the GIS-unavailable message is shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                // This parses the map field again into latitude_ and longitude_; when parsing
                // fails, the URI becomes google.navigation:q=0.0,0.0.
                CheckMap_Prametare(map);
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude_ + ","+longitude_);

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                // Restricted to the Maps package; without that app the GIS message shows instead.
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "غير متاح استخدام GIS لديك ", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(this, "غير متاح استخدام GIS لديك ", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.message_no_map_location), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The coordinates and name go into the fragment's arguments under keys that match the
     * parameter names; putDouble unboxes, so both Doubles must be non-null.
     */
    private Fragment createMapFragment(Double latitude_, Double longitude_, String name_provider) {

        Bundle bundle = new Bundle();

        bundle.putDouble("latitude_", latitude_);
        bundle.putDouble("longitude_", longitude_);
        bundle.putString("name_provider", name_provider);

        fragMap mapFragment = new fragMap();
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    /**
     * Toggles the wish-list entry: "Shop-Branch" is looked up as "Shop" and deleted if found,
     * otherwise the full provider record is inserted.
     */
    public void Check_Wish_Item() {
        originalName = name_provider;


        if (originalName.contains(LOCATION_SEPARATOR)) {
            String[] parts = originalName.split(LOCATION_SEPARATOR);
            secndeName = parts[1];
            primaryName = parts[0];

        } else {
            primaryName = originalName;

        }

        if (check_item_in_DataBase(primaryName)) {

            deleteWishList(primaryName);

        } else if (!check_item_in_DataBase(primaryName)) {
            inserWishItem();

        }


    }


    /**
     * The button text changes only when the delete reports success, but the icon is reset to the
     * not-saved one either way.
     */
    public void deleteWishList(String itemDelete) {

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        if (databaseAccess.deletWishList(itemDelete)) {
            bt_wish.setText(R.string.favors);
        }
        image_wish.setImageResource(R.drawable.ic_favors);
    }


    /**
     * Gets the DatabaseAccess instance, opens it, and returns whether item is already stored; the
     * connection is left open.
     */
    public boolean check_item_in_DataBase(String item) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        return databaseAccess.CheckIsDataAlreadyInDBorNot(item);
    }

    public void inserWishItem() {
        check_item_in_DataBase(primaryName);


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // Stores the full name_provider rather than primaryName, together with the other extras
        // from the intent.
        databaseAccess.insertWishlist(name_provider, map, logo, address_region, cat_provider, phone_provider, emial_provider, website_provider);
        bt_wish.setText(R.string.disfavors);
        image_wish.setImageResource(R.drawable.ic_wish);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the task is sent to the background and actHome is
        // started with CLEAR_TOP and an EXIT extra set to true.
        moveTaskToBack(true);
        Intent intent = new Intent(this, actHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    /**
     * Repeats the parsing from onCreate so that navigation uses the coordinates from map; it
     * overwrites latitude_ and longitude_.
     */
    public void CheckMap_Prametare(String map){
        try {
            if (map != null && map != ":") {
                /**Split (-) Between Laloitud and Longotud Map **/
                originalMap = map;
                if (map.contains(LOCATION_SEPARATOR)) {
                    String[] parts = originalMap.split(Item.MAP_SEPARATOR);
                    secndeMap = parts[1];
                    primaryMap = parts[0];

                    latitude_ = Double.parseDouble(primaryMap);
                    longitude_ = Double.parseDouble(secndeMap);


                } else {

                    latitude_ = 0.0;
                    longitude_ = 0.0;
                }


            } else if (map == null || map == ":") {

                latitude_ = 0.0;
                longitude_ = 0.0;

            }

        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            latitude_ = 0.0;
            longitude_ = 0.0;
        }

    }

    /**
     * Returns null for null input, the pieces split on " - " when that separator is present, and
     * otherwise the whole string as one element.
     */
    public String[] splite_numPhone(String numPhone) {

        if (numPhone == null) {

            return null;
        } else if (numPhone.contains(" - ")) {

            return numPhone.split(" - ");
        }

        return new String[]{numPhone};
    }

}
