/*
 * Wraps the anjlab BillingProcessor for two subscription products, a monthly one and a weekly one,
 * whose ids come from string resources. The constructor creates the processor with the licence key
 * and asks it to load owned purchases. onBillingInitialized then fetches listing details for both
 * ids into the static subPrices array and loads purchases again. Callers check access with
 * isSubscribedVipa and start a purchase with vipa. Activity results go back through
 * handleActivityResult, and release frees the processor.
 */
package com.mivario.bettingtips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;

public class PurchaseController implements BillingProcessor.IBillingHandler {
    String VIPA_MONTH;
    String VIPA_WEEK;
    /**
     * Both product ids, passed together when listing details are fetched.
     */
    ArrayList<String> subIds=new ArrayList<>();
    BillingProcessor bp ;
    /**
     * Static and empty at first, so all instances share it and it holds nothing until billing
     * initializes.
     */
    public static SkuDetails[] subPrices = new SkuDetails[]{};
    public Dialog dialog;
    Activity context;
    String licenceKey;
    SharedPreferences prefs;
    public PurchaseController(Activity context){
        this.context=context;
        VIPA_MONTH =context.getResources().getString(R.string.vip_tips);
        VIPA_WEEK =context.getResources().getString(R.string.vip_tips_week);
        subIds.add(VIPA_MONTH);
        subIds.add(VIPA_WEEK);
        prefs=context.getSharedPreferences("prefs",Context.MODE_PRIVATE);
        licenceKey=context.getResources().getString(R.string.billing_licence_key);
        bp = new BillingProcessor(context, licenceKey, this);
        bp.loadOwnedPurchasesFromGoogle();
    }

    /**
     * Type 0 subscribes to the monthly product and type 1 to the weekly one; any other value is
     * only logged. If either subscription is active, a toast is shown instead of starting a
     * purchase.
     */
    public void vipa(int type){
        switch (type){
            case 0:
                if (!bp.isSubscribed(VIPA_MONTH)&&!bp.isSubscribed(VIPA_WEEK)) {
                    bp.subscribe(context,VIPA_MONTH);
                } else {
                    //HERE-Kullanıcının halihazırda premium aboneliği
                    Toast.makeText(context, "You already subscribed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (!bp.isSubscribed(VIPA_MONTH)&&!bp.isSubscribed(VIPA_WEEK)) {
                   bp.subscribe(context,VIPA_WEEK);
                } else {
                    //HERE-Kullanıcının halihazırda premium aboneliği
                    Toast.makeText(context, "You already subscribed.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Log.d("purchase", "subscribe: wrong type of subs ");
        }
    }

    public boolean isSubscribedVipa(){
        return bp.isSubscribed(VIPA_MONTH) || bp.isSubscribed(VIPA_WEEK);
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
        // toArray takes the current array as its template; on the first run it has length 0, so a
        // new array of the right size is created.
        subPrices= bp.getSubscriptionListingDetails(subIds).toArray(subPrices);
        bp.loadOwnedPurchasesFromGoogle();
    }


    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return bp.handleActivityResult(requestCode, resultCode, data);
    }

    public void release(){
        if (bp != null) bp.release();
    }
}
