/*
 * Builds a search screen with a timed advert slider, a horizontal strip of sixteen service
 * categories and a keyword box whose suggestions come from the database. Tapping a category stores
 * its localized name in name_category, which then narrows the suggestions that each keystroke
 * fetches through getItemsFromDb. Pressing Enter or the search button starts Company_AsyncTask,
 * which looks up the typed name off the main thread and, on a non-null result, opens
 * actResultProvider. The slider timer is started in onCreateView and cancelled in onDestroyView.
 * onActivityCreated looks up views in the layout that onCreateView inflated, so it depends on that
 * method having run first.
 */
package com.daldeno.saddam.sammas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import com.daldeno.saddam.sammas.Adaptar.Adapter_list_main_service;
import com.daldeno.saddam.sammas.Models.Item;
import com.daldeno.saddam.sammas.Models.Model_Main_List;
import com.daldeno.saddam.sammas.Spcial_adv.adapter_Spcial_adv;
import com.daldeno.saddam.sammas.database.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class fragSearch extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back;
     * both sides must use the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    ImageButton bt_search ;
    Timer timer ;
    private ViewPager adv_one_viewPage;
    /**
     * With these values the first slide change happens half a second after the view is created,
     * and after that one every eight seconds.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 8000;// time in milliseconds between successive task executions.
    /**
     * Slider images and their labels are parallel arrays handed to adapter_Spcial_adv; the wrap at
     * 4 in onCreateView matches their length, so adding an image also means changing that bound.
     */
    int[] imageId = {R.drawable.presidents, R.drawable.strategists, R.drawable.pioneer,R.drawable.golden};
    String[] imagesName = {"1","2","3","4"};//Array is required for image name.
    private RecyclerView  recycler_view_all_main_service;
    private Adapter_list_main_service adapterListMainService;
    private RecyclerView.LayoutManager mlayoutManager_MainListServices;
    private List<Model_Main_List> modelMainLists ;
    private Model_Main_List model_main_list;

    //    Autocomplete search
    String[] item = { "Please search..."};
    /**
     * Suggestion adapter for the keyword box; it is replaced with a new instance on every text
     * change, so no other reference to it stays current.
     */
    ArrayAdapter<String> myAdapter;
    /**
     * Localized name of the last tapped category, used both in the hint and as the second filter
     * passed to the database; it stays null until a category is tapped.
     */
    private String name_category ;
    CustomAutoCompleteView myAutoComplete;


    public fragSearch() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle rather than in fields, so the framework can hand
     * them back when it recreates the fragment through the empty constructor.
     */
    public static fragSearch newInstance(String param1, String param2) {
        fragSearch fragment = new fragSearch();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and in that
        // case both params remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    /**
     * Index of the next slide to show; only the Update runnable reads and advances it, always on
     * the main thread.
     */
    int currentPage = 0;
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_frag_search, container, false);


// region Advertisement image slider
        adv_one_viewPage = view.findViewById(R.id.adv_one_viewPage);
        PagerAdapter adapter = new adapter_Spcial_adv(getContext(),imageId,imagesName);
        adv_one_viewPage.setAdapter(adapter);
        // This Handler is bound to the main thread's looper, so Update can move the ViewPager even
        // though the Timer fires on its own thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Shows currentPage and then increments it, so the pages go 0, 1, 2, 3; after page
                // 3 the value is 4, and the next tick resets it to 0 before showing page 0 again.
                if (currentPage == 4) {
                    currentPage = 0;
                }
                adv_one_viewPage.setCurrentItem(currentPage++, true);
            }
        };
            // A fresh Timer is made on each view creation; its task only posts Update to the
            // handler and never touches the views itself.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
