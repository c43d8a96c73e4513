/*
 * Receives the remote resolver's callbacks for the startup screen and turns them into work on
 * CheckActivity. Progress goes to the activity's bar, and every domain success records the
 * resolved URL and host. The success that arrives once progress is at least 100 stores the
 * returned configuration, starts invitation attribution and the IM client, and stops the
 * activity's progress timer. It then either shows an update popup or lets startup continue. When
 * every route fails, it shows one non-cancellable error dialog, whose buttons DialogEventHandler
 * handles in mode 0.
 */
package com.quanelin.myframe.ui.activity.start;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.dreamscape7721.R;
import com.estudio.oss_dns_resolver_v1.data.logic.CoreLogic;
import com.estudio.oss_dns_resolver_v1.model.InitActModel;
import com.estudio.oss_dns_resolver_v1.model.OSSResponse;
import com.estudio.oss_dns_resolver_v1.model.YumingResponse;
import com.estudio.oss_dns_resolver_v1.presenter.MainAPP;
import com.estudio.oss_dns_resolver_v1.utils.KEventListener;
import com.quanelin.myframe.MyApplication;

import java.util.Collections;

import callback.DialogCallback;

import dialog.DialogTextHelper;

import im.ImClient;

import app.playback.InviterLogic;

import app.gl.InviterManager;

import messagedialog.BaseDialog;
import messagedialog.MessageDialog;
import messagedialog.MessageDialogBuilder;

import popup.PopupDialog;

import util.PreferenceStore;

import support.PopupBuilder;

public final class DnsEventListener implements KEventListener {

        public final CheckActivity activity;

