package com.daldeno.saddam.sammas;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Adaptar.AdapterResulteProvider;
import com.daldeno.saddam.sammas.Models.ResulteProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the list of providers matching the search, loaded from the web service
 * in a background loader.
 */
public class actResultProvider extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<ResulteProvider>> {

    /**
     * Constant value for the provider loader ID.
     */
    private static final int PROVIDER_LOADER_ID = 0;

    /**
     * Tag for log messages
     */
    public static final String LOG_TAG = actResultProvider.class.getName();

    /**
     * Adapter for the list of providers
     */
    AdapterResulteProvider adapter ;

    /**
     * URL of the provider search service
     */
    private static final String REQUEST_URL =
            "http://www.listings.example/YPWS/YPWS/TEST.aspx";
    /**
     * Search text from the intent: all digits searches by phone number, anything else by word.
     */
    private String name_provider;
    private ListView providerListView;
    /**
     * TextView that is displayed when the list is empty
     */
    private TextView textWhenNoList;
    /**
     * Read once in onCreate; onLoadFinished trusts this snapshot even if the connection changes
     * afterwards.
     */
    private boolean isConnected;

    EditText tx_search;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_provider);




        // Get a reference to the LoaderManager, in order to interact with loaders.
        LoaderManager loaderManager = getLoaderManager();

        textWhenNoList = findViewById(R.id.empty_view);


        tx_search = findViewById(R.id.edit_search);
        tx_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {



                }
                // Returning false lets the EditText handle Enter itself.
                return false;
            }
        });


        Intent intent = getIntent();
        // Must be non-null before the loader starts, because onCreateLoader calls matches on it.
        name_provider = intent.getExtras().getString("name_provider");

        setTitle(R.string.app_name);

        /**innit  Loader for back ground thread  **/
        loaderManager.initLoader(PROVIDER_LOADER_ID, null, this);


        // Create a new adapter that takes an empty list of providers as input
        adapter = new AdapterResulteProvider(this, new ArrayList<ResulteProvider>());
        // The adapter has to exist before the loader delivers results into it; initLoader is
        // already called above.
        providerListView = findViewById(R.id.list);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        providerListView.setEmptyView(textWhenNoList);

        if (!isConnected) {

        }
        // Set the adapter on the ListView
        // so the list can be populated in the user interface
        providerListView.setAdapter(adapter);

        // Open the details screen of the clicked provider.
        providerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Find the current provider that was clicked on
                ResulteProvider provider = (ResulteProvider) parent.getItemAtPosition(position);
                Intent intent =new Intent(actResultProvider.this,actMoreCompany.class);
                intent.putExtra("name_provider",provider.getArabic_Name());
                // Address and region are joined with " - ", and actMoreCompany shows the result
                // unchanged.
                intent.putExtra("address_region",provider.getAddress()+" - "+ provider.getRegion());
                intent.putExtra("cat_provider",provider.getCat());
                intent.putExtra("phone_provider",provider.getPhone());
                intent.putExtra("map",provider.getMap());
                intent.putExtra("logo", provider.getLogo());
                startActivity(intent);
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
        Intent intent = new Intent(this, actHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    @Override
    public Loader<List<ResulteProvider>> onCreateLoader(int id, Bundle args) {
        // Create a new loader for the given URL
        Uri baseUri = Uri.parse(REQUEST_URL);
        Uri.Builder uriBuilder = baseUri.buildUpon();

        // A numeric query is searched as a phone number, anything else as a word
        if (name_provider.matches("^[0-9]+$")) {

        uriBuilder.appendQueryParameter("format", "geojson");
        uriBuilder.appendQueryParameter("mob", name_provider);
        uriBuilder.appendQueryParameter("word", "");

        } else {
        uriBuilder.appendQueryParameter("format", "geojson");
        // "0" in mob stands for no phone number when searching by word.
        uriBuilder.appendQueryParameter("mob", "0");
        uriBuilder.appendQueryParameter("word",name_provider);

        }



        return new ProviderLoader(this, uriBuilder.toString());
    }

    @Override
    public void onLoadFinished(Loader<List<ResulteProvider>> loader, List<ResulteProvider> data) {

        // Hide loading indicator because the data has been loaded
        View loadingIndicator = findViewById(R.id.loading_indicator);
        // When offline, any data that arrived is left out and the no-internet message is shown.
        if (isConnected) {
            loadingIndicator.setVisibility(View.GONE);

            // Clear the adapter of previous provider data
            adapter.clear();

            // The empty-state text is set before the data goes in; it only shows when the list
            // stays empty.
            textWhenNoList.setText(R.string.no_earthquakes);

            // If there is a valid list of providers, then add them to the adapter's
            // data set. This will trigger the ListView to update.
            if (data != null && !data.isEmpty()) {
                Log.e(LOG_TAG, "..... onLoadFinished full adapter");
                adapter.addAll(data);

            }
        } else {
            loadingIndicator.setVisibility(View.INVISIBLE);
            textWhenNoList.setText(R.string.no_internet);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ResulteProvider>> loader) {
        // Loader reset, so we can clear out our existing data.
        adapter.clear();
        // Logged at error level although this is normal loader lifecycle.
        Log.e(LOG_TAG, "..... onLoaderReset ");
    }
}