//endregion
      //  region Search

        recycler_view_all_main_service = view.findViewById(R.id.recycler_view_all_main_service);
            if (recycler_view_all_main_service != null) {
                recycler_view_all_main_service.setHasFixedSize(true);
            }

            // One row laid out horizontally makes the categories a sideways scrolling strip.
            mlayoutManager_MainListServices = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recycler_view_all_main_service.setLayoutManager(mlayoutManager_MainListServices);


    //region
            /*
            all_categorys_main_ID []

            1- Hospitals and clinics
            2- Super_market
            3- Electricity Supplier
            4- Restaurants
            5- Hotels
            6- Schools
            7- Amusement Parks
            8- Atm
            9- Banks
            10- Caffes
            11- Exchange
            12- Griocery
            13- Mosques
            14- Pharmacies
            15- Spa
            16- Universities*/

        int[] pics = {R.drawable.ic_hospitals, R.drawable.ic_super_market, R.drawable.ic_electercity,
                R.drawable.ic_restaurants, R.drawable.ic_hotels, R.drawable.ic_schools, R.drawable.ic_amusement_park,
                R.drawable.ic_atm, R.drawable.ic_banks, R.drawable.ic_cafes, R.drawable.ic_exchange, R.drawable.ic_griocery, R.drawable.ic_mosues,
                R.drawable.ic_pharmacies, R.drawable.ic_spa_healthy, R.drawable.ic_university};

        // String resources in the same order as pics; the loop below pairs the two arrays by
        // index, so both must keep the same length and order.
        int[] name_com = {R.string.hospitals, R.string.super_market, R.string.electercity,
                R.string.restaurants, R.string.hotels, R.string.schools, R.string.amusement_park,
                R.string.atm, R.string.banks, R.string.cafes, R.string.exchange, R.string.griocery, R.string.mosues,
                R.string.pharmacies, R.string.spa_healthy, R.string.universities};
            modelMainLists = new ArrayList<>();


            for (int i = 0; i < pics.length; i++) {
                model_main_list = new Model_Main_List("", pics[i], name_com[i]);
                modelMainLists.add(model_main_list);
            }

            adapterListMainService = new Adapter_list_main_service(modelMainLists, getActivity());
        // Read once here and captured by the click listener as the hint prefix.
        String typesearch =  getResources().getString(R.string.type_search);

        recycler_view_all_main_service.setAdapter(adapterListMainService);
            adapterListMainService.notifyDataSetChanged();
            recycler_view_all_main_service.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(),
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                   // The tapped position indexes modelMainLists directly, so that
                                   // model's string resource becomes the category; myAutoComplete
                                   // is assigned in onActivityCreated, which runs after this
                                   // method returns.
                                   name_category = getResources().getString(modelMainLists.get(position).getName_services());
                                      myAutoComplete.setHint(typesearch +  " " + name_category);

                                }
                            })
            );

            return view;
        }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout that onCreateView inflated, so these lookups need that
        // method to have returned it.
        bt_search = getView().findViewById(R.id.bt_search);
        // Any exception while wiring the box and the button is caught and printed, and the
        // listeners after the failing step stay unattached.
        try {
            //    region
            myAutoComplete = getView() .findViewById(R.id.multiAutoComplete_Key_word);
            myAutoComplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener(getContext()));
            myAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, item);
            myAutoComplete.setAdapter(myAdapter);

            myAutoComplete.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Enter, once per press, searches the text like the search button.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Objects.equals needs API 19 (KitKat), so older devices take the isEmpty
                        // branch, which tests the same thing: non-empty text is searched and empty
                        // text gets the enter_data error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            if (!Objects.equals(myAutoComplete.getText().toString(), "")) {
                                Company_AsyncTask task = new Company_AsyncTask();
                                task.execute(myAutoComplete.getText().toString());
                            }
                            if (Objects.equals(myAutoComplete.getText().toString(), "")) {
                                myAutoComplete.setError(getResources().getString(R.string.enter_data));
                            }
                        } else{

                            if(!myAutoComplete.getText().toString().isEmpty()) {
                                Company_AsyncTask task = new Company_AsyncTask();
                                task.execute(myAutoComplete.getText().toString());
                            }
                            if(myAutoComplete.getText().toString().isEmpty()) {
                                myAutoComplete.setError(getResources().getString(R.string.enter_data));
                            }
                     }
                    }

                    // Returning false leaves the key event unconsumed, so the view's own Enter
                    // handling still runs.
                    return false;
                }
            });

            bt_search.setOnClickListener(new View.OnClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)

                public void onClick(View v) {
                    // Same check as the Enter handler: a non-empty box starts a lookup, while an
                    // empty one shows the enter_data error on the box.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (!Objects.equals(myAutoComplete.getText().toString(), "")) {
                            Company_AsyncTask task = new Company_AsyncTask();
                            task.execute(myAutoComplete.getText().toString());
                        }

                        if (Objects.equals(myAutoComplete.getText().toString(), "")) {
                            myAutoComplete.setError(getResources().getString(R.string.enter_data));
                        }
                    } else{
                        if(!myAutoComplete.getText().toString().isEmpty()) {
                            Company_AsyncTask task = new Company_AsyncTask();
                            task.execute(myAutoComplete.getText().toString());
                        }
                        if(myAutoComplete.getText().toString().isEmpty()) {
                            myAutoComplete.setError(getResources().getString(R.string.enter_data));
                        }
                    }

                }
            });

