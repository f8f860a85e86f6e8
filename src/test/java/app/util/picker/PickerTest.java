package app.util.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pickers' rules: the picked date's two parts, and the province asset's three lists. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Test
    public void formatDateGivesTheTimeOrTheDatePart() {
        Date afternoon = new GregorianCalendar(2024, 2, 5, 14, 30).getTime();
        Date midnight = new GregorianCalendar(1999, 11, 31, 0, 5).getTime();
        assertEquals("14:30 2024-03-05", DateTimePicker.formatDate(afternoon, true) + " " + DateTimePicker.formatDate(afternoon, false));
        assertEquals("00:05 1999-12-31", DateTimePicker.formatDate(midnight, true) + " " + DateTimePicker.formatDate(midnight, false));
    }

    /** Opened twice, as a user may: the lists stay those of the asset, index for index. */
    @Test
    public void cityListsFollowTheProvinceAsset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityPicker.showCityPicker(activity, new TextView(activity));
        CityPicker.showCityPicker(activity, new TextView(activity));
        assertEquals("5 5 5", CityPicker.provinces.size() + " " + CityPicker.cities.size() + " " + CityPicker.areas.size());
        assertEquals("浙江省", CityPicker.provinces.get(1).getPickerViewText());
        assertEquals(Arrays.asList("杭州市", "宁波市", "温州市"), CityPicker.cities.get(1));
        assertEquals(Arrays.asList("海曙区", "江北区", "鄞州区"), CityPicker.areas.get(1).get(1));
        // a city without areas still gives the third wheel one (empty) entry
        assertEquals(Collections.singletonList("香港"), CityPicker.cities.get(4));
        assertEquals(Collections.singletonList(Collections.singletonList("")), CityPicker.areas.get(4));
    }
}