        public DnsEventListener(CheckActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgressChanged(int progress) {
            // Resolver progress may arrive off the main thread, so it is passed on through
            // postProgress.
            activity.postProgress(progress);
        }

        @Override
        public final void onOSSSuccess(OSSResponse response) {

        }

        @Override
        public final void onYumingSuccess(YumingResponse response) {
            // The resolved base URL and host header are published and saved on every success,
            // before the completion check. They are therefore current even for callbacks that
            // arrive before progress reaches 100.
            MyApplication.baseUrl = MainAPP.getFinalURL();
            MyApplication.headerHost = MainAPP.getHeaderHost();
            PreferenceStore.getInstance().put("BASE_URL_KEY", MainAPP.getFinalURL());

            // Full setup runs only once the resolver's progress is at least 100. Earlier successes
            // stop after storing the URL, and a null response at that point is ignored.
            if (CoreLogic.currentProgress() >= 100) {
                if (null == response) {
                    return;
                }

                MyApplication.initActModel = response.getData();

                InitActModel initActModel = response.getData();
                String downloadUrl1 = initActModel.getData().getDownloadUrl1();
                String downloadUrl2 = initActModel.getData().getDownloadUrl2();
                String downloadUrl3 = initActModel.getData().getDownloadUrl3();
                // Null URLs are skipped, so this call adds zero to three entries, and the shuffle
                // then puts the whole list in random order.
                if (downloadUrl1 != null) {
                    MyApplication.downloadUrls.add(downloadUrl1);
                }
                if (downloadUrl2 != null) {
                    MyApplication.downloadUrls.add(downloadUrl2);
                }
                if (downloadUrl3 != null) {
                    MyApplication.downloadUrls.add(downloadUrl3);
                }
                Collections.shuffle(MyApplication.downloadUrls);

                Context context = MyApplication.appContext;
                String stringExtraInviterCode = context.getResources().getString(R.string.INVITER_CODE);
                // Attribution follows a priority order. A cached invitation key wins. Otherwise
                // the INVITER_CODE resource is used, unless it is "0" or empty. In that case the
                // source becomes "targetinstall" and target-install lookup runs, or, with no
                // download URLs to work from, a fixed fallback code is set.
                InviterManager.logic = new InviterLogic(6, context);
                Log.d("InviterManager", " ========== StartInviterLogic ========== ");
                if (!InviterManager.getCachedKey().isEmpty()) {
                    Log.d("InviterManager", "(0) Cache Invitation Key: " + InviterManager.getCachedKey());
                    InviterManager.invitationKey = InviterManager.getCachedKey();
                    InviterManager.logic.start();
                } else {
                    Log.d("InviterManager", "(1) Check Static Invitation code: " + stringExtraInviterCode);
                    if (stringExtraInviterCode.equals("0") || stringExtraInviterCode.isEmpty()) {
                        InviterManager.source = "targetinstall";
                        if (MyApplication.downloadUrls.isEmpty()) {
                            Log.d("InviterManager", "(2) Target Install: NO URL ");
                            InviterManager.setInviterCode("1005");
                        } else {
                            Log.d("InviterManager", "(2) Initializing Target Install: ");
                            InviterManager.logic.startTargetInstall();
                        }
                    } else {
                        InviterManager.setInviterCode(stringExtraInviterCode);
                        InviterManager.logic.start();
                    }
                }

                // The rest of the configuration is saved through PreferenceStore under fixed keys,
                // so later screens can read it.
                InitActModel.InitActInfo initActInfo = response.getData().getData();

                String captchaId = initActInfo.getCaptchaId();
                PreferenceStore.getInstance().put("captchaId", captchaId);

                //动态码开关
                String action_switch = initActInfo.getAction_switch();
                PreferenceStore.getInstance().put("action_switch", action_switch);

                boolean action_sms_switch = initActInfo.getAction_sms_switch();
                PreferenceStore.getInstance().putBoolean("action_sms_switch", action_sms_switch);

                //产品Id
                String product_id = initActInfo.getProduct_id();
                PreferenceStore.getInstance().put("product_id", product_id);

                //初始域名
                String default_url = initActInfo.getDefaultUrl();
                PreferenceStore.getInstance().put("DEFAULT_URL_KEY", default_url);

                //初始OSS
                String default_oss = initActInfo.getDefaultOss();
                PreferenceStore.getInstance().put("DEFAULT_OSS_KEY", default_oss);

                //默认客服链接
                String defaultCustUrl = initActInfo.getDefaultCustUrl();
                PreferenceStore.getInstance().put("DEFAULT_CUSTOMER_KEY", defaultCustUrl);

                String dns_id = initActInfo.getDnsId();
                PreferenceStore.getInstance().put("DNS_ID_KEY", dns_id);

                String dns_key = initActInfo.getDnsKey();
                PreferenceStore.getInstance().put("DNS_KEY", dns_key);

                // The IM client is created once and reused, but init is called on every completed
                // resolution.
                if (MyApplication.imClient == null) {
                    Log.d("CheckActivityIM", "IMIStart");
                    MyApplication.imClient = new ImClient();
                }
                MyApplication.imClient.init();
                // The resolver has finished, so the timer is stopped to keep it from pushing
                // progress any further.
                activity.progressTimer.purge();
                activity.progressTimer.cancel();
                final boolean hasNew = MyApplication.initActModel.getData().isHas_new();
                if (hasNew) {
                    // The loading indicator is hidden before the update popup appears over the
                    // activity's root layout.
                    activity.hideLoading();

                    InitActModel.InitActInfo data = MyApplication.initActModel.getData();
                    View pop_view = LayoutInflater.from(activity).inflate(R.layout.pop_updata, null);

                    PopupBuilder popupBuilder = new PopupBuilder(activity);
                    popupBuilder.setView(pop_view);
                    popupBuilder.enableBackgroundDark();
                    // Touches outside the popup do not close it, so the user must pick an action.
                    // The background is dimmed to half opacity.
                    popupBuilder.setOutsideTouchable(false);
                    popupBuilder.setBgDarkAlpha(0.5f);
                    final PopupDialog popupDialog = popupBuilder.create();

                    popupDialog.show(activity.layout, Gravity.CENTER);
                    // The popup and its controls are stored on the activity because
                    // CheckActivity.onClick toggles their visibility and dismisses the popup.
                    activity.updatePopup = popupDialog;
                    activity.updateButton = pop_view.findViewById(R.id.updata);
                    activity.updateNowButton = pop_view.findViewById(R.id.updata1);
                    TextView pop_version = pop_view.findViewById(R.id.pop_version);
                    activity.nextLayout = pop_view.findViewById(R.id.next_layout);
                    activity.progressLayout = pop_view.findViewById(R.id.pro_layout);
                    TextView nextUpdateButton = pop_view.findViewById(R.id.next_updata);
                    activity.progressBar = pop_view.findViewById(R.id.pro_bar);
                    activity.progressText = pop_view.findViewById(R.id.tv_jindu);
                    TextView updata_content = pop_view.findViewById(R.id.updata_content);
                    pop_version.setText("V" + data.getLatest_version());
                    updata_content.setText(data.getUpdate_text());

                    //弹窗内容可滑动
                    updata_content.setMovementMethod(ScrollingMovementMethod.getInstance());

                    // Latest_fore "1" shows only the update-now button, with no way to skip. "0"
                    // shows the layout that holds the skip button, and any other value keeps the
                    // visibilities from the layout file.
                    if ("1".equals(data.getLatest_fore())) {
                        activity.updateNowButton.setVisibility(View.VISIBLE);
                        activity.nextLayout.setVisibility(View.GONE);
                    } else if ("0".equals(data.getLatest_fore())) {
                        activity.updateNowButton.setVisibility(View.GONE);
                        activity.nextLayout.setVisibility(View.VISIBLE);
                    }

                    // All three buttons share the activity as their listener, which tells them
                    // apart by view id.
                    nextUpdateButton.setOnClickListener(activity);
                    activity.updateButton.setOnClickListener(activity);
                    activity.updateNowButton.setOnClickListener(activity);
                } else {
                    // With no update, the listener posts 120 directly, the same step taken when
                    // the user skips an update.
                    activity.postProgress(120);
                }
            }

        }

        @Override
        public final void onAllFailed() {
            // A dnsErrorDialog whose state is 2 is treated as already showing, and then nothing
            // more happens.
            final BaseDialog dialog = activity.dnsErrorDialog;
            final boolean isShow;
            if (dialog != null) {
                MessageDialog messageDialog = (MessageDialog) dialog.getDialog();
                isShow = messageDialog.state == 2;
            } else {
                isShow = false;
            }

            if (!isShow) {
                // With no dialog on screen, the loading indicator is hidden and the dialog's state
                // is checked once more before a new one is built.
                activity.hideLoading();
                final BaseDialog dialog1 = activity.dnsErrorDialog;
                final boolean isShow1;
                if (dialog1 != null) {
                    MessageDialog messageDialog = (MessageDialog) dialog1.getDialog();
                    isShow1 = messageDialog.state == 2;
                } else {
                    isShow1 = false;
                }

                if (!isShow1) {
                    activity.dnsErrorDialog = new MessageDialogBuilder(activity);
                    DialogTextHelper.setText(activity.dnsErrorDialog.title, "配置问题");
                    DialogTextHelper.setText(activity.dnsErrorDialog.negativeText, "客服");
                    DialogTextHelper.setText(activity.dnsErrorDialog.positiveText, "切换线路");
                    DialogTextHelper.setText(activity.dnsErrorDialog.message, "网络错误，请尝试切换线路" + MainAPP.errorTagIdentifier);
                    // In mode 0 the positive "切换线路" button dismisses the dialog and resets the
                    // progress bar to 1, and the negative one opens customer service.
                    activity.dnsErrorDialog.listener = new DialogEventHandler(activity, 0);
                    ((MessageDialog) activity.dnsErrorDialog.getDialog()).setDialogCallback(new DialogCallback());
                    ((MessageDialog) activity.dnsErrorDialog.getDialog()).cancelable = false;
                    MessageDialog errorDialog = (MessageDialog) activity.dnsErrorDialog.getDialog();
                    // Neither the back key nor an outside touch dismisses the dialog, and the root
                    // view's background is made transparent.
                    errorDialog.cancelOnTouchOutside = false;
                    errorDialog.viewHolder.rootView.setBackgroundColor(Color.TRANSPARENT);
                    ((MessageDialog) activity.dnsErrorDialog.getDialog()).show();
                }
            }
        }
    }
