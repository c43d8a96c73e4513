/*
 * A named background thread that runs the service's poll timer, sleeps three seconds, and repeats
 * while the timer is not cancelled.
 */
package polling;

import com.quanelin.service.PollingService;

import timer.PollingTimer;

/** Runs the service's poll every INTERVAL_MS on its own thread, until the poll is cancelled. */
public final class PollingThread extends Thread {
    public static final long INTERVAL_MS = 3000;
    public final PollingService service;

    public PollingThread(PollingService service) {
        super("polling");
        this.service = service;
    }

    @Override
    public void run() {
        PollingTimer timer = service.pollTimer;
        while (!timer.cancelled) {
            timer.run();
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once, a second way to stop besides cancelling the
                // timer.
                return;
            }
        }
    }
}
