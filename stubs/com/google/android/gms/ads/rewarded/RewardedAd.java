// Stand-in for Google Mobile Ads' rewarded ad: only its type is used (ConsentSettings).
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
