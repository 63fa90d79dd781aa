/*
 * Runs a company search screen: onCreate sets up the toolbar, an autocomplete field watched by
 * CustomAutoCompleteTextChangedListener, and a search button. Tapping search with non-empty text
 * starts Company_AsyncTask, which looks up the company through DatabaseAccess on a background
 * thread. A non-null result is passed to get_map, which starts navigation to its coordinates.
 * getItemsFromDb turns database matches into name strings for suggestion lists.
 */
package com.daldeno.saddam.sammas;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.daldeno.saddam.sammas.Models.Item;
import com.daldeno.saddam.sammas.database.DatabaseAccess;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * The adapter starts with this single placeholder entry.
     */
    String item[] = {"Please search..."};
    CustomAutoCompleteView myAutoComplete;
    ArrayAdapter<String> myAdapter;
    Button bt_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showFragmant_list();
        bt_search = findViewById(R.id.bt_search);

        try {
            myAutoComplete = findViewById(R.id.multiAutoComplete_Key_word);
            myAutoComplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener(this));

            //set our adapter:
            myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, item);
            myAutoComplete.setAdapter(myAdapter);

            bt_search.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    // An empty field gets an error hint instead of a lookup. Any other text,
                    // whitespace included, starts the search.
                    if (!Objects.equals(myAutoComplete.getText().toString(), "")) {
                        Company_AsyncTask task = new Company_AsyncTask();
                        task.execute(myAutoComplete.getText().toString());

                    } else if (Objects.equals(myAutoComplete.getText().toString(), "")) {
                        myAutoComplete.setError("ادخل محتوى البحث");
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads matches for searchTerm with an empty second argument and copies each Item's name_ into
     * an array sized to the result count, then closes the database. For example, three matching
     * rows give a three-element array in the order read returned them.
     */
    public String[] getItemsFromDb(String searchTerm) {


        // add items on the array dynamically
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        List<Item> products;
        int x = 0;
        products = databaseAccess.read(searchTerm, "");
        int rowCount = products.size();
        String[] item = new String[rowCount];
        for (Item record : products) {

            item[x] = record.name_;
            x++;
        }
        databaseAccess.close();


        return item;
    }

    public void get_map(Item result) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Builds a navigation Uri from the item's coordinates, for example latitude 15.3 and
            // longitude 44.2 give google.navigation:q=15.3,44.2.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + result.getLatitude_() + "," + result.getLongitude_());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limited to the Google Maps package; without that app the GIS message shows instead.
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                // The same toast covers both cases: no app to handle the intent here, and devices
                // below KitKat in the else branch.
                Toast.makeText(this, "غير متاح استخدام GIS لديك ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "غير متاح استخدام GIS لديك ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Takes the search text, returns the matching Item or null, and delivers the result on the
     * main thread, where onPostExecute ignores null.
     */
    private class Company_AsyncTask extends AsyncTask<String, Void, Item> {

        @Override
        protected Item doInBackground(String... searchTerms) {

            return searchTerms[0] == "" ? null : get_data_to_Map(searchTerms[0]);

        }

        @Override
        protected void onPostExecute(Item result) {
            if (result != null) {
                get_map(result);
            }

        }
    }

    /**
     * Opens the DatabaseAccess instance and returns fu_Get_All_Company_data's result for the term.
     * Company_AsyncTask calls it on its background thread.
     */
    public Item get_data_to_Map(String searchTerm) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        return databaseAccess.fu_Get_All_Company_data(searchTerm);
    }

    private void showFragmant_list() {
        FragmentManager fm = getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
    }
}
