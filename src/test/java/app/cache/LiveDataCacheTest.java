/*
 * Checks, under Robolectric with a real activity lifecycle, three things about the shared cache.
 * Looking up a key and type twice gives one MutableLiveData. An observer added after a value was
 * set does not receive that value. Once the last observer is removed, the next lookup creates a
 * new, empty entry.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataCacheTest {

    @Test
    public void newObserverGetsOnlyLaterValuesAndLastRemovalDropsTheEntry() {
        // observed from onCreate, as screens do
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = screen.get();
        LiveDataCache cache = LiveDataCache.getInstance();
        MutableLiveData<String> data = cache.getLiveData("key", String.class);
        // While the entry is alive, a second lookup with the same key and type must return the
        // very same instance.
        assertSame(data, cache.getLiveData("key", String.class));

        data.setValue("before");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        // The observer is added while the activity is only created, so it becomes active at start
        // and resume below.
        data.observe(activity, observer);
        screen.start().resume();
        // Plain LiveData would deliver the current value when the observer becomes active, so zero
        // entries here show that this cache's data skips values set before observe.
        assertEquals(0, seen.size());

        data.setValue("after");
        assertEquals(List.of("after"), seen);

        data.removeObserver(observer);
        MutableLiveData<String> fresh = cache.getLiveData("key", String.class);
        assertFalse(fresh == data);
        assertNull(fresh.getValue());
    }
}
