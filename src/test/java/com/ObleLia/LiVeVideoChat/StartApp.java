package com.ObleLia.LiVeVideoChat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in Robolectric (not a test: README's start command runs it with -Dtest=StartApp):
 * the launcher activity, then the splash delay, then prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup() runs create, start and resume, as a launch would.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        // Four seconds is the splash delay the tests also wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // none means the splash started nothing within that time.
        System.out.println("Screen reached: " + (next == null ? "none" : next.getComponent().getShortClassName()));
    }
}
