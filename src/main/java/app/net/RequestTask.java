/*
 * A request body of work that receives the LotteryApi when TaskRunnable runs it.
 */
package app.net;

import app.api.LotteryApi;

/** A request that FileDownloadCallback.submit runs on its single thread. */
public interface RequestTask {
    void run(LotteryApi api) throws Exception;
}
