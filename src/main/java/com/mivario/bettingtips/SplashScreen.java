/*
 * Launch screen: plays the wave animation on the logo and opens MenuActivity when it ends. The ads
 * SDK and OneSignal are initialized after the animation starts, so they run while it plays.
 */
package com.mivario.bettingtips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class SplashScreen extends AppCompatActivity {
    Animation from_wave;
    ImageView logoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        logoView=findViewById(R.id.launcer);
        from_wave = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wawe);
        from_wave.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The splash is not finished here, so it stays on the back stack under the menu;
                // MenuActivity's back handling calls finishAffinity to close both.
                Intent menu = new Intent(SplashScreen.this, MenuActivity.class);
                startActivity(menu);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        logoView.startAnimation(from_wave);

        MobileAds.initialize(this,getResources().getString(R.string.admob_app_id));

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
