/*
 * Base RxJava observer for presenter requests; subclasses differ only in caseId and, for some, in
 * how onNext routes the answer. The view is read from presenter.mView at each event, so a view
 * detached before the answer arrives gets nothing.
 */
package presenter;

import com.quanelin.myframe.base.BasePresenter;

import bean.SimpleResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import mvp.BaseView;

/**
 * A presenter call's observer: caseId says which call it answers. A code-0 answer goes to the
 * view's onResponse, any other code and a failed request to its httpError. Nothing is delivered
 * while no view is attached.
 */
public abstract class ApiCallback implements Observer<SimpleResponse> {
    public final BasePresenter presenter;
    public final int caseId;

    protected ApiCallback(BasePresenter presenter, int caseId) {
        this.presenter = presenter;
        this.caseId = caseId;
    }

    protected final BaseView view() {
        return (BaseView) presenter.mView;
    }

    @Override
    public void onNext(SimpleResponse response) {
        BaseView view = view();
        if (view == null) return;
        // Code 0 is success; for example, code 1 with msg "x" shows "x" through httpError.
        if (response.getCode() == 0) {
            view.onResponse(response);
        } else {
            view.httpError(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        BaseView view = view();
        // Network failures and exceptions thrown upstream land here with the throwable's message,
        // which may be null.
        if (view != null) view.httpError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
