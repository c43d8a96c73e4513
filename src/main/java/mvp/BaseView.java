/*
 * Common view contract for presenters: failures show a toast by default, and both answer hooks are
 * empty defaults a view overrides only for the answers it wants.
 */
package mvp;

import java.util.LinkedList;

import util.ToastUtil;

/** What a presenter's callbacks answer. */
public interface BaseView {
    /** A failed request (no answer, or an answer with a non-zero code). */
    default void httpError(String msg) {
        ToastUtil.show(msg);
    }

    /** A list answer (ListCallback). */
    default void onListLoaded(LinkedList list) {
    }

    /** Any other answer (TokenCallback, StatusCallback, presenter.DialogCallback), code 0. */
    default void onResponse(Object response) {
    }
}
