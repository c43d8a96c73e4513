package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.base.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen part: it shows getLayoutId(), binds its views (the first commit's _ViewBinding classes),
 * makes and attaches its presenter, then runs setupViews and refreshData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements u3f2b.BaseView {
    public P presenter;
    public Activity activity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = requireActivity();
        createPresenter();
        presenter.attachView(this);
        setupViews();
        refreshData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void setupViews();

    public abstract void refreshData();

    /** Hook for listeners beyond the views' own; none by default. */
    public void setupListeners() {
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
