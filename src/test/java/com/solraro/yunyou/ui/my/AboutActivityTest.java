/*
 * Drives the about screen under Robolectric: reads the shown contact text, taps the about row, and
 * expects the same text on the clipboard plus a toast confirming the copy.
 */
package com.solraro.yunyou.ui.my;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Job 18: the about screen shows the contact and a tap copies it. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void tapCopiesTheShownContact() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String shown = about.getDataBinding().contactUs.getText().toString();
        assertEquals("contact@mail.example", shown);

        // The copy comes from tapping the aboutMe row, not the contact text view itself.
        about.getDataBinding().aboutMe.performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("联系方式已复制", ShadowToast.getTextOfLatestToast());
    }
}
