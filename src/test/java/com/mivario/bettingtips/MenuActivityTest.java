/*
 * Checks the splash and the menu. Each menu is started through Host.installStore and
 * Host.startBilled, so the store's listing has been read before any tap. tap clicks a view and
 * returns the intent the menu started, or null. The paid and unpaid cases differ only in the store
 * that is installed.
 */
package com.mivario.bettingtips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private MenuActivity startMenu(PlayStore store) throws Exception {
        Host.installStore(store);
        // A null intent is acceptable here, because the menu reads no extras in these tests.
        return Host.startBilled(MenuActivity.class, null).get();
    }

    private Intent tap(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void splashOpensMenuAfterItsAnimation() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // peek leaves the intent queued, so the next line can still take it.
        assertTrue(Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instructionDialogShowsOnFirstStartOnly() throws Exception {
        startMenu(new PlayStore());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.instruction_popup_btn_yes).performClick();
        assertFalse(dialog.isShowing());

        // A second menu in the same test shows no new dialog, because the first-start state
        // survives. The count of shown dialogs therefore stays 1.
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void freeTipsShowsTheInterstitialAndOpensFreeTips() throws Exception {
        MenuActivity menu = startMenu(new PlayStore());
        // The counter is static and never reset, so only its increase over the tap is checked.
        int shows = InterstitialAd.shows;
        Intent intent = tap(menu, R.id.vipa);
        assertEquals(shows + 1, InterstitialAd.shows);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("freetips", intent.getStringExtra("category"));
        assertEquals("FREE Tips", intent.getStringExtra("catname"));
    }

    @Test
    public void vipTipsOpensTheStoreScreenUnlessSubscribed() throws Exception {
        assertEquals(VipaActivity.class.getName(), tap(startMenu(new PlayStore()), R.id.vipb).getComponent().getClassName());

        // The second startMenu registers the paid store for the same bind intent, so this menu
        // sees the subscription.
        Intent intent = tap(startMenu(new Host.PaidStore()), R.id.vipb);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("underover", intent.getStringExtra("category"));
        assertEquals("VIP Tips", intent.getStringExtra("catname"));
    }

    @Test
    public void contactRateAndPolicySendTheirIntents() throws Exception {
        MenuActivity menu = startMenu(new PlayStore());
        Intent chooser = tap(menu, R.id.ly_contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{menu.getString(R.string.developer_email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The rate and policy taps each start a VIEW intent with the URI shown.
        assertEquals("market://details?id=com.mivario.bettingtips", tap(menu, R.id.ly_oyver).getDataString());
        assertEquals("http://tips-server.example/follow-privacy-policy.html", tap(menu, R.id.ly_policy).getDataString());
    }

    @Test
    public void backClosesTheApp() throws Exception {
        MenuActivity menu = startMenu(new PlayStore());
        menu.onBackPressed();
        // Back finishes the menu itself rather than opening another screen.
        assertTrue(menu.isFinishing());
    }
}
