/*
 * Robolectric tests that run MainActivity on the JVM and check what a user sees and starts:
 * toolbar title, bundled page, banner, link handling, back navigation, sharing and the navigation
 * drawer. Before each test, launch builds a new resumed activity and keeps its shadow and web view
 * in fields that the tests share. Tests act through the real views, menu items, key events and the
 * page's WebViewClient. They then read back what the shadows recorded. Started intents queue in
 * the shadow, so each getNextStartedActivity call takes the oldest one not yet read.
 */
package com.brirolin.akbarbirbalmoralstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * URL of the start page packaged in the app's assets, expected both as the first load and as
     * the page that back returns to.
     */
    private static final String INDEX = "file:///android_asset/www/index.html";

    private MainActivity activity;
    private ShadowActivity shadow;
    private WebView webView;

    @Before
    public void launch() {
        // setup() runs create, start, resume and visible in order, so the layout is inflated and
        // the first page requested before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        webView = activity.findViewById(R.id.webView1);
    }

    @Test
    public void startShowsToolbarBundledPageAndBanner() throws IOException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws IOException if it is absent, so this proves the loaded URL
        // names a file that is really packaged.
        activity.getAssets().open("www/index.html").close();
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        RelativeLayout container = activity.findViewById(R.id.relativelayout);
        // A count of exactly one means the banner is the container's only child, not added beside
        // other views.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void linksBetweenPagesStayAndOutsideLinksOpenAViewer() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/www/story1.html"));
        // Pages inside the app and a null URL must both stay in the web view, and neither may
        // start an activity.
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));
        assertNull(shadow.getNextStartedActivity());
        for (String url : new String[] {"market://details?id=com.samplepublisher.kundli",
                "https://play.google.com/store/apps/details?id=com.samplepublisher.akbarbirbalmoralstories",
                "https://www.youtube.com/watch?v=1"}) {
            // The URL is the assertion message, so a failure names the link that was not handed
            // off.
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            Intent started = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
            // Comparing with equals requires NEW_TASK and no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        }
    }

    @Test
    public void backGoesBackInThePagesThenCloses() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(webView).pushEntryToHistory(INDEX);
        // History now holds two pages with story1 current, so the first back has a page to return
        // to.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/www/story1.html");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(INDEX, webView.getUrl());
        assertFalse(activity.isFinishing());
        // With no earlier page left, back is still consumed but finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersTheAppNameAndStoreLink() {
        String name = activity.getString(R.string.app_name);
        // Clicking through the shadow calls the activity's options-item handler, just as a tap on
        // the share item would.
        shadow.clickMenuItem(R.id.item2);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(name + "\n https://play.google.com/store/apps/details?id=com.samplepublisher.akbarbirbalmoralstories",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toggleOpensTheDrawerAndItemsOpenTheirStorePagesAndCloseIt() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle has no id, so it is found by the content description the toolbar
        // reports for its navigation button.
        toolbar.findViewsWithText(toggle, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        // Flag 0 runs the item's listener as a tap would, opening the store page and closing the
        // drawer.
        navigation.getMenu().performIdentifierAction(R.id.C, 0);
        settle(drawer);
        assertEquals("market://details?id=com.samplepublisher.aloeverakefayde",
                shadow.getNextStartedActivity().getDataString());
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.MoreApps, 0);
        assertEquals("market://search?q=pub:Sample Publisher", shadow.getNextStartedActivity().getDataString());
    }

    /** Robolectric draws no frames: runs the drawer's slide to its end as the next frame would. */
    private static void settle(DrawerLayout drawer) {
        // A one-second idle lets the drawer's posted animation steps that fall due in that time
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
    }
}
