package com.daldeno.saddam.sammas;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.util.Log;

import com.daldeno.saddam.sammas.Models.ResulteProvider;

import java.util.List;

/**
 * Loads the provider list for one URL on a background thread.
 */
public class ProviderLoader extends AsyncTaskLoader<List<ResulteProvider>> {
    private static final String LOG_TAG = ProviderLoader.class.getName();
    /**
     * Query URL
     */
    private String mUrl;

    /**
     * Constructs a new {@link ProviderLoader}.
     *
     * @param context of the activity
     * @param url     to load data from
     */
    public ProviderLoader(Context context, String url) {
        super(context);
        mUrl = url;

    }

    /**
     * With no URL set, loadInBackground always returns null.
     */
    public ProviderLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Forces a new load every time loading starts; no earlier result is cached and delivered.
        forceLoad();
        Log.e(LOG_TAG, "...... onStartLoading");
    }

    /**
     * This is on a background thread.
     */
    @Override

    public List<ResulteProvider> loadInBackground() {
        // Returns null rather than an empty list when no URL is set, so callers must handle null.
        if (mUrl == null) {
            return null;
        }
        Log.e(LOG_TAG, "...... loadInBackground");

        return QureySearch.fetchProviderData(mUrl);
    }

}
