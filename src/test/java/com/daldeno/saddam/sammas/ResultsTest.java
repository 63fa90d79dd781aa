/*
 * Robolectric tests of the provider results screen over HTTP. Each test starts the screen with the
 * search text in the name_provider extra, waits for loading to finish, then checks the list rows,
 * the details intent or the empty view's message.
 */
package com.daldeno.saddam.sammas;

import static com.daldeno.saddam.sammas.SearchTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs against the listings stand-in (stubs/ListingsServer.java), which Maven starts as the app's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private static actResultProvider search(String text) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), actResultProvider.class).putExtra("name_provider", text);
        actResultProvider results = Robolectric.buildActivity(actResultProvider.class, intent).setup().get();
        // Loading counts as finished once the indicator is anything but VISIBLE, with a 10000 ms
        // limit.
        idleUntil(10000, () -> results.findViewById(R.id.loading_indicator).getVisibility() != View.VISIBLE);
        return results;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void wordSearchListsProvidersAndOpensTheirDetails() throws Exception {
        actResultProvider results = search("Hotel");
        ListView list = results.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Aden Star Hotel", text(row, R.id.tx_provider_name_ar_en));
        // The row shows the region in brackets before the address, while the details extra
        // address_region puts the address first and the region after " - ".
        assertEquals("[Aden] Khormaksar", text(row, R.id.tx_address_Region));
        assertEquals("Hotels", text(row, R.id.tx_category_provider));

        list.performItemClick(row, 0, 0);
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(actMoreCompany.class.getName(), details.getComponent().getClassName());
        assertEquals("Khormaksar - Aden", details.getStringExtra("address_region"));
        // The map string reaches the details screen unchanged.
        assertEquals("12.8250-45.0330", details.getStringExtra("map"));
    }

    @Test
    public void digitsSearchByPhoneNumber() throws Exception {
        ListView list = search("777").findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Al Amal Hospital", text(list.getAdapter().getView(0, null, list), R.id.tx_provider_name_ar_en));
    }

    @Test
    public void noProviderFoundShowsNoResults() throws Exception {
        actResultProvider results = search("Nothing like this");
        assertEquals(0, ((ListView) results.findViewById(R.id.list)).getAdapter().getCount());
        // With no matches the list is empty and the empty view carries the no-results message.
        assertEquals("No providers found", ((TextView) results.findViewById(R.id.empty_view)).getText().toString());
    }

    @Test
    public void offlineShowsNoInternet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the activity is built makes it see no connection; the
        // loading wait still ends, and the empty view shows the offline message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        actResultProvider results = search("Hotel");
        assertEquals("No internet connection", ((TextView) results.findViewById(R.id.empty_view)).getText().toString());
    }
}
