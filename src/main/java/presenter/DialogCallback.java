/*
 * Uses ApiCallback's routing unchanged; caseId only records which request it answers.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

/** Answers 6 loadBalance, 7 submitBet, 19 OrderPresenter.updateOrder. */
public final class DialogCallback extends ApiCallback {
    public DialogCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }
}
