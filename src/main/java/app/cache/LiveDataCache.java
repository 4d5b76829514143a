/*
 * Keeps one process-wide map from string keys to shared LiveData objects, so code that asks for
 * the same key gets the same object. A LiveData is created the first time its key is requested. An
 * observer registered through observe() starts at the LiveData's current version, so it is not
 * handed the value that was set before it subscribed. When the last observer is removed, the key's
 * entry is dropped, and the next request for that key creates a new, empty LiveData.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LiveDataCache {

    private static LiveDataCache instance = new LiveDataCache();

    /**
     * Guarded by the monitor of the singleton: getLiveData is synchronized on it and
     * removeObserver locks the same object.
     */
    private Map<String, MutableLiveData<Object>> liveDataMap = new HashMap<>();

    private LiveDataCache() {
    }

    public static LiveDataCache getInstance() {
        return instance;
    }


    /**
     * A key maps to one object whatever type is passed, so every caller sharing a key must agree
     * on T; the cast is unchecked.
     */
    public synchronized <T> MutableLiveData<T> getLiveData(String key, Class<T> type) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new VersionedLiveData<>(key));
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

    private class VersionedLiveData<T> extends MutableLiveData<T> {
        private String key;

        public VersionedLiveData(String key) {
            this.key = key;
        }

        /**
         * Copies LiveData's version counter into this observer's wrapper through reflection, so
         * its last seen version equals the current one and the already held value is not
         * dispatched to it. Any failure is printed and swallowed, which leaves the observer with
         * its default version.
         */
        private void syncVersion(Observer<? super T> observer) {
            // liveData版本号 同步给 reObserver
            try {
                Field mObserversField = LiveData.class.getDeclaredField("mObservers");
                mObserversField.setAccessible(true);
                Object mObserversObject = mObserversField.get(this);
                Class<?> mObserversClass = mObserversObject.getClass();
                Method get = mObserversClass.getDeclaredMethod("get", Object.class);
                get.setAccessible(true);
                Object objectWrapperEntry = get.invoke(mObserversObject, observer);

                Object objectWraper = null;
                if (objectWrapperEntry != null) {
                    if (objectWrapperEntry instanceof Map.Entry) {
                        // The wrapper is found as the value of the map entry that lookup returns
                        // for the observer.
                        objectWraper = ((Map.Entry) objectWrapperEntry).getValue();
                    }
                }
                if (objectWraper == null) {
                    throw new NullPointerException("observerWraper is null");
                }
                // The wrapper's superclass is the one that declares mLastVersion.
                Class<?> observerWraperClass = objectWraper.getClass().getSuperclass();
                Field mLastVersion = observerWraperClass.getDeclaredField("mLastVersion");
                mLastVersion.setAccessible(true);

                Field mVersion = LiveData.class.getDeclaredField("mVersion");
                mVersion.setAccessible(true);
                mLastVersion.set(objectWraper, mVersion.get(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Registration comes first, because the wrapper that is patched only exists
            // afterwards.
            super.observe(owner, observer);
            syncVersion(observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            super.removeObserver(observer);
            // Emptying a key's observers removes the key from the map, so a later getLiveData
            // returns a fresh instance.
            if (!hasObservers()) {
                synchronized (LiveDataCache.this) {
                    liveDataMap.remove(key);
                }
            }
        }
    }
}
