package base;

/** A presenter's view that needs no answers (the polling service). */
public interface MvpView extends mvp.BaseView {
}