// endregion
        }catch (NullPointerException e){
            e.printStackTrace();

        }catch (Exception e ){
            e.printStackTrace();
        }

    }



    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public class CustomAutoCompleteTextChangedListener implements TextWatcher {

        public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
        Context context;

        public CustomAutoCompleteTextChangedListener(Context context){
            this.context = context;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {

            // Each keystroke queries the database with the full current text and the selected
            // category, and the result replaces the suggestion array.
            item = getItemsFromDb(userInput.toString(),name_category);

            myAdapter.notifyDataSetChanged();
            // ArrayAdapter keeps the array it was built with, so reassigning item alone would not
            // change the dropdown; a new adapter around the new array is set instead.
            myAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, item);
            myAutoComplete.setAdapter(myAdapter);
        }
    }


    /**
     * Copies the name_ of each Item returned by DatabaseAccess.read into a String array of the
     * same length, in list order, then closes the database. For example, two matches give a
     * two-element array of their names, and no matches give an empty array.
     */
    public String[] getItemsFromDb(String searchTerm, String name_category){

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());


        // add items on the array dynamically
        List<Item> products = databaseAccess.read(searchTerm,name_category);
        int rowCount = products.size();

        String[] item = new String[rowCount];
        int x = 0;

        for (Item record : products) {
            item[x] = record.name_ ;
            x++;
        }
        databaseAccess.close();
        return item;

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Opens actResultProvider and passes the search box's current text under the name_provider
     * extra.
     */
    public void get_map( Item result){
            Intent mapIntent = new Intent(getContext(), actResultProvider.class);
            mapIntent.putExtra("name_provider", myAutoComplete.getText().toString());
            startActivity(mapIntent);

    }

    /**
     * Opens the database and returns the record that fu_Get_All_Company_data finds for the term;
     * Company_AsyncTask calls it from its background thread.
     */
    public Item get_data_to_Map (String searchTerm) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();

        return databaseAccess.fu_Get_All_Company_data(searchTerm);

    }

    /**
     * doInBackground runs the company lookup off the main thread and hands its Item to
     * onPostExecute, which runs on the main thread and opens the result screen only when the Item
     * is non-null.
     */
    private class Company_AsyncTask extends AsyncTask<String,Void, Item> {
        @Override
        protected Item doInBackground(String... searchTerms) {

            if (searchTerms[0]=="") {
                return null;
            }
            return get_data_to_Map(searchTerms[0]);
        }
        @Override
        protected void onPostExecute(Item result) {

            if (result != null)
                get_map(result);
        }
    }

    private void showFragmant_list() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView starts a new slider timer for the next view.
        timer.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener reference, so onButtonPressed does nothing once the fragment is
        // detached.
        mListener = null;
    }

}
