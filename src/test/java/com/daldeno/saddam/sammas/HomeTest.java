/*
 * Robolectric tests of the home screen's toolbar and three tabs, the language menu and how its
 * choice persists, the about screen's rows, and LocaleHelper when no language is saved. Activities
 * are built fully through setup() and driven by menu clicks, view clicks and the latest dialog or
 * toast.
 */
package com.daldeno.saddam.sammas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsToolbarAndThreeTabs() {
        actHome home = Robolectric.buildActivity(actHome.class).setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar2);
        assertEquals("Sammas", toolbar.getTitle());
        assertNotNull(toolbar.getLogo());
        TabLayout tabs = home.findViewById(R.id.tabsAll);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Search", "My file", "Sponsors"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
    }

    @Test
    public void languageChoiceChangesStringsAndHoldsOnNextStart() {
        ActivityController<actHome> controller = Robolectric.buildActivity(actHome.class).setup();
        // The language menu opens a dialog whose bt_ar button switches to Arabic; idling runs the
        // work the click posted before the tabs are read.
        shadowOf(controller.get()).clickMenuItem(R.id.action_changelanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_ar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = controller.get().findViewById(R.id.tabsAll);
        assertEquals("بحث", tabs.getTabAt(0).getText());

        // A new activity built afterwards still shows the Arabic tab title, so the choice is saved
        // and not just applied to one activity.
        actHome next = Robolectric.buildActivity(actHome.class).setup().get();
        assertEquals("ملفي", ((TabLayout) next.findViewById(R.id.tabsAll)).getTabAt(1).getText());
        shadowOf(next).clickMenuItem(R.id.action_changelanguage);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_en).performClick();
        // After English is chosen, LocaleHelper.onAttach on the activity's base context resolves
        // the English string, showing that the saved choice was overwritten.
        assertEquals("Search", LocaleHelper.onAttach(next.getBaseContext()).getString(R.string.frag_serach));
    }

    @Test
    public void aboutRowsStartTheirIntentsAndCopyrightToasts() {
        actHome home = Robolectric.buildActivity(actHome.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_abuateSammas);
        Intent about = shadowOf(home).getNextStartedActivity();
        AbouteUs aboutUs = Robolectric.buildActivity(AbouteUs.class, about).setup().get();
        // Each row holds the view id, the expected action, and either the action of the intent
        // wrapped by a chooser or the expected data URI.
        Object[][] rows = {
                {R.id.send_us_, Intent.ACTION_CHOOSER, Intent.ACTION_SEND},
                {R.id.share_us, Intent.ACTION_CHOOSER, Intent.ACTION_SEND},
                {R.id.visit_our_website, Intent.ACTION_VIEW, "http://www.company.example"},
                {R.id.like_us_on_facebook, Intent.ACTION_VIEW, "http://m.facebook.com/examplecompany"},
                {R.id.follow_us_on_twitter, Intent.ACTION_VIEW, "http://m.twitter.com/examplecompany"},
                {R.id.watch_us_on_Youtube, Intent.ACTION_VIEW, "http://linkin.be/examplecompany"},
                {R.id.call, Intent.ACTION_DIAL, "tel:0000000000"},
                {R.id.value_app, Intent.ACTION_VIEW, "http://market.android.com/details?id=com.daldeno.saddam.sammas"},
                {R.id.follow_us_on_instagram, Intent.ACTION_VIEW, "http://instagram.com/examplecompany"}};
        for (Object[] row : rows) {
            aboutUs.findViewById((Integer) row[0]).performClick();
            Intent started = shadowOf(aboutUs).getNextStartedActivity();
            assertEquals(row[1], started.getAction());
            // Comparing row[1] with == works because both sides hold the same
            // Intent.ACTION_CHOOSER constant object.
            assertEquals(row[2], row[1] == Intent.ACTION_CHOOSER
                    ? ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction()
                    : started.getDataString());
        }
        aboutUs.findViewById(R.id.copyright).performClick();
        assertEquals("All rights reserved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoSavedLanguageTheDeviceLanguageStays() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved in this fresh application's preferences, onAttach returns the very
        // same context rather than a configured copy.
        assertSame(context, LocaleHelper.onAttach(context));
    }
}
