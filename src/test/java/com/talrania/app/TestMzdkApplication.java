package com.talrania.app;

import com.bumptech.glide.request.target.ViewTarget;
import com.talrania.app.http.HttpRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new application for each test, in a class loader that keeps Glide's static
 * state: the tag id set by MzdkApplication.onCreate is forgotten first, as a new process would. So is
 * the request manager, whose keys of requests still in flight would otherwise drop the same
 * requests as duplicates: their answers were posted to the last test's main looper, which is gone.
 * And the default event bus, whose subscribers would still be the earlier tests' screens.
 */
public class TestMzdkApplication extends MzdkApplication {

    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpRequestManager.stop();
        super.onCreate();
    }
}
