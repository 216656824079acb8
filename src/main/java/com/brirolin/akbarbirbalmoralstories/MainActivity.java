/*
 * Hosts the app's single screen: a WebView showing the bundled asset page index.html, with a
 * toolbar, a navigation drawer and two ads around it. onCreate builds these in order. The toolbar
 * comes first because initNavigationDrawer hands it to the drawer toggle. Then come a banner, an
 * interstitial that shows itself once loaded, and the WebView, whose client passes store and video
 * links to other apps. Every startActivity call in the class goes through the overridden
 * startActivity, including calls from the anonymous listeners, so a link with no handling app ends
 * in a toast rather than an exception. Back walks WebView history before closing, and onDestroy
 * releases both ads.
 */
package com.brirolin.akbarbirbalmoralstories;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {
 /**
  * Package-private. onKeyDown reads it to walk page history, so it has to be assigned in onCreate
  * before any key event can arrive.
  */
 WebView browser;
    private Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Assigned in initNavigationDrawer only after the item listener is registered. The listener
     * still sees it set, because it runs on user taps, which come after onCreate has returned.
     */
    private DrawerLayout drawerLayout;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // toolbar has to be assigned before initNavigationDrawer runs, since that method passes
        // this field to the ActionBarDrawerToggle; assigning it later would hand the toggle null.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        // The banner takes its placement id from the banner string resource and a 50dp height. It
        // is added to the container before loadAd, so it already has a place in the layout when
        // the ad content arrives.
        adView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.relativelayout);
        assert adContainer != null;
        adContainer.addView(adView);
        adView.loadAd();
        // Starts the interstitial load. Its listener shows the ad the moment it loads, so it can
        // appear over the page shortly after launch.
        loadInterstitialAd();
		
        browser = findViewById(R.id.webView1);
        assert browser != null;
        WebSettings webSettings = browser.getSettings();
        // Lets the scripts of the bundled HTML pages run; the SuppressLint annotation on onCreate
        // silences the lint warning about this call.
        webSettings.setJavaScriptEnabled(true);
        browser.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The null check guards startsWith; a null url fails all three tests and ends in
                // return false.
                if (url !=null && url.startsWith("market://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The flag lets the target app start in its own task instead of being stacked
                    // on this activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    // This resolves to the overridden startActivity, so a device with no handler
                    // shows a toast, and the method still returns true, leaving the WebView where
                    // it was.
                    startActivity(intent);
                    return true;
                }else if (url !=null && url.startsWith("https://play.google.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else if (url !=null && url.startsWith("https://www.youtube.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else
                {
                    return false;
                }
            }

        });
        // The client set above is already in place, so links tapped on this first page are
        // filtered from the start.
        browser.loadUrl("file:///android_asset/www/index.html");
        // The progress callback only forwards to the default behaviour, so load progress produces
        // nothing visible here.
        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
    }

    /**
     * Store and video links may find no app on the device to open them: say so instead of
     * crashing.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; returning true makes it visible.
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item2, the share entry, is handled here; any other id goes straight to the
        // superclass.
        switch (item.getItemId()){
            case R.id.item2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                // The shared text is the app name, a newline, and then the store page address; the
                // app name is also used as the subject.
                String shareText = getString(R.string.app_name);
                shareText = shareText + "\n https://play.google.com/store/apps/details?id=com.samplepublisher.akbarbirbalmoralstories";
                share.putExtra(Intent.EXTRA_TEXT,shareText);
                // The chooser makes the user pick a target app each time, and the call goes
                // through the overridden startActivity.
                startActivity(Intent.createChooser(share,"Choose One"));
                break;

        }
        // Even after a share, control falls through to the superclass, and its result is what the
        // method returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only key-down events are examined; key-up and other actions go unchanged to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first steps through the WebView's page history, and only when there is
                    // none does finish close the activity. Returning true consumes the key so the
                    // default back handling does not run as well.
                    if (browser.canGoBack()) {
                        browser.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Wires the drawer's item listener and the toolbar toggle. It is called from onCreate after
     * toolbar has been set, because the toggle is built with that field.
     */
    public void initNavigationDrawer() {
        NavigationView navigationView = findViewById(R.id.navigation_view);
        assert navigationView != null;
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Each lettered item maps to one store details URI. A tap opens that URI through
                // startActivity and then closes the drawer. MoreApps opens a store search instead,
                // and an id that matches no case does nothing.
                int id = menuItem.getItemId();
                switch (id){
                    case R.id.A:
                        Intent browserIntentA = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.akbarbirbalmoralstories"));
                        startActivity(browserIntentA);
                        // Closing the drawer after launching means it is shut when the user comes
                        // back from the store.
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.C:
                        Intent browserIntentC = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.aloeverakefayde"));
                        startActivity(browserIntentC);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.D:
                        Intent browserIntentD = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.ayurvedicghareluupay"));
                        startActivity(browserIntentD);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.E:
                        Intent browserIntentE = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.chanakyaneeti"));
                        startActivity(browserIntentE);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.F:
                        Intent browserIntentF = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.chatneysaucerecipes"));
                        startActivity(browserIntentF);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.G:
                        Intent browserIntentG = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.diabetesrecipes"));
                        startActivity(browserIntentG);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.H:
                        Intent browserIntentH = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.electricalformulas"));
                        startActivity(browserIntentH);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.I:
                        Intent browserIntentI = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.electricalsymbols"));
                        startActivity(browserIntentI);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.J:
                        Intent browserIntentJ = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.famousleaderquotes"));
                        startActivity(browserIntentJ);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.K:
                        Intent browserIntentK = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.placesofIndia"));
                        startActivity(browserIntentK);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.L:
                        Intent browserIntentL = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.gktrickstips"));
                        startActivity(browserIntentL);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.M:
                        Intent browserIntentM = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.grahshanti"));
                        startActivity(browserIntentM);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.N:
                        Intent browserIntentN = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.hastrekhajyotish"));
                        startActivity(browserIntentN);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.O:
                        Intent browserIntentO = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.howtotieatie"));
                        startActivity(browserIntentO);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.P:
                        Intent browserIntentP = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.htmltutoriallearncodetagscss"));
                        startActivity(browserIntentP);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.Q:
                        Intent browserIntentQ = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.indianfoodrecipes"));
                        startActivity(browserIntentQ);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.R:
                        Intent browserIntentR = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.interiordecoration"));
                        startActivity(browserIntentR);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.S:
                        Intent browserIntentS = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.luvline"));
                        startActivity(browserIntentS);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.T:
                        Intent browserIntentT = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.kundli"));
                        startActivity(browserIntentT);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.U:
                        Intent browserIntentU = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.redkitab"));
                        startActivity(browserIntentU);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.V:
                        Intent browserIntentV = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.computercourses"));
                        startActivity(browserIntentV);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.W:
                        Intent browserIntentW = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.javascripttutorial"));
                        startActivity(browserIntentW);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.X:
                        Intent browserIntentX = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.phppoint"));
                        startActivity(browserIntentX);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.Y:
                        Intent browserIntentY = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.kismatchamkanekeupay"));
                        startActivity(browserIntentY);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.Z:
                        Intent browserIntentZ = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.makeuptipsandtricks"));
                        startActivity(browserIntentZ);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.AA:
                        Intent browserIntentAA = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.mathematicalformula"));
                        startActivity(browserIntentAA);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.BB:
                        Intent browserIntentBB = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.mathstricksandshortcuts"));
                        startActivity(browserIntentBB);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.CC:
                        Intent browserIntentCC = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.nailart"));
                        startActivity(browserIntentCC);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.DD:
                        Intent browserIntentDD = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.mehndiartdesigns"));
                        startActivity(browserIntentDD);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.EE:
                        Intent browserIntentEE = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.personality"));
                        startActivity(browserIntentEE);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.FF:
                        Intent browserIntentFF = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.andhvishwasandrahasya"));
                        startActivity(browserIntentFF);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.GG:
                        Intent browserIntentGG = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.alltypejokes"));
                        startActivity(browserIntentGG);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.HH:
                        Intent browserIntentHH = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.ramayaninhindi"));
                        startActivity(browserIntentHH);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.II:
                        Intent browserIntentII = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.shrimadbhagwatgeetainhindi"));
                        startActivity(browserIntentII);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.JJ:
                        Intent browserIntentJJ = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.allaboutswamivivekananda"));
                        startActivity(browserIntentJJ);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.KK:
                        Intent browserIntentKK = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.tattoosartdesign"));
                        startActivity(browserIntentKK);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.LL:
                        Intent browserIntentLL = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.usstatescapitalsandallcountrycapitals"));
                        startActivity(browserIntentLL);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.MM:
                        Intent browserIntentMM = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.vastushastratipsinhindi"));
                        startActivity(browserIntentMM);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.NN:
                        Intent browserIntentNN = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.weightlossfood"));
                        startActivity(browserIntentNN);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.OO:
                        Intent browserIntentOO= new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplepublisher.yogasanainhindi"));
                        startActivity(browserIntentOO);
                        drawerLayout.closeDrawers();
                        break;
					// Opens a store search query for the publisher's listings rather than a single
					// details page.
					case R.id.MoreApps:
                        Intent browserIntentMoreApps = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pub:Sample Publisher"));
                        startActivity(browserIntentMoreApps);
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returns true for every item, unmatched ids included, which tells NavigationView
                // the selection was handled.
                return true;
            }
        });
        // The drawer is looked up here, so the item listener above and the toggle below work on
        // the same instance.
        drawerLayout = findViewById(R.id.drawer);
        /** Setup drawer toggle **/
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                MainActivity.this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close){//inner class
            //Called when a drawer has settled in a completely closed state
            @Override
            public void onDrawerClosed(View view){
                // Both overrides only forward to the superclass, so the toggle behaves exactly as
                // the default does on open and close.
                super.onDrawerClosed(view);
            }
            //Called when a drawer has settled in a completely open state
            @Override
            public void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);
            }
        };
        // As a drawer listener, the toggle animates the toolbar's navigation icon while the drawer
        // slides, and it opens or closes the drawer when that icon is tapped.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the icon match the drawer's current open or closed state; without this call the
        // icon is not set up for that state at first display.
        actionBarDrawerToggle.syncState();
    }
    /**
     * Creates a new interstitial from the interstitial string resource, stores it in the field and
     * starts the load. The listener reads the field, so show() acts on whichever ad the field
     * holds when loading finishes.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {

            // A failed load is ignored: nothing is shown and no retry is made.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

        });
        // Loading runs asynchronously; the result arrives later through onAdLoaded or onError.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads hold this activity, the interstitial through its listener too: release them
        // with it.
        adView.destroy();
        interstitialAd.destroy();
        // The superclass call comes last, after both ads have been released.
        super.onDestroy();
    }

}
