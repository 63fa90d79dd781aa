/*
 * Drives the home and main search screens through Robolectric and checks their visible behaviour:
 * the ad slider's auto-advance and click, the slider timer ending with the activity, category
 * taps, name suggestions, search validation, and the intents each search starts. Each test starts
 * from a fresh home activity with two saved providers. Work done off the main thread only reaches
 * the UI once the main looper is idled, so the helpers poll and idle in small steps. Polling
 * returns null on timeout, and tests rely on that to show that nothing was started.
 */
package com.daldeno.saddam.sammas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.daldeno.saddam.sammas.database.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private actHome home;
    private CustomAutoCompleteView field;

    @Before
    public void saveTwoProviders() {
        // Clearing the static singleton makes getInstance build a new database for this test's
        // activity instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
        home = Robolectric.buildActivity(actHome.class).setup().get();
        DatabaseAccess database = DatabaseAccess.getInstance(home);
        // These two rows feed the suggestion tests: "mal" matches only the first name and "Bakery"
        // only the second.
        database.insertWishlist("Al Amal Hospital", "15.352-44.2075", "logo", "Sanaa", "Hospitals", "01234567", "a@b.example", "www.amal.example");
        database.insertWishlist("Golden Bakery", "15.327-44.189", "logo", "Sanaa", "Restaurants", "733555999", "c@d.example", "www.golden.example");
        field = home.findViewById(R.id.multiAutoComplete_Key_word);
    }

    /** Idles the main looper while background work goes on, until the condition holds or the time is up. */
    static void idleUntil(long millis, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before every 50 ms sleep, so a 5000 ms limit gives at most 100
        // rounds; on timeout it returns quietly and the caller's assertion fails.
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 50) {
            Thread.sleep(50);
            // Idling runs whatever the background work has posted to the main thread, which
            // otherwise stays queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits up to 5 s for background tasks to start an activity. */
    static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the polled intent, because a lambda cannot
        // assign a local; it stays null if nothing starts within 5 s.
        Intent[] started = new Intent[1];
        idleUntil(5000, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Sends a raw DOWN then UP at one point 50 ms apart, so the touch handling of a RecyclerView
     * item runs rather than a plain click.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void adSliderShowsFourAdsTurnsByItselfAndOpensTheAd() throws Exception {
        ViewPager slider = home.findViewById(R.id.adv_one_viewPage);
        assertEquals(4, slider.getAdapter().getCount());
        // Waits up to 12 s for the pager to leave page 0 by itself; the next line checks that it
        // moved exactly one page.
        idleUntil(12000, () -> slider.getCurrentItem() != 0);
        assertEquals(1, slider.getCurrentItem());

        slider.getChildAt(0).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_detils_spcial_adv.class.getName(), ad.getComponent().getClassName());
        // Building the ad screen from the captured intent checks that it starts with the extras
        // the slider sent.
        Robolectric.buildActivity(Activity_detils_spcial_adv.class, ad).setup();
    }

    @Test
    public void sliderThreadEndsWithTheSearchView() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<actHome> screen = Robolectric.buildActivity(actHome.class).setup();
        // java.util.Timer names its threads "Timer-N", so the new thread with that prefix is taken
        // to be the slider's.
        Thread slider = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("Timer")).findFirst().get();
        screen.pause().stop().destroy();
        // join returns after at most 2 s, so a timer that is still running fails the assertion
        // below.
        slider.join(2000);
        assertFalse(slider.isAlive());
    }

    @Test
    public void tappingACategorySetsTheSearchHint() {
        RecyclerView categories = home.findViewById(R.id.recycler_view_all_main_service);
        assertEquals(16, categories.getAdapter().getItemCount());
        View third = categories.getChildAt(2);
        // Child bounds are in the RecyclerView's own coordinates, so an offset of 5 px lands
        // inside the third item.
        tap(categories, third.getLeft() + 5, third.getTop() + 5);
        assertEquals("Search in Electricity suppliers", field.getHint().toString());
    }

    @Test
    public void typingSuggestsSavedNamesContainingTheText() {
        field.setText("mal");
        ListAdapter suggestions = field.getAdapter();
        assertEquals(1, suggestions.getCount());
        assertEquals("Al Amal Hospital", suggestions.getItem(0));
    }

    @Test
    public void searchNeedsTextThenOpensResultsWithIt() throws Exception {
        home.findViewById(R.id.bt_search).performClick();
        assertEquals("Enter what to search for", field.getError().toString());
        // Null here shows that the empty search started nothing within the 5 s wait.
        assertNull(waitForStartedActivity(home));

        field.setText("pharmacy");
        home.findViewById(R.id.bt_search).performClick();
        Intent results = waitForStartedActivity(home);
        assertEquals(actResultProvider.class.getName(), results.getComponent().getClassName());
        assertEquals("pharmacy", results.getStringExtra("name_provider"));
    }

    @Test
    public void nameSearchSuggestsAndNavigatesToTheSavedProvider() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_search).performClick();
        assertEquals("ادخل محتوى البحث", main.myAutoComplete.getError().toString());

        main.myAutoComplete.setText("Bakery");
        assertEquals("Golden Bakery", main.myAutoComplete.getAdapter().getItem(0));
        main.findViewById(R.id.bt_search).performClick();
        Intent navigation = waitForStartedActivity(main);
        // The saved "15.327-44.189" reaches the navigation URI with a comma in place of the dash.
        assertEquals("google.navigation:q=15.327,44.189", navigation.getDataString());

        // With activity checking on, startActivity throws when no installed activity resolves the
        // intent, so this third search takes the failure path, and the test expects a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.bt_search).performClick();
        idleUntil(5000, () -> ShadowToast.getLatestToast() != null);
        assertEquals("غير متاح استخدام GIS لديك ", ShadowToast.getTextOfLatestToast());
    }
}
