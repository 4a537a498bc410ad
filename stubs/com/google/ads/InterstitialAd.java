// Stand-in for the ad SDK, which no served package holds: just what MainActivity uses, no ad service.
// Every request is answered as received, on the main thread; show presents nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(InterstitialAd.this);
            }
        });
    }

    public void show() {
    }
}
