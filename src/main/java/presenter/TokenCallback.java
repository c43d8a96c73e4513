/*
 * Adds nothing to ApiCallback: code-0 answers reach onResponse, all others reach httpError.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

/** Answers 0 updateBet, 1 queryHistory, 2 loadProfile, 3 changeStatus, 4 addFavorite, 5 deleteBet. */
public final class TokenCallback extends ApiCallback {
    public TokenCallback(BasePresenter presenter, int caseId) {
        super(presenter, caseId);
    }
}
