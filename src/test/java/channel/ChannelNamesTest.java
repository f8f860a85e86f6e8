package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel names the switch request sends. */
@RunWith(RobolectricTestRunner.class)
public class ChannelNamesTest {
    @Test
    public void knownKeysHaveNamesOthersNone() throws PackageManager.NameNotFoundException {
        assertEquals("小米", ChannelNames.channelName("xiaomi"));
        // Matching is exact: another casing is an unknown key.
        assertEquals("", ChannelNames.channelName("XiaoMi"));

        // The manifest's channel flag is one of the known keys.
        Application app = RuntimeEnvironment.getApplication();
        String flag = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("APP_SPLASH_FLAG");
        assertNotEquals("", ChannelNames.channelName(flag));
    }
}
