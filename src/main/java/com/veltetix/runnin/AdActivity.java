/*
 * Shows a rewarded video ad and lets the player restart the game only after the reward is earned.
 * onCreate disables both buttons, registers this activity as the ad listener and starts loading.
 * onRewardedVideoAdLoaded then enables Show, and clicking Show disables it again and plays the ad
 * if it is loaded. onRewarded sets GameView.attemps to 7 and enables Retry, which starts
 * GameActivity. onDestroy releases the ad.
 */
package com.veltetix.runnin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdActivity extends AppCompatActivity implements RewardedVideoAdListener {

    RewardedVideoAd mAd;

    TextView mLog;
    Button retryButton;
    Button showAdButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        retryButton = findViewById(R.id.Retry);
        // Retry stays disabled until onRewarded runs, so this screen can only restart the game
        // after a reward.
        retryButton.setEnabled(false);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity();
            }
        });
        showAdButton=findViewById(R.id.ShowAd);
        // Only onRewardedVideoAdLoaded enables this button, so it cannot be tapped before there is
        // an ad to show.
        showAdButton.setEnabled(false);
        MobileAds.initialize(AdActivity.this, "ADMOB_APP_ID_PLACEHOLDER");
        mAd = MobileAds.getRewardedVideoAdInstance(AdActivity.this);
        // The listener is registered before loadAd, so the load callbacks come back to this
        // activity.
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd("ADMOB_AD_UNIT_ID_PLACEHOLDER", new AdRequest.Builder().build());
        showAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling first blocks repeated taps. No other code here reloads the ad, so Show
                // is enabled at most once per screen.
                showAdButton.setEnabled(false);
                if(mAd.isLoaded()){
                    mAd.show();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the rewarded ad instance tied to this activity before the activity itself is
        // torn down.
        mAd.destroy(this);
        super.onDestroy();
    }

    public void openActivity(){
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        showAdButton.setEnabled(true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // grant extra attempts and allow retrying
        GameView.attemps=7;
        retryButton.setEnabled(true);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

}
