/*
 * Shows one layout, content_activity_detils_spcial_adv, and has no logic beyond inflating it in
 * onCreate.
 */
package com.daldeno.saddam.sammas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Activity_detils_spcial_adv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity_detils_spcial_adv);
    }

}
