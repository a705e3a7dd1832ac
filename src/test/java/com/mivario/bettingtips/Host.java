package com.mivario.bettingtips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.PlayStore;

/** The host's part, shared by the start and the tests: the store on the device, and the main looper running. */
class Host {
    /** Puts the store app on the device with both subscriptions listed. */
    static <T extends PlayStore> T installStore(T store) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store.list(app.getString(R.string.vip_tips), "VIP Tips, a month", "€9.99", "EUR", 9990000)
                .list(app.getString(R.string.vip_tips_week), "VIP Tips, a week", "€2.99", "EUR", 2990000);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
        return store;
    }

    /** Runs the main looper, its clock going on with the real one, until the condition holds or 10 s have passed. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** Starts the screen and runs the looper until its PurchaseController has read the store's listing. */
    static <T extends Activity> ActivityController<T> startBilled(Class<T> type, Intent intent) throws InterruptedException {
        Object before = PurchaseController.subPrices.length > 0 ? PurchaseController.subPrices[0] : null;
        ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
        if (!waitFor(() -> PurchaseController.subPrices.length == 2 && PurchaseController.subPrices[0] != before)) {
            throw new AssertionError("billing not initialised");
        }
        return activity;
    }

    /** The store answering that the user owns the monthly subscription: for the subscribed cases of the tests. */
    static class PaidStore extends PlayStore {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
            if (type.equals("subs")) {
                String id = RuntimeEnvironment.getApplication().getString(R.string.vip_tips);
                bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add(id);
                bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add("{\"productId\":\"" + id + "\",\"purchaseState\":0}");
                bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("");
            }
            return bundle;
        }
    }
}
