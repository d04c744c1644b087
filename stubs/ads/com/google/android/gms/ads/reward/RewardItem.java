// Stand-in for the ad service's RewardItem (not the real SDK): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * This has no type or amount, unlike the real RewardItem.
 */
public class RewardItem {
}
