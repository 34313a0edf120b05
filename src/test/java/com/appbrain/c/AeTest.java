/*
 * Checks under Robolectric that an ae subclass computes a() off the main thread, receives that
 * result on the main looper exactly once, and refuses a second start. A second test checks that
 * runnables given to ae.g_2 run one at a time in the order they were submitted.
 */
package com.appbrain.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AeTest {

    @Test
    public void aTaskWorksOnThePoolAndHandsItsResultToTheMainThreadOnce() throws Exception {
        final List<String> results = new ArrayList<>();
        ae task = new ae() {
            @Override
            protected Object a() {
                return Thread.currentThread().getName();
            }

            @Override
            protected void a(Object result) {
                results.add(result + (Looper.myLooper() == Looper.getMainLooper() ? " -> main" : " -> other"));
            }
        };
        task.a(new Object[] {"x"});
        // The result shows up only when Robolectric's paused main looper is idled, so the loop
        // sleeps to let the worker finish and then idles the looper. It gives up after about five
        // seconds (500 × 10 ms).
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        // The actual text is the failure message, so a failure shows which thread name or looper
        // was seen.
        assertTrue(results.get(0), results.get(0).matches("_AsyncTask #\\d+ -> main"));
        // A second start on the same instance must throw, so one task object serves a single run.
        assertThrows(IllegalStateException.class, () -> task.a(new Object[] {"again"}));
    }

    @Test
    public void theSerialExecutorRunsOneRunnableAtATimeInOrder() throws Exception {
        final List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        final AtomicInteger running = new AtomicInteger();
        final AtomicInteger overlaps = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            final int n = i;
            // Each runnable counts itself in and out with running, and any moment with two inside
            // adds to overlaps. The 2 ms sleep widens the window in which an overlap would be
            // caught.
            ae.g_2.execute(() -> {
                if (running.incrementAndGet() > 1) {
                    overlaps.incrementAndGet();
                }
                order.add(n);
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        // The twenty runnables get ten seconds in all; false here means some never ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, overlaps.get());
        for (int i = 0; i < 20; i++) {
            // Order is checked index by index; the synchronized list keeps adds from worker
            // threads from racing.
            assertEquals(i, (int) order.get(i));
        }
    }
}
