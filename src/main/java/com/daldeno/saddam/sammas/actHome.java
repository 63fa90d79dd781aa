/*
 * Hosts the main tabbed screen. onCreate sets the toolbar logo and title, fills a ViewPager
 * through setupViewPager with search, file and sponsors fragments, links it to a TabLayout and
 * sets the tab icons. attachBaseContext wraps the base context with LocaleHelper so resources
 * follow the chosen language. The options menu opens AbouteUs or a dialog whose two buttons call
 * updateViews with "ar" or "en", which sets the locale and recreates the activity.
 */
package com.daldeno.saddam.sammas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class actHome extends AppCompatActivity {

    private SectionPageAdaptar sectionPageAdaptar;
    private ViewPager viewPagerm;
    private Button bt_ar, bt_en;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_home);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Title with logo

        toolbar.setLogo(R.drawable.ic_toolbar_logo);
        setTitle(getResources().getString(R.string.app_name));

        sectionPageAdaptar = new SectionPageAdaptar(getSupportFragmentManager());
        viewPagerm = findViewById(R.id.viewPageContiner);
        setupViewPager(viewPagerm);

        // NOSENSOR ignores the physical orientation sensor, so turning the device does not rotate
        // the screen or recreate the pager.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);


        TabLayout tabLayout = findViewById(R.id.tabsAll);
        tabLayout.setupWithViewPager(viewPagerm);
        // Tab icons
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_file);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_search);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_sponsors);

    }

    private void setupViewPager(ViewPager viewPager) {
        SectionPageAdaptar adapter = new SectionPageAdaptar(getSupportFragmentManager());
        // The order of these calls fixes each page's position, and so which icon onCreate gives
        // each tab.
        adapter.addFragmant(new fragSearch(), getResources().getString(R.string.frag_serach));
        adapter.addFragmant(new fragMyFile(), getResources().getString(R.string.frag_myfile));
        adapter.addFragmant(new fragSponsors(), getResources().getString(R.string.frag_massege));
        viewPager.setAdapter(adapter);
        viewPager.setBackgroundColor(898790);
    }

    /**
     * Runs before onCreate, so the first layout inflation already uses the context LocaleHelper
     * returns.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private void updateViews(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);

        // recreate rebuilds the activity, which runs attachBaseContext again, so resources load
        // through LocaleHelper's updated context.
        recreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched here go to the superclass so its default handling still applies.
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_abuateSammas:

                Intent intent = new Intent(this, AbouteUs.class);
                startActivity(intent);
                handled = true;
                break;
            case R.id.action_changelanguage:
                show_chooes_services_dialog();
                handled = true;

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    // Language chooser dialog

    public void show_chooes_services_dialog() {

        final Dialog dialog_list_services = new Dialog(this);
        dialog_list_services.setContentView(R.layout.choose_servcies_dialog);

        dialog_list_services.setTitle(getResources().getString(R.string.des_et_chocesLanguage));
        bt_ar = dialog_list_services.findViewById(R.id.bt_ar);
        bt_en = dialog_list_services.findViewById(R.id.bt_en);
        dialog_list_services.show();

        // Each button passes its language code to updateViews, which recreates the activity, then
        // dismisses the dialog.
        bt_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("ar");
                dialog_list_services.dismiss();
            }
        });
        bt_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("en");

                dialog_list_services.dismiss();


            }
        });
        dialog_list_services.show();

    }
}
