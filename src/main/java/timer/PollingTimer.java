/*
 * One poll asks the polling service's presenter to load the summary; whatever schedules this
 * runnable decides how often that happens.
 */
package timer;

import com.quanelin.service.PollingService;

/** 10: one poll of the polling service: its presenter asks the server for the notices. */
public final class PollingTimer implements Runnable {
    public final int mode;
    public final PollingService service;
    /**
     * Set by cancel(); volatile so a write from one thread is visible to reads on any other.
     */
    public volatile boolean cancelled;

    public PollingTimer(int mode, PollingService service) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void run() {
        service.presenter.loadSummary();
    }

    /** No more polls (the service is destroyed). */
    public void cancel() {
        cancelled = true;
    }
}
