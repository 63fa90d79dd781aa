package com.daldeno.saddam.sammas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Shows every suggestion its adapter holds: the database has already matched the typed text
 * anywhere in the name, so the adapter's own prefix filter is given an empty text.
 */
public class CustomAutoCompleteView extends AutoCompleteTextView {

    public CustomAutoCompleteView(Context context) {
        super(context);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // An ArrayAdapter filter given an empty prefix keeps every item. Without this, a name
        // matched mid-word (e.g. "ker" in "Bakery") would be dropped.
        super.performFiltering("", keyCode);
    }
}
