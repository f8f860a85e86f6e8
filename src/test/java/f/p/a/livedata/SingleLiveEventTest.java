package f.p.a.livedata;

import static org.junit.Assert.*;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** A SingleLiveEvent value reaches one observer once and is never replayed. */
@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueIsDeliveredOnce() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(owner, first::add);
        event.observe(owner, second::add);

        event.setValue("a");
        List<String> all = new ArrayList<>(first);
        all.addAll(second);
        assertEquals("[a]", all.toString());

        // an observer that comes later does not get the old value
        List<String> late = new ArrayList<>();
        event.observe(owner, late::add);
        assertEquals(0, late.size());
    }
}
