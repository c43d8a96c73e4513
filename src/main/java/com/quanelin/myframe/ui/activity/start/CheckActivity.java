/*
 * Drives the startup check screen: it confirms that some network offers internet access, then runs
 * the remote resolver while a timer nudges the progress bar. Once the resolver listener reports
 * the configuration, the screen either offers an update or moves the progress on. The listener,
 * the timer task and the dialog handler all hold this activity and write into its public fields,
 * so those fields are shared state. Progress changes are posted to the main looper, and an update
 * is fetched with OkHttp and handed to the package installer.
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.android.dreamscape7721.R;
import com.estudio.oss_dns_resolver_v1.data.logic.dns.DNSResolver;
import com.estudio.oss_dns_resolver_v1.model.KConfiguration;
import com.estudio.oss_dns_resolver_v1.presenter.MainAPP;
import com.quanelin.myframe.MyApplication;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;

import base.BaseActivity;

import callback.DialogCallback;

import dialog.DialogTextHelper;

import app.download.FileDownloadCallback;

import instance.AppInstanceHolder;

import messagedialog.BaseDialog;
import messagedialog.MessageDialog;
import messagedialog.MessageDialogBuilder;

import popup.PopupDialog;

import presenter.LotteryPresenter;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.runner.ProgressRunnable;

import service.DnsServiceHolder;

import app.check.DownloadTask;

/**
 * 检测版本
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Single timer shared with ProgressTimerTask and DnsEventListener, and both of them cancel it.
     * A cancelled java.util.Timer rejects any further schedule call with IllegalStateException, so
     * the timer can only be scheduled until the first cancel.
     */
    public final Timer progressTimer = new Timer();

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_check_banben)
    TextView tvBanben;
    @BindView(R.id.check_pro)
    ProgressBar checkPro;
    @BindView(R.id.check_img)
    ImageView check_img;

    /**
     * Kept so that a repeated check can see whether the previous dialog is still showing and avoid
     * stacking a second copy. DnsEventListener writes dnsErrorDialog.
     */
    public MessageDialogBuilder networkDialog = null;
    public MessageDialogBuilder dnsErrorDialog = null;

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    public final void initServices() {
        initBase();
        presenter = new LotteryPresenter();
        instanceHolder = new AppInstanceHolder();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public void onClick(View v) {
        // The three ids belong to the update popup inflated in DnsEventListener, which registers
        // this activity as their click listener.
        switch (v.getId()) {
            case R.id.next_updata:
                updatePopup.dismiss();
                // Skipping the update posts 120, the same value the listener posts when no update
                // exists, so both cases continue down one path.
                postProgress(120);
                break;
            case R.id.updata:
                // Both update buttons swap the choice controls for the download progress row and
                // then start the download.
                updateNowButton.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                downloadUpdate();
                break;
            case R.id.updata1:
                progressLayout.setVisibility(View.VISIBLE);
                updateNowButton.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                downloadUpdate();
                break;
        }
    }

    /**
     * DnsEventListener sets these only when it offers an update, so they stay null otherwise.
     * onClick and onDestroy rely on that assignment.
     */
    public PopupDialog updatePopup;
    public TextView updateButton;
    public TextView updateNowButton;
    public LinearLayout nextLayout;
    public LinearLayout progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    public final void onDestroy() {
        if (updatePopup != null) {
            updatePopup.dismiss();
        }
        progressTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {

        // Re-checks connectivity every time the user comes back to the screen, for example after
        // changing network settings.
        checkNetworkAvailable();
        super.onRestart();
    }

    public final void downloadUpdate() {
        String filePath;

        // The last four characters of the download URL decide the route. A URL ending in
        // "/app.apk" yields ".apk" and is downloaded in the app. Anything else is opened with an
        // ACTION_VIEW intent and the method returns.
        int length = MyApplication.initActModel.getData().getDown_url().length();
        String substring = MyApplication.initActModel.getData().getDown_url().substring(length - 4, length);
        if (!".apk".equals(substring)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(MyApplication.initActModel.getData().getDown_url());
            intent.setData(content_url);
            startActivity(intent);
            return;
        }

        filePath = MyApplication.apkName + ".apk";
        String url = MyApplication.initActModel.getData().getDown_url();
        // The task and the download callback receive the same file name, apkName plus ".apk".
        DownloadTask downloadTask = new DownloadTask(26, this, filePath);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        // The OkHttpClient is created lazily and then reused through the shared holder, so later
        // downloads use the same client.
        if (DnsServiceHolder.instance == null) {
            DnsServiceHolder.instance = new OkHttpClient();
        }
        OkHttpClient client = DnsServiceHolder.instance;
        Call call = client.newCall(request);
        FileDownloadCallback callback = new FileDownloadCallback(downloadTask, filePath);
        call.enqueue(callback);

    }

    @Override
    public final void initDnsResolver() {
        showLoading();
        ProgressTimerTask progressTask = new ProgressTimerTask(this);
        // The first tick runs at once and then every 2000 ms. ProgressTimerTask cancels the timer
        // after about 60 seconds or once progress reaches 100.
        progressTimer.schedule(progressTask, 0, 2000);

        DnsEventListener kListenerCallback = new DnsEventListener(this);
        Log.e("android-dns", "ID:" + MyApplication.stringDnsID());
        KConfiguration kConfig = new KConfiguration.Builder()
                .dnsId(MyApplication.stringDnsID())
                .dnsKey(MyApplication.stringDnsKey())
                .agent(MyApplication.stringAGENT())
                .version("7.12.28.1")
                .defaultUrl(MyApplication.stringDefaultUrl())
                .kEventListener(kListenerCallback)
                .lifecycleOwner(this)
                .ossList(Arrays.asList(MyApplication.stringConfig()))
                .build();

        SharedPreferences sp = MyApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        DNSResolver dnsResolver = DNSResolver.getInstance(MyApplication.stringDnsID(), MyApplication.stringDnsKey(),
                MyApplication.instance);
        // initLogic receives the resolver, the "config" preferences and the configuration before
        // startResolver is called.
        MainAPP.initLogic(dnsResolver, sp, kConfig);
        MainAPP.startResolver();
        Thread thread = new Thread(new ResolverTask(this, 0));
        thread.start();
    }

    public final void checkNetworkAvailable() {
        showLoading();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean hasInternetCapability = false;
        // One network that reports NET_CAPABILITY_INTERNET is enough, since the capability is only
        // declared, not tested. A null manager or an empty network list leaves the flag false.
        if (connectivityManager != null) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    hasInternetCapability = true;
                    break;
                }
            }
        }

        if (!hasInternetCapability) {
            // 有网络提醒弹窗则不弹出新弹窗
            final BaseDialog dialog = networkDialog;
            final boolean isShow;
            // A previous dialog with state 2 is treated as still showing, and then no new dialog
            // is built.
            if (dialog != null) {
                MessageDialog messageDialog = (MessageDialog) dialog.getDialog();
                isShow = messageDialog.state == 2;
            } else {
                isShow = false;
            }

            if (!isShow) {
                networkDialog = new MessageDialogBuilder(this);
                DialogTextHelper.setText(networkDialog.title, "联网提醒");
                DialogTextHelper.setText(networkDialog.positiveText, "确定");
                DialogTextHelper.setText(networkDialog.negativeText, "客服");
                DialogTextHelper.setText(networkDialog.message, "无网络连接,请检查手机网络！！！");
                // In mode 1 the positive button finishes the activity and the negative one opens
                // customer service. Setting cancelable to false keeps the back key from dismissing
                // the dialog.
                networkDialog.listener = new DialogEventHandler(this, 1);
                ((MessageDialog) networkDialog.getDialog()).setDialogCallback(new DialogCallback());
                ((MessageDialog) networkDialog.getDialog()).cancelable = false;
                ((MessageDialog) networkDialog.getDialog()).show();
            }
        }
    }

    public final void postProgress(final int progress) {
        new Handler(Looper.getMainLooper())
                .post(new ProgressRunnable(progress, 1, this));
    }

    public static void animateProgress(CheckActivity activity, int targetProgress) {
        // checkPro becomes null once the view binding is unbound, so a late post after teardown
        // returns without touching any views.
        if (activity.checkPro == null || activity.unbinder == null) return;

        int currentProgress = activity.checkPro.getProgress();
        // The bar animates from its current value to the target over 300 ms with deceleration, for
        // example from 40 to 120.
        ObjectAnimator progressAnim = ObjectAnimator.ofInt(activity.checkPro, "progress", currentProgress, targetProgress);
        progressAnim.setDuration(300);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.start();
        progressAnim.addListener(new ProgressAnimatorListener(activity));
    }

    public static void installApk(CheckActivity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String packageName = activity.getPackageName();
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(activity, packageName + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Implemented in native-lib, which the static block loads.
     */
    public static native String stringDefaultUrl();
}
