/*
 * Hosts the about screen: onCreate inflates the layout, then adds a Fragment_aboute to the
 * about_us container. The empty onFragmentInteraction lets the fragment's onAttach check pass.
 */
package com.daldeno.saddam.sammas;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;

public class AbouteUs extends Activity implements Fragment_aboute.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        CreateAboutFragmant();

    }


    /**
     * Runs after setContentView, so the about_us container already exists when the transaction
     * commits.
     */
    public void CreateAboutFragmant() {
        FragmentManager fm = getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();

        // Fragment_aboute needs its host to implement OnFragmentInteractionListener.
        ft.add(R.id.about_us, new Fragment_aboute());
        ft.commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
