package app.util.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picker's lists, which the plan writer's choice is read from (job 8). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** Opened twice, as a user may: the lists hold the asset's five provinces once, not twice. */
    @Test
    public void cityListsAreBuiltAfreshOnEachOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityPicker.showCityPicker(activity, new TextView(activity));
        CityPicker.showCityPicker(activity, new TextView(activity));
        assertEquals("5 5 5", CityPicker.provinces.size() + " " + CityPicker.cities.size() + " " + CityPicker.areas.size());
    }
}
