/*
 * Screen that sells the VIP Combine subscription in two plans. It shows each plan's price from
 * PurchaseController.subPrices, and each button either opens MainActivity on the VIP Trusted
 * Combine category or starts the purchase flow through the controller. Purchase results come back
 * through onActivityResult to the controller. Whenever the screen resumes, a subscribed user is
 * sent on to MainActivity.
 */
package com.mivario.bettingtips;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VipaActivity extends AppCompatActivity
        implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Created in onCreate and used by onResume, onClick and onActivityResult, which all rely on
     * onCreate having run first.
     */
    private PurchaseController pc;
    public String weekPriceText, monthPriceText;
    private Button vipMonthButton,vipWeekButton;
    public TextView weekPrice,monthPrice;
    private Toolbar toolbar;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipa);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("VIP Combine");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        vipMonthButton = findViewById(R.id.vipuo_12months);
        vipWeekButton = findViewById(R.id.vipuo_12months2);
        // View R.id.fiyat shows subPrices[0], the month price that goes with vipa(0) on
        // vipuo_12months, and R.id.fiyat2 shows subPrices[1], the week price that goes with vipa(1)
        // on vipuo_12months2.
        monthPrice = findViewById(R.id.fiyat);
        weekPrice = findViewById(R.id.fiyat2);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        vipMonthButton.setOnClickListener(this);
        vipWeekButton.setOnClickListener(this);


        pc = new PurchaseController(this);

        weekPriceText = PurchaseController.subPrices[1].priceText;
        monthPriceText = PurchaseController.subPrices[0].priceText;
        weekPrice.setText(weekPriceText);
        monthPrice.setText(monthPriceText);

    }

    /** Lets the purchase controller handle results of purchase flows
     started by this activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Results the controller reports as handled stop here; only the rest reach the superclass.
        if (!pc.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // This runs on every return to the foreground, including after a purchase flow ends, so a
        // new subscriber leaves this screen at once. This activity is not finished, so it stays on
        // the back stack.
        if(pc.isSubscribedVipa()){
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("category","freetips");
            intent.putExtra("catname","FREE Tips");
            startActivity(intent);
        }
        super.onResume();
    }

    ////// UI //////

    @Override
    public void onBackPressed() {
        // MenuActivity is started before the default back handling closes this screen, so back
        // leads to the menu rather than to whatever came before.
        Intent myIntent = new Intent(VipaActivity.this, MenuActivity.class);
        startActivity(myIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Both buttons share this handler and only differ in the plan index sent to vipa.
        switch (v.getId()) {

            case R.id.vipuo_12months:
                // Subscribed users are not charged again; they go straight to the VIP tips.
                if(pc.isSubscribedVipa()){
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("category","viptrusted");
                    intent.putExtra("catname","VIP Trusted Combine");
                    startActivity(intent);
                }
                else {
                    pc.vipa(0);
                }

                break;
            case R.id.vipuo_12months2:
                if(pc.isSubscribedVipa()){
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("category","viptrusted");
                    intent.putExtra("catname","VIP Trusted Combine");
                    startActivity(intent);
                }
                else {
                    // Index 1 is the week plan, whose price is shown in fiyat2.
                    pc.vipa(1);
                }

            default:
                break;


        }
    }






}
