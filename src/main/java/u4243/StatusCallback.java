package u4243;

import com.quanelin.myframe.base.BasePresenter;

import u3f2b.ApiCallback;

/** Answers 0 cancelBet, 1 removeRecord. */
public final class StatusCallback extends ApiCallback {
    public StatusCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }
}
