/*
 * Checks two binding adapters. bindImageUrl, with the round flag set, loads a server picture into
 * an ImageView placed in a live activity. textLineStyle, called with true and then false, leaves
 * the strike-through flag set.
 */
package com.solraro.yunyou.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.solraro.yunyou.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The binding adapters: a round picture from the server, the strike-through price. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {

    @Test
    public void roundImageLoadsAndStrikeThroughIsOnlyEverAdded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView icon = new ImageView(activity);
        activity.setContentView(icon);
        // The view is set as the activity's content first, so the load targets an attached view;
        // the drawable is then polled for.
        BindingAdapter.bindImageUrl(icon, TestSupport.server().baseUrl() + "files/seed-1.png", true, 0);
        TestSupport.waitUntil(() -> icon.getDrawable() != null);

        TextView price = new TextView(activity);
        BindingAdapter.textLineStyle(price, true);
        // The false call after true must not clear the flag; masking with STRIKE_THRU_TEXT_FLAG
        // isolates that one bit from the other paint flags.
        BindingAdapter.textLineStyle(price, false);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
