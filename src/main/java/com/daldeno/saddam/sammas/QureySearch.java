/*
 * Fetches provider listings over HTTP and maps them to ResulteProvider objects. fetchProviderData
 * hands the URL to makeHttpRequest, which returns the whole response body as one string. It then
 * parses that string as a JSON array and builds one ResulteProvider per element from seven string
 * keys, logging I/O and JSON errors rather than throwing them.
 */
package com.daldeno.saddam.sammas;

import android.util.Log;

import com.daldeno.saddam.sammas.Models.ResulteProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the listings web service and turns its answer, a JSON array of providers keyed by
 * ResulteProvider's field names, into ResulteProviders.
 */
public final class QureySearch {
    private static final String LOG_TAG = QureySearch.class.getSimpleName();

    private QureySearch() {
    }

    /**
     * An unreachable service or an unreadable answer gives an empty list.
     */
    public static List<ResulteProvider> fetchProviderData(String requestUrl) {
        List<ResulteProvider> providers = new ArrayList<>();
        try {
            // An empty body or a top-level JSON object throws JSONException; since the list is
            // created outside the try, an error partway through keeps the providers already added.
            JSONArray answer = new JSONArray(makeHttpRequest(new URL(requestUrl)));
            for (int i = 0; i < answer.length(); i++) {
                JSONObject provider = answer.getJSONObject(i);
                // optString returns "" for a missing key, so an element lacking a field still
                // yields a provider.
                providers.add(new ResulteProvider(provider.optString("Arabic_Name"), provider.optString("Address"),
                        provider.optString("Cat"), provider.optString("Region"), provider.optString("Phone"),
                        provider.optString("map"), provider.optString("logo")));
            }
        } catch (IOException | JSONException e) {
            Log.e(LOG_TAG, "Problem reading the providers", e);
        }
        return providers;
    }

    private static String makeHttpRequest(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Gives up after 15 s connecting or 10 s without data; either raises an IOException, which
        // fetchProviderData logs.
        urlConnection.setConnectTimeout(15000);
        urlConnection.setReadTimeout(10000);
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
            // readLine strips line breaks, which JSON only uses as whitespace between tokens, so
            // joining the lines directly keeps the array parseable.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                output.append(line);
            }
        } finally {
            // Disconnects even when getInputStream throws, as it does for HTTP error statuses.
            urlConnection.disconnect();
        }
        return output.toString();
    }
}
