package com.zenroro.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_prime.xml: the four views of ActivityPrimeNewBinding plus the feature
 * list and the message container that PrimeActivity shows or hides.
 */
public abstract class ActivityPrimeBinding extends ActivityPrimeNewBinding {
    @NonNull
    public final RecyclerView primeFeatureRv;

    @NonNull
    public final LinearLayout primeMsgContainer;

    protected ActivityPrimeBinding(Object bindingComponent, View root, int localFieldCount, TextView buyBt,
            ImageView close, Button noAdBt, TextView watchBt, RecyclerView primeFeatureRv,
            LinearLayout primeMsgContainer) {
        super(root, buyBt, close, noAdBt, watchBt);
        this.primeFeatureRv = primeFeatureRv;
        this.primeMsgContainer = primeMsgContainer;
    }
}
