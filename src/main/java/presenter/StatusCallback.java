/*
 * Routes with ApiCallback's defaults; caseId only tells its two requests apart.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

/** Answers 0 cancelBet, 1 removeRecord. */
public final class StatusCallback extends ApiCallback {
    public StatusCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }
}
