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
    private PurchaseController pc;
    public String currencyText, currencyText2;
    private Button vip1_1year,vip1_1year2;
    public TextView fiyat,fiyat2;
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

        vip1_1year = findViewById(R.id.vipuo_12months);
        vip1_1year2 = findViewById(R.id.vipuo_12months2);
        // The swapped names pair up correctly: view R.id.fiyat shows subPrices[0], which goes with
        // vipa(0) on vipuo_12months, and R.id.fiyat2 shows subPrices[1], which goes with vipa(1)
        // on vipuo_12months2.
        fiyat2 = findViewById(R.id.fiyat);
        fiyat = findViewById(R.id.fiyat2);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        vip1_1year.setOnClickListener(this);
        vip1_1year2.setOnClickListener(this);


        // This must be set here because onResume calls pc on every resume, and onCreate always
        // runs first.
        pc = new PurchaseController(this);

        currencyText = PurchaseController.subPrices[1].priceText;
        currencyText2 = PurchaseController.subPrices[0].priceText;
        fiyat.setText(currencyText);
        fiyat2.setText(currencyText2);

    }

    /** Lets the purchase controller handle results of purchase flows
     started by this activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Results the controller does not claim go to the default handling.
        if (!pc.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // A subscriber is sent on to the free tips list every time this screen comes to the front.
        if(pc.isSubscribedVipa()){
            Intent intent2 = new Intent(this,MainActivity.class);
            intent2.putExtra("category","freetips");
            intent2.putExtra("catname","FREE Tips");
            startActivity(intent2);
        }
        super.onResume();
    }

    ////// UI //////

    @Override
    public void onBackPressed() {
        // The menu opens before the default back handling closes this screen.
        Intent myIntent = new Intent(VipaActivity.this, MenuActivity.class);
        startActivity(myIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Subscribers go straight to the VIP list, and everyone else starts purchase index 0.
            case R.id.vipuo_12months:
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
            // This case has no break and falls through to default, which only breaks.
            case R.id.vipuo_12months2:
                if(pc.isSubscribedVipa()){
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("category","viptrusted");
                    intent.putExtra("catname","VIP Trusted Combine");
                    startActivity(intent);
                }
                else {
                    pc.vipa(1);
                }

            default:
                break;


        }
    }






}
