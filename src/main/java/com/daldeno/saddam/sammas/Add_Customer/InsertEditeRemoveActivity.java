/*
 * Edits one locally stored listing through an eight-field form. Both buttons first run readForm,
 * which stops the action when the name is empty. Save then deletes any listing with that name and
 * inserts the form's values, while remove only deletes by the name, so the name field alone
 * decides which row either button touches. Each completed action is confirmed with a short toast.
 */
package com.daldeno.saddam.sammas.Add_Customer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daldeno.saddam.sammas.R;
import com.daldeno.saddam.sammas.database.DatabaseAccess;

/**
 * Form for the user's own listing: save inserts it, or replaces the saved one of the same name,
 * and remove deletes it from the Company table that my file lists.
 */
public class InsertEditeRemoveActivity extends AppCompatActivity {
    EditText et_name, et_gps, et_logo, et_address, et_interests, et_phone, et_email, et_website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_edite_remove);
        et_name = findViewById(R.id.et_name_provider);
        et_gps = findViewById(R.id.et_gps_provider);
        et_logo = findViewById(R.id.et_logo_provider);
        et_address = findViewById(R.id.et_address_provider);
        et_interests = findViewById(R.id.et_interests_provider);
        et_phone = findViewById(R.id.et_phone_provider);
        et_email = findViewById(R.id.et_email_provider);
        et_website = findViewById(R.id.et_website_provider);

        findViewById(R.id.bt_save_provider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listProtect listing = readForm();
                if (listing != null) {
                    DatabaseAccess databaseAccess = DatabaseAccess.getInstance(InsertEditeRemoveActivity.this);
                    // Deleting by name before inserting is what turns a repeat save into a
                    // replacement: the register test saves twice under one name, the second time
                    // with a phone, and finds a single row holding the new phone.
                    databaseAccess.deletWishList(listing.name_provider);
                    databaseAccess.insertWishlist(listing.name_provider, listing.gps_provider, listing.logo_provider,
                            listing.address_provider, listing.interests_provider, listing.phone_provider,
                            listing.emial_provider, listing.website_provider);
                    Toast.makeText(InsertEditeRemoveActivity.this, R.string.message_saved, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.bt_remove_provider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listProtect listing = readForm();
                if (listing != null) {
                    // Remove also goes through readForm, so with an empty name it sets the error
                    // and deletes nothing.
                    DatabaseAccess.getInstance(InsertEditeRemoveActivity.this).deletWishList(listing.name_provider);
                    Toast.makeText(InsertEditeRemoveActivity.this, R.string.message_removed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * An empty name sets the enter_data error on its field and gives null.
     */
    private listProtect readForm() {
        // Only a zero-length name is refused; a name made of spaces passes and is used as the name
        // to delete and insert by.
        String name = et_name.getText().toString();
        if (name.isEmpty()) {
            et_name.setError(getResources().getString(R.string.enter_data));
            return null;
        }
        // The four empty strings fill constructor slots the form has no fields for; save passes on
        // only the eight form values.
        return new listProtect(et_logo.getText().toString(), name, et_email.getText().toString(),
                et_phone.getText().toString(), et_website.getText().toString(), "", "", "", "",
                et_address.getText().toString(), et_interests.getText().toString(), et_gps.getText().toString());
    }
}
