/*
 * Shows the wish list saved in the local database and opens the detail screen for an entry the
 * user taps. onCreate starts Company_AsyncTask, which reads every saved company row off the main
 * thread and passes the list to getAllDataCompany on the main thread. getAllDataCompany finds its
 * views through getView(), so it depends on the fragment's view existing when the task finishes. A
 * NullPointerException there is caught and printed. The register button opens
 * InsertEditeRemoveActivity.
 */
package com.daldeno.saddam.sammas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Adaptar.Adapter_wish_list;
import com.daldeno.saddam.sammas.Add_Customer.InsertEditeRemoveActivity;
import com.daldeno.saddam.sammas.database.DatabaseAccess;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass showing the saved wish list.
 * Use the {@link fragMyFile#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragMyFile extends Fragment {
    private static final int WISH_LIST_LOADER_ID = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are set from the arguments in onCreate when arguments are present.
     */
    private String mParam1;
    private String mParam2;

    Adapter_wish_list adapter_wish_list;
    ListView list_myFile_wish;
    TextView tv_myFile_labe;
    ProgressBar prgBar_myFile_list_wish;
    TextView tv_myFile_lab_validate;
    LayoutInflater inflater;
    Button bt_register;
    TextView tv_myFile_desc;

    private ListView providerListView;
    private boolean isConnected;

    String name_provider, address_region, cat_provider, phone_provider, email_provider, website_provider, latitude_, longitude_;

    /**
     * This is cleared in onDetach, and onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    public fragMyFile() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment fragMyFile.
     */
    public static fragMyFile newInstance(String param1, String param2) {
        // The arguments are put in a Bundle so the platform can recreate the fragment with the
        // same values.
        fragMyFile fragment = new fragMyFile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        /***Load the saved wish list from the local database in the background**/


        try {

            // The task starts in onCreate, before onCreateView, and its result reaches the views
            // only through getView() in getAllDataCompany.
            Company_AsyncTask task = new Company_AsyncTask();
            task.execute();

        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_frag_my_file, container, false);

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onPause() {

        onDestroyView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback for communicating interaction events of this fragment
     * to the containing activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Binds result to the list: a non-null list hides the loading bar and the validate label, and
     * tapping a row copies that row's map values into the extras for actMoreCompany.
     */
    public void getAllDataCompany(final ArrayList<HashMap<String, Object>> result) {
        try {
            list_myFile_wish = getView().findViewById(R.id.list_myFile_wish);
            tv_myFile_lab_validate = getView().findViewById(R.id.tv_myFile_lab_validate);
            prgBar_myFile_list_wish = getView().findViewById(R.id.prgBar_myFile_list_wish);
            if (result != null) {
                tv_myFile_lab_validate.setVisibility(View.GONE);
                prgBar_myFile_list_wish.setVisibility(View.GONE);

            } else if (result == null) {
                tv_myFile_lab_validate.setVisibility(View.VISIBLE);
                prgBar_myFile_list_wish.setVisibility(View.GONE);

            }
            bt_register = getView().findViewById(R.id.bt_myFile_registery);
            bt_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), InsertEditeRemoveActivity.class);
                    startActivity(intent);
                }
            });

            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            // setEmptyView shows the validate label again whenever the adapter is empty, which
            // overrides the GONE set above.
            list_myFile_wish.setEmptyView(tv_myFile_lab_validate);
            if (!isConnected) {

            }

            inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adapter_wish_list = new Adapter_wish_list(getContext(), R.layout.provider_list_view, result);
            list_myFile_wish.setAdapter(adapter_wish_list);
            list_myFile_wish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), actMoreCompany.class);
                    // Every key must be present in the row map, because a missing key returns null
                    // and toString() then throws.
                    intent.putExtra("name_provider", result.get(position).get("name_").toString());
                    intent.putExtra("map", result.get(position).get("map").toString());
                    intent.putExtra("logo", result.get(position).get("logo").toString());
                    intent.putExtra("address_region", result.get(position).get("address_region").toString());
                    intent.putExtra("cat_provider", result.get(position).get("cat_provider").toString());
                    intent.putExtra("phone_provider", result.get(position).get("phone_provider").toString());
                    // Email and website get a trailing space, so actMoreCompany always receives
                    // non-null strings for them; the key email_provider matches the one
                    // actMoreCompany reads.
                    intent.putExtra("email_provider", result.get(position).get("email_provider").toString() + " ");
                    intent.putExtra("website_provider", result.get(position).get("website_provider").toString() + " ");

                    startActivity(intent);


                }
            });


            adapter_wish_list.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    private class Company_AsyncTask extends AsyncTask<String, Void, ArrayList<HashMap<String, Object>>> {

        @Override
        protected ArrayList<HashMap<String, Object>> doInBackground(String... urls) {
            // getContext() is called on the background thread, and the database is opened and
            // closed within this call.
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());
            databaseAccess.open();
            // The rows are copied into a new list, so the result is never null unless the query
            // throws.
            ArrayList<HashMap<String, Object>> result = new ArrayList<>(databaseAccess.fu_Get_All_Company_data());
            databaseAccess.close();

            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
            // This is always true when doInBackground returns normally, so getAllDataCompany gets
            // an empty list rather than null when nothing is saved.
            if (result != null) {
                getAllDataCompany(result);

            }


        }
    }

}
