/*
 * Checks VipaActivity the way the menu opens it. open installs the given store, waits for the
 * menu's billing, then starts the store screen and waits for its own price read. Buy requests are
 * recorded through an overriding store, and the unpaid and subscribed cases differ only in the
 * installed store.
 */
package com.mivario.bettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class VipaActivityTest {
    /**
     * Collects the product ids of the buy intents in the order they were requested. JUnit creates
     * a fresh list for each test.
     */
    private final List<String> buyIntentsAsked = new ArrayList<>();

    /** Starts the menu, then the store screen as the menu opens it. */
    private ActivityController<VipaActivity> open(PlayStore store) throws Exception {
        Host.installStore(store);
        MenuActivity menu = Host.startBilled(MenuActivity.class, null).get();
        // The intent comes from the menu as context. startBilled waits for a price read newer than
        // the one the menu already made.
        return Host.startBilled(VipaActivity.class, new Intent(menu, VipaActivity.class));
    }

    private Intent tap(VipaActivity vipa, int id) {
        vipa.findViewById(id).performClick();
        return shadowOf(vipa).getNextStartedActivity();
    }

    @Test
    public void showsBothPricesAndEachButtonBuysItsProductUnpaid() throws Exception {
        // Records each product id, then gives the store's normal unpaid answer.
        VipaActivity vipa = open(new PlayStore() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                buyIntentsAsked.add(sku);
                return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
            }
        }).get();
        assertEquals("€9.99", ((TextView) vipa.findViewById(R.id.fiyat)).getText().toString());
        assertEquals("€2.99", ((TextView) vipa.findViewById(R.id.fiyat2)).getText().toString());

        // A failed buy intent starts no screen, so both taps return null.
        assertNull(tap(vipa, R.id.vipuo_12months));
        assertNull(tap(vipa, R.id.vipuo_12months2));
        // One request per button, in tap order.
        assertEquals(List.of("vip_tips", "vip_tips_week"), buyIntentsAsked);
    }

    @Test
    public void subscriberIsSentToTheTipsLists() throws Exception {
        ActivityController<VipaActivity> controller = open(new Host.PaidStore());
        VipaActivity vipa = controller.get();
        // A subscriber is sent to the free list as soon as the screen starts.
        assertEquals("freetips", shadowOf(vipa).getNextStartedActivity().getStringExtra("category"));

        Intent intent = tap(vipa, R.id.vipuo_12months2);
        assertEquals("viptrusted", intent.getStringExtra("category"));
        assertEquals("VIP Trusted Combine", intent.getStringExtra("catname"));

        // Pausing and resuming sends the subscriber to the free tips list once more.
        controller.pause().resume();
        Intent back = shadowOf(vipa).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("freetips", back.getStringExtra("category"));
        assertEquals("FREE Tips", back.getStringExtra("catname"));
    }

    @Test
    public void backOpensTheMenu() throws Exception {
        VipaActivity vipa = open(new PlayStore()).get();
        vipa.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(vipa).getNextStartedActivity().getComponent().getClassName());
        assertTrue(vipa.isFinishing());
    }
}
