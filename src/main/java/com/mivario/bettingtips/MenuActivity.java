/*
 * Main menu screen. It starts the ads SDK and a OneSignal session, preloads an interstitial, and
 * shows a one-time instruction dialog. Taps on five layout rows route to email, store rating, the
 * web privacy page, the free tips list or the VIP list. The VIP row asks the PurchaseController
 * built in onCreate: subscribers go straight to MainActivity with the VIP category, and everyone
 * else goes to VipaActivity. MainActivity receives its category and display name through the
 * "category" and "catname" intent extras.
 */
package com.mivario.bettingtips;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

/**
 * Implements OnClickListener itself so that one switch on the view id handles every menu row.
 */
public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Loaded in onCreate and shown when the free tips row is tapped.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The five rows that onCreate registers with this activity's onClick.
     */
    public LinearLayout mail, policy, vipa, vipb, rateus;
    /**
     * Built in onCreate; onClick reads its subscription state for the VIP row, so it must exist
     * before any tap.
     */
    private PurchaseController pc;
    private Button btn_free;
    private Button btn_vipgiris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_screen);

        MobileAds.initialize(this,getResources().getString(R.string.admob_app_id));

        vipa = findViewById(R.id.vipa);
        vipb = findViewById(R.id.vipb);
        mail = findViewById(R.id.ly_contact);
        policy = findViewById(R.id.ly_policy);
        rateus = findViewById(R.id.ly_oyver);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A second request, built with the test device id from resources, is loaded into the same
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.ads_test_device)).build();
        mInterstitialAd.loadAd(adRequest);

        // Runs before the listeners are attached; does nothing once the stored flag says the
        // dialog was already shown.
        showInfo();
        mail.setOnClickListener(this);
        policy.setOnClickListener(this);
        rateus.setOnClickListener(this);
        vipa.setOnClickListener(this);
        vipb.setOnClickListener(this);

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Constructing the controller starts the billing connection and a load of owned purchases,
        // which later isSubscribedVipa calls read.
        pc = new PurchaseController(this);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {

                // Code to be executed when when the interstitial ad is closed.
            }

            @Override
            public void onAdClicked() {

            }
        });


    }

    /**
     * Opens a chooser for an email to the developer address with an empty subject and a short
     * greeting. If the package lookup throws NameNotFoundException, the trace is printed and no
     * chooser opens.
     */
    private void sendQuestionEmail() {
        final PackageManager pm = getApplicationContext().getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            ApplicationInfo ai;
            ai = getPackageManager().getApplicationInfo("com.mivario.bettingtips", 0);
            final String versionName = pInfo.versionName;
            final String appName = pm.getApplicationLabel(ai).toString();
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.developer_email)});
            i.putExtra(Intent.EXTRA_SUBJECT, "");
            String body = "Hi,";
            i.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(i, "Send Email"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void rateUs() {
        // Opens this app's store page through the market: scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivario.bettingtips"));//bizi puanlayın
        startActivity(intent);
    }

    private void gotoPolicy() {
        Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tips-server.example/follow-privacy-policy.html"));
        startActivity(policy);
    }

    /**
     * Shows the instruction dialog only the first time. The flag is saved right after show, so the
     * dialog will not come back even if the user leaves without pressing the button. Touches
     * outside the dialog do not dismiss it.
     */
    public void showInfo() {
        if (!PreferenceUtil.isInfoDialogShowed(this)) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.instruction_popup);
            dialog.setCanceledOnTouchOutside(false);

            Button yes = dialog.findViewById(R.id.instruction_popup_btn_yes);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            PreferenceUtil.setInfoDialogShowed(this);
        }
    }

    /**
     * Builds an in-app policy dialog sized to its content, closed by tapping outside it or by its
     * button.
     */
    public void showPolicy() {
        final Dialog policyDialog = new Dialog(this);
        policyDialog.setContentView(R.layout.ind_policy);
        policyDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        policyDialog.setCanceledOnTouchOutside(true);
        Button btn_ok_dialog = policyDialog.findViewById(R.id.instruction_popup_btn_yes_2);
        btn_ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policyDialog.dismiss();
            }
        });
        policyDialog.show();
    }

    @Override
    public void onClick(View view) {
        final Intent intent;
        switch (view.getId()) {
            case R.id.ly_contact:

                sendQuestionEmail();
                break;

            case R.id.ly_oyver:

                rateUs();
                break;

            case R.id.ly_policy:
                gotoPolicy();
                break;

            // Free tips: the interstitial's show is called, then MainActivity starts with category
            // "freetips".
            case R.id.vipa:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("category", "freetips");
                intent.putExtra("catname", "FREE Tips");
                mInterstitialAd.show();
                startActivity(intent);
                break;

            case R.id.vipb:
                // Either of the two subscription products counts; see
                // PurchaseController.isSubscribedVipa.
                if (pc.isSubscribedVipa()) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("category", "underover");
                    intent.putExtra("catname", "VIP Tips");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, VipaActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app instead of returning to the splash screen.
        finishAffinity();
    }
}
