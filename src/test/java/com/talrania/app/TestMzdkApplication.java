package com.talrania.app;

import com.bumptech.glide.request.target.ViewTarget;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.imtest.core.LocalDataReciever;
import com.talrania.app.imtest_logic.util.IMHelper;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new application for each test, in a class loader that keeps Glide's static
 * state: the tag id set by MzdkApplication.onCreate is forgotten first, as a new process would. So is
 * the request manager, whose keys of requests still in flight would otherwise drop the same
 * requests as duplicates: their answers were posted to the last test's main looper, which is gone.
 * So is the default event bus, whose subscribers would still be the earlier tests' screens. So is
 * the socket IM (IMHelper), which a test that opened the message entry leaves logged in with its
 * account's groups and its login observer: a new process starts with none, and the share screen
 * would list the old groups, and the old observer would take the socket daemon's messages at login.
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
        IMHelper.getInstance().logout();
        LocalDataReciever.getInstance().setLoginObserver(null);
        super.onCreate();
    }
}
