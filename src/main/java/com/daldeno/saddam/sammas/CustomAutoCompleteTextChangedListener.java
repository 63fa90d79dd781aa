/*
 * Rebuilds the search box's suggestions on every text change: onTextChanged fetches matching names
 * from MainActivity, wraps them in a new one-line dropdown ArrayAdapter and sets it on
 * myAutoComplete, storing both the list and the adapter back in MainActivity's fields. The other
 * two callbacks do nothing.
 */
package com.daldeno.saddam.sammas;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Fills MainActivity's suggestions with the saved names that contain the typed text.
 */
public class CustomAutoCompleteTextChangedListener implements TextWatcher {

    Context context;

    public CustomAutoCompleteTextChangedListener(Context context) {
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
        // The context given to the constructor must be a MainActivity; any other context throws
        // ClassCastException on the first keystroke.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.item = mainActivity.getItemsFromDb(userInput.toString());
        mainActivity.myAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_dropdown_item_1line, mainActivity.item);
        mainActivity.myAutoComplete.setAdapter(mainActivity.myAdapter);
    }
}
