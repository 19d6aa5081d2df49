package com.fenvatro.lanyue;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

/**
 * Each test runs as a new app process, and a new process has a new event bus. The default one of
 * an earlier test would keep that test's screens as subscribers and, when a main-thread delivery
 * was still pending as the test ended, stay marked busy with it after Robolectric drops the main
 * looper's messages: it would then deliver nothing more on the main thread.
 */
public abstract class AppTest {

    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
