/*
 * Checks the AppUtils helpers on Robolectric's device. Package queries are run against
 * Device.install, and input method activation against Device.inputMethods. The store-opening
 * fallbacks are driven by checkActivities(true), after which starting an intent fails unless the
 * shadow package manager resolves it. resolve registers such an intent for one VIEW uri. MARKET is
 * the store-scheme link for PETAL and URL its web link.
 */
package com.bralerix.plugin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bralerix.plugin.Device;
import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static final String PETAL = "com.ikeyboard.theme.petal";
    private static final String OTHER = "com.example.keyboard";
    private static final String MARKET = "market://details?id=" + PETAL;
    private static final String URL = "https://store.example/details?id=" + PETAL;

    private final Context context = Device.context();
    private final Application app = (Application) context;

    private void resolve(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // An empty ResolveInfo is enough for the shadow to count the intent as resolvable.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
    }

    @Test
    public void packageQueriesAnswerForInstalledAndMissingPackages() {
        Device.install(PETAL, 120, "Petal");
        assertTrue(AppUtils.isPackageInstalled(context, PETAL));
        assertEquals(120, AppUtils.getPackageVersion(context, PETAL));
        assertEquals("Petal", AppUtils.getApplicationName(context, PETAL));
        assertFalse(AppUtils.isPackageInstalled(context, OTHER));
        // A missing package gives version 0 and a null name rather than throwing.
        assertEquals(0, AppUtils.getPackageVersion(context, OTHER));
        assertNull(AppUtils.getApplicationName(context, OTHER));
    }

    @Test
    public void onlyTheDefaultInputMethodIsActivated() {
        Device.inputMethods(PETAL, PETAL, OTHER);
        assertTrue(AppUtils.isImeActivated(context, PETAL));
        // OTHER is listed as an input method but is not the default, and that alone makes it
        // inactive.
        assertFalse(AppUtils.isImeActivated(context, OTHER));
    }

    @Test
    public void gotoGooglePlayOpensTheStoreAppForAPackageOnly() {
        // An empty package name and a null context must both start nothing, which the null check
        // below covers for both calls.
        AppUtils.gotoGooglePlay(context, "");
        AppUtils.gotoGooglePlay(null, PETAL);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppUtils.gotoGooglePlay(context, PETAL);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getDataString());
        // The first try targets the Play Store app by package.
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void gotoGooglePlayFallsBackToAnyAppThenToAToast() {
        // From here on, unresolved intents fail to start, so both the store intent and its
        // fallback fail and a toast with no_market is shown.
        shadowOf(app).checkActivities(true);
        AppUtils.gotoGooglePlay(context, PETAL);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

        // Only the plain VIEW intent is registered; the started intent has no package, which shows
        // the second try is the one that ran.
        resolve(MARKET);
        AppUtils.gotoGooglePlay(context, PETAL);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MARKET, intent.getDataString());
        assertNull(intent.getPackage());
    }

    @Test
    public void startGooglePlayOrByBrowserFallsBackToTheBrowser() {
        AppUtils.startGooglePlayOrByBrowser(context, URL);
        Intent store = shadowOf(app).getNextStartedActivity();
        // Without checks, the first try, an explicit activity in the store app, starts as is.
        assertEquals("com.android.vending.AssetBrowserActivity", store.getComponent().getClassName());
        assertEquals(URL, store.getDataString());

        shadowOf(app).checkActivities(true);
        AppUtils.startGooglePlayOrByBrowser(context, URL);
        // With checks on and URL unresolved, both tries fail and nothing starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        resolve(URL);
        AppUtils.startGooglePlayOrByBrowser(context, URL);
        Intent browser = shadowOf(app).getNextStartedActivity();
        // No component marks the plain VIEW fallback that any browser can take.
        assertNull(browser.getComponent());
        assertEquals(URL, browser.getDataString());
    }
}
