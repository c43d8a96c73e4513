/*
 * Registers on the shared bus in initServices and unregisters in onDestroy. At startup it posts
 * "show_login_dialog" to the application's login observable, then runs onLoginState directly with
 * a login event. Polling and the guide start only when the stored isLogin flag is also true.
 */
package com.quanelin.myframe.ui.activity;

import android.content.Intent;

import com.android.dreamscape7721.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.service.PollingService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.guide.GuideController;
import base.BaseActivity;
import bus.MessageBus;
import event.LoginStateEvent;
import util.PreferenceStore;

/**
 * The home screen: wallet header, "mine" tabs, game venue and the login widget. Opened logged
 * out, it asks the widget for the login dialog; once logged in, polling starts and the guide shows.
 */
public class MainActivity extends BaseActivity {
    public GuideController guide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initServices() {
        initBase();
        // Built before the direct onLoginState call below, which may call guide.show().
        guide = new GuideController(this);
        MessageBus.getInstance().register(this);
        MyApplication.instance.loginObservable.notifyObservers("show_login_dialog");
        // Calls the handler directly rather than through the bus, so a user who is already logged
        // in gets polling and the guide at once.
        onLoginState(new LoginStateEvent(true));
    }

    /** After the login widget's answer has been handled: a login starts the polling and the guide. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginState(LoginStateEvent event) {
        // Both conditions must hold: the event reports a login, and "isLogin" in the BASE_URL_KEY
        // store is true (false when unset). A logout event never starts anything.
        if (event.login && PreferenceStore.getStore("BASE_URL_KEY").getBoolean("isLogin", false)) {
            startService(new Intent(this, PollingService.class));
            guide.show();
        }
    }

    /** The login dialog's account login: the phone screen. */
    public void onClickLogin() {
        startActivity(new Intent(this, BindPhoneActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no MAIN_ORDERED event is delivered to the activity after
        // this point.
        MessageBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
