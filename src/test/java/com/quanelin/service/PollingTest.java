/*
 * Tests that the started PollingService keeps requesting api/notice/list at its interval and stops
 * when destroyed.
 */
package com.quanelin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanelin.myframe.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import polling.PollingThread;

public class PollingTest extends AppTest {

    @Test
    public void startedItPollsTheServerAtItsIntervalUntilDestroyed() throws Exception {
        resolved();
        ServiceController<PollingService> service = Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        await("two polls", () -> server.requests("api/notice/list").size() >= 2);
        service.destroy();
        int polls = server.requests("api/notice/list").size();
        // Waiting one full interval plus a second after destroy gives a missed cancel time to add
        // a request; the count must stay the same, and the poll timer must be marked cancelled.
        Thread.sleep(PollingThread.INTERVAL_MS + 1000);
        assertEquals(polls, server.requests("api/notice/list").size());
        assertTrue(service.get().pollTimer.cancelled);
    }
}
