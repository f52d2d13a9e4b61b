/*
 * Shared helpers: resetConfig gives each test an emptied AdConfig, and waitFor polls a condition
 * while running the main looper so that results posted from other threads arrive.
 */
package com.ObleLia.LiVeVideoChat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.ads.AdConfig;

/** Test helpers: a fresh AdConfig, and waiting for work from other threads to reach the main looper. */
final class Support {
    static void resetConfig() throws IllegalAccessException {
        for (Field field : AdConfig.class.getFields()) {
            if (field.getType() == String.class) {
                // These are static fields, so the target object is null; fields of other types
                // keep their values.
                field.set(null, "");
            }
        }
        AdConfig.videoLinks.clear();
        AdConfig.linkUrls.clear();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
