/*
 * Base for fragments: the layout is inflated and bound, the presenter is created and attached, and
 * only then do setupViews and refreshData run. keep saves a copy of the subclass's list in the
 * arguments; onCreate puts it back if that list is empty. onDestroyView releases the view
 * bindings.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen part: it shows getLayoutId(), binds its views (its _ViewBinding class),
 * makes and attaches its presenter, then runs setupViews and refreshData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements mvp.BaseView {
    /**
     * Null until createPresenter assigns it in onCreateView.
     */
    public P presenter;
    public Activity activity;
    private Unbinder unbinder;
    /** The list that the subclass shows; see keep. */
    private List kept;

    /**
     * Keeps a copy of list in the arguments and returns list. A fragment that the system
     * re-creates (after a rotation or a restore) is made with an empty list, and gets the copy
     * back in onCreate.
     */
    public final <T> List<T> keep(List<T> list) {
        kept = list;
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle needs a Serializable; later changes to list
        // are not in the saved copy.
        args.putSerializable("list", new ArrayList<>(list));
        setArguments(args);
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an empty list is refilled, so a list already filled is left alone; kept stays null
        // when keep was never called.
        if (kept != null && kept.isEmpty()) kept.addAll((List) requireArguments().getSerializable("list"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before createPresenter and setupViews so that both can use it.
        activity = requireActivity();
        createPresenter();
        // createPresenter must assign presenter, or this throws NullPointerException.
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
        // unbinder is set in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
        super.onDestroyView();
    }
}
