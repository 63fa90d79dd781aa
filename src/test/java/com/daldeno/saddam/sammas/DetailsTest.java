/*
 * Robolectric tests that drive the provider details screen, the favourites list on the home
 * screen's My file tab, the listing register form and the Sponsors tab through their views. They
 * assert on texts, started intents, dialogs, toasts and database rows. Each test starts from an
 * empty DatabaseAccess cache, and helpers build a details screen from intent extras or wait for My
 * file's list to load.
 */
package com.daldeno.saddam.sammas;

import static com.daldeno.saddam.sammas.SearchTest.idleUntil;
import static com.daldeno.saddam.sammas.SearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Add_Customer.InsertEditeRemoveActivity;
import com.daldeno.saddam.sammas.database.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void freshDatabase() {
        // Robolectric gives each test a new application; clearing the cached singleton makes
        // DatabaseAccess.getInstance open against this test's context rather than the previous
        // test's.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
    }

    /**
     * setup() runs the activity through create, start and resume; the idle after it runs whatever
     * the screen posted to the main looper, so the map and labels are bound before any assertion.
     */
    private static actMoreCompany details(String map, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), actMoreCompany.class)
                .putExtra("name_provider", "Golden Bakery").putExtra("map", map).putExtra("logo", "logo")
                .putExtra("address_region", "Hadda Street - Sanaa").putExtra("cat_provider", "Restaurants")
                .putExtra("phone_provider", phone);
        actMoreCompany company = Robolectric.buildActivity(actMoreCompany.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return company;
    }

    /** fragMyFile loads the saved providers in the background, then binds its list and register button. */
    private static actHome homeWithMyFileLoaded() throws InterruptedException {
        actHome home = Robolectric.buildActivity(actHome.class).setup().get();
        ListView saved = home.findViewById(R.id.list_myFile_wish);
        // Loading is asynchronous, so this idles the main looper until the list has an adapter,
        // with a 5000 ms limit.
        idleUntil(5000, () -> saved.getAdapter() != null);
        return home;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void detailsShowTheProviderWithMapCallShareAndWebsite() {
        // The map "15.327-44.189" yields latitude 15.327 and longitude 44.189, and the phone text
        // holds two numbers on either side of " - ".
        actMoreCompany company = details("15.327-44.189", "01234567 - 733555999");
        assertEquals("Golden Bakery", text(company.findViewById(R.id.tx_name_provider)));
        assertEquals("Restaurants", text(company.findViewById(R.id.tx_category)));
        assertEquals("Hadda Street - Sanaa", text(company.findViewById(R.id.tv_location)));
        // The map1 container's first child is the MapView; its centre and its marker's title come
        // from the extras.
        MapView map = (MapView) ((ViewGroup) company.findViewById(R.id.map1)).getChildAt(0);
        assertEquals(15.327, map.getMapCenter().getLatitude(), 1e-3);
        assertEquals(44.189, map.getMapCenter().getLongitude(), 1e-3);
        assertEquals("Golden Bakery", ((Marker) map.getOverlays().get(0)).getTitle());

        company.findViewById(R.id.bt_show_map).performClick();
        assertEquals("google.navigation:q=15.327,44.189", shadowOf(company).getNextStartedActivity().getDataString());

        company.findViewById(R.id.bt_call_company).performClick();
        AlertDialog numbers = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(2, numbers.getListView().getAdapter().getCount());
        shadowOf(numbers).clickOnItem(1);
        assertEquals("tel:733555999", shadowOf(company).getNextStartedActivity().getDataString());

        company.findViewById(R.id.bt_share_company).performClick();
        // Share goes through a chooser, so the shared text sits in the wrapped intent's
        // EXTRA_TEXT; startsWith allows more text after the phone line.
        Intent share = shadowOf(company).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Golden Bakery\n Hadda Street - Sanaa\nRestaurants\n01234567 - 733555999"));

        company.findViewById(R.id.bt_website_company).performClick();
        // No website or email extra was given, so both buttons answer with a toast instead of
        // starting anything.
        assertEquals("No website", ShadowToast.getTextOfLatestToast());
        company.findViewById(R.id.bt_emial_company).performClick();
        assertEquals("No email found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the started intent's data URI, or the latest toast when nothing was started.
     */
    private static String navigation(actMoreCompany company) {
        company.findViewById(R.id.bt_show_map).performClick();
        Intent started = shadowOf(company).getNextStartedActivity();
        return started == null ? ShadowToast.getTextOfLatestToast() : started.getDataString();
    }

    @Test
    public void unusualMapsNavigateSafelyAndOneNumberIsOffered() {
        actMoreCompany company = details("unknown", "01234567");
        // A map with no "-" navigates to 0.0,0.0, and a single phone number gives a one-row
        // dialog.
        assertEquals("google.navigation:q=0.0,0.0", navigation(company));
        company.findViewById(R.id.bt_call_company).performClick();
        assertEquals(1, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getAdapter().getCount());

        // The leading minus stays with the latitude, "15.327-" without a longitude falls back to
        // 0.0,0.0, and a missing map starts nothing and toasts instead.
        assertEquals("google.navigation:q=-15.327,44.189", navigation(details("-15.327-44.189", "1")));
        assertEquals("google.navigation:q=0.0,0.0", navigation(details("15.327-", "1")));
        assertEquals("No map location", navigation(details(null, "1")));
        // With checkActivities(true), Robolectric makes startActivity throw for intents no
        // activity resolves, so navigation starts nothing and the screen's Arabic error toast is
        // what the helper returns.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("غير متاح استخدام GIS لديك ", navigation(company));
    }

    @Test
    public void wishButtonSavesAndUnsavesAndMyFileListsTheSaved() throws Exception {
        actMoreCompany company = details("15.327-44.189", "733555999");
        TextView wish = company.findViewById(R.id.bt_whis_company);
        ImageView icon = company.findViewById(R.id.image_whis_company);
        // The label and icon flip with each tap, and a second details screen for the same name
        // already offers removal, so the saved state comes from the database rather than from the
        // first activity.
        assertEquals("Add to favourites", text(wish));
        wish.performClick();
        assertEquals("Remove from favourites", text(wish));
        assertEquals(R.drawable.ic_wish, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Remove from favourites", text(details("15.327-44.189", "733555999").findViewById(R.id.bt_whis_company)));

        actHome home = homeWithMyFileLoaded();
        ListView saved = home.findViewById(R.id.list_myFile_wish);
        assertEquals(1, saved.getAdapter().getCount());
        saved.performItemClick(saved.getAdapter().getView(0, null, saved), 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("Golden Bakery", opened.getStringExtra("name_provider"));
        assertEquals("15.327-44.189", opened.getStringExtra("map"));

        // Tapping again on the first details screen removes the row, which is checked directly in
        // the database.
        wish.performClick();
        assertEquals("Add to favourites", text(wish));
        assertEquals(R.drawable.ic_favors, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(DatabaseAccess.getInstance(company).CheckIsDataAlreadyInDBorNot("Golden Bakery"));
    }

    /**
     * NATIVE graphics mode makes Robolectric decode and draw real pixels, so two logos can be told
     * apart by a pixel value.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myFileRowsBindWithoutRefreshAndRecycledRowsLoadTheirOwnLogo() throws Exception {
        DatabaseAccess database = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        String golden = new File("src/main/res/drawable/golden.png").getAbsolutePath();
        String pioneer = new File("src/main/res/drawable/pioneer.png").getAbsolutePath();
        // The logos are stored as absolute paths of two PNG files in the source tree, resolved
        // from the working directory.
        database.insertWishlist("Golden Bakery", "15.327-44.189", golden, "Sanaa", "Restaurants", "1", "", "");
        database.insertWishlist("Pioneer School", "15.3-44.1", pioneer, "Sanaa", "Schools", "2", "", "");
        ListView saved = homeWithMyFileLoaded().findViewById(R.id.list_myFile_wish);
        // A one-element array lets the anonymous observer count changes, since a captured local
        // must be effectively final.
        int[] refreshes = {0};
        saved.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        View row = saved.getAdapter().getView(0, null, saved);
        // The row made for position 0 is recycled for position 1, so position 1's logo, not
        // position 0's, must end up in it.
        ImageView logo = saved.getAdapter().getView(1, row, saved).findViewById(R.id.image_provider);
        assertEquals(0, refreshes[0]);
        int expected = centre(BitmapFactory.decodeFile(pioneer));
        // The logo arrives asynchronously; the wait ends once its centre pixel equals that of the
        // decoded second file.
        idleUntil(5000, () -> centre(((BitmapDrawable) logo.getDrawable()).getBitmap()) == expected);
        assertEquals(expected, centre(((BitmapDrawable) logo.getDrawable()).getBitmap()));
        // A logo already in memory arrives at once, and the launcher icon must not cover it.
        saved.getAdapter().getView(0, row, saved);
        saved.getAdapter().getView(1, row, saved);
        // A brand-new row for position 1 and the recycled one must both show the second logo after
        // the looper idles.
        ImageView fresh = saved.getAdapter().getView(1, null, saved).findViewById(R.id.image_provider);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, centre(((BitmapDrawable) logo.getDrawable()).getBitmap()));
        assertEquals(expected, centre(((BitmapDrawable) fresh.getDrawable()).getBitmap()));
    }

    private static int centre(Bitmap bitmap) {
        // The centre pixel serves as a fingerprint of the image; integer division picks it, so a
        // 48-pixel-wide bitmap is sampled at x 24.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void registerFormInsertsEditsAndRemovesTheListing() throws Exception {
        actHome home = homeWithMyFileLoaded();
        home.findViewById(R.id.bt_myFile_registery).performClick();
        Intent register = shadowOf(home).getNextStartedActivity();
        // The form is built from the intent that the register button started.
        InsertEditeRemoveActivity form = Robolectric.buildActivity(InsertEditeRemoveActivity.class, register).setup().get();
        EditText name = form.findViewById(R.id.et_name_provider);
        form.findViewById(R.id.bt_save_provider).performClick();
        // Saving with an empty name sets the error text and adds no row, which the single row
        // counted below confirms.
        assertEquals("Enter what to search for", name.getError().toString());

        DatabaseAccess database = DatabaseAccess.getInstance(form);
        name.setText("My Shop");
        ((EditText) form.findViewById(R.id.et_gps_provider)).setText("15.1-44.2");
        // Two saves under the same name, the second adding a phone, leave one row with the latest
        // phone, and the gps field is stored as map.
        form.findViewById(R.id.bt_save_provider).performClick();
        ((EditText) form.findViewById(R.id.et_phone_provider)).setText("700000000");
        form.findViewById(R.id.bt_save_provider).performClick();
        assertEquals(1, database.fu_Get_All_Company_data().size());
        assertEquals("700000000", database.fu_Get_All_Company_data().get(0).get("phone_provider"));
        assertEquals("15.1-44.2", database.fu_Get_All_Company_data().get(0).get("map"));

        form.findViewById(R.id.bt_remove_provider).performClick();
        assertEquals(0, database.fu_Get_All_Company_data().size());
    }

    @Test
    public void sponsorsListFourImagesAndATapHidesTheProgressBar() throws Exception {
        actHome home = Robolectric.buildActivity(actHome.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPageContiner)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sponsors = home.findViewById(R.id.recycl_article);
        assertEquals(4, sponsors.getAdapter().getItemCount());
        View first = sponsors.getChildAt(0);
        ImageView image = first.findViewById(R.id.img_url_article);
        // Images load asynchronously, hence the wait for a drawable.
        idleUntil(5000, () -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // Taps 5 px inside the first row's top-left corner so that the touch lands on that row.
        tap(sponsors, first.getLeft() + 5, first.getTop() + 5);
        assertEquals(View.GONE, home.findViewById(R.id.progressBar_artical).getVisibility());
    }
}
