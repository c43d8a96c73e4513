/*
 * Callbacks a presenter uses to hand the mine tab its answers: one method per response type, plus
 * bare signals for load start and finish, empty data, completion and cancel.
 */
package contract;

import java.util.LinkedList;

import bean.DetailResponse;
import bean.HistoryResponse;
import bean.ListResponse;
import bean.ResultResponse;
import bean.SummaryResponse;
import bean.UserInfoResponse;
import mvp.BaseView;

/** The "mine" tab row as its user presenter answers it. */
public interface TextUtils2 extends BaseView {
    void onSummary(SummaryResponse response);

    void onDetail(DetailResponse response);

    void onHistory(HistoryResponse response);

    void onUserInfo(UserInfoResponse response);

    void onList(ListResponse response);

    void onResult(ResultResponse result);

    void onLoadStart();

    void onLoadFinish();

    void onNoData();

    void onComplete();

    void onCancel();

    /**
     * Redeclared without a body, so it overrides BaseView's empty default and every implementer
     * must supply it.
     */
    void onListLoaded(LinkedList list);
}
