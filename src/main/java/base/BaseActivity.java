/*
 * Base for the app's activities: subclasses supply the layout and may override initServices and
 * initDnsResolver as hooks. The default initServices builds a modal loading dialog that
 * showLoading and hideLoading share. onDestroy dismisses that dialog and releases the ButterKnife
 * bindings. openCustomerService opens a stored link with a view intent.
 */
package base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.base.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import instance.AppInstanceHolder;
import util.PreferenceStore;

/**
 * A screen: it shows getLayoutId(), binds its views (its _ViewBinding class),
 * then runs initServices and initDnsResolver, and attaches its presenter.
 */
public abstract class BaseActivity extends AppCompatActivity implements mvp.BaseView {
    /**
     * Must be set during initServices, or earlier, to be attached in onCreate.
     */
    public BasePresenter presenter;
    public AppInstanceHolder instanceHolder;
    public Unbinder unbinder;
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // An override must still call initBase (or super), or loading stays null and showLoading
        // and hideLoading do nothing.
        initServices();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs last, after the presenter has its view.
        initDnsResolver();
    }

    public abstract int getLayoutId();

    public void initServices() {
        initBase();
    }

    public void initDnsResolver() {
    }

    /** Prepares the loading indicator that showLoading and hideLoading use. */
    public void initBase() {
        loading = new Dialog(this);
        loading.setContentView(new ProgressBar(this));
        loading.setCancelable(false);
    }

    public void showLoading() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (loading != null && !isFinishing()) loading.show();
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    /** Opens the customer-service link that the server's init data gave, else the app's own. */
    public void openCustomerService() {
        String url = PreferenceStore.getInstance().getString("DEFAULT_CUSTOMER_KEY");
        // An empty stored value falls back to the app's own string resource.
        if (url.isEmpty()) {
            url = getString(R.string.customer_service_url);
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so no dialog outlives the activity.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a repeated onDestroy does not unbind twice.
            unbinder = null;
        }
        super.onDestroy();
    }
}
