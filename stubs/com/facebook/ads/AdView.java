// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner that
// takes its size's height across the container's width, shows a plain grey slot and fetches
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeight() * density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd() {
    }

    /** Nothing is held: the stand-in loads nothing. */
    public void destroy() {
    }
}
