/*
 * Writes three beans one after another into a single Parcel, followed by an int marker, then reads
 * them back in the same order. Each bean read must have the same class and the same Gson JSON,
 * nulls included. The trailing 42 must still read back correctly, which shows that every bean's
 * reader consumed exactly the bytes its writer produced.
 */
package com.solraro.yunyou.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beans that travel in intents come back field for field, and each reads exactly what it wrote. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    @Test
    public void beansRoundTripInOneParcel() {
        // Nulls and empty strings sit in several fields, so the optional values go through the
        // parcel as well; the wish also carries a list of two steps.
        Parcelable[] beans = {
                new TravelWishInfo("杭州", "2030-01-02 10:00:00", 7, "http://h/bg.png", new ArrayList<>(Arrays.asList(
                        new TravelStep("第1步", "08:30", "高铁", "到杭州", "http://h/1.png"),
                        new TravelStep("第2步", "14:00", "", "", null))), "2030-05-01", 3),
                new TravelInfoBean("云峰", null, "山川", "190", null, "云海"),
                new LocationBean(1, "断桥", "杭州", "北山街")};
        Parcel parcel = Parcel.obtain();
        for (Parcelable bean : beans) {
            parcel.writeParcelable(bean, 0);
        }
        parcel.writeInt(42);
        // Reading starts from the current position, so the parcel is rewound to 0 after writing.
        parcel.setDataPosition(0);
        // serializeNulls makes a field that comes back null show up in the JSON, so a null written
        // and a value read back cannot compare equal.
        Gson gson = new Gson().newBuilder().serializeNulls().create();
        for (Parcelable bean : beans) {
            Parcelable back = parcel.readParcelable(getClass().getClassLoader());
            assertEquals(bean.getClass(), back.getClass());
            assertEquals(gson.toJson(bean), gson.toJson(back));
        }
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
