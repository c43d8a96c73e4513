/*
 * Android started service that launches a PollingThread, handing it this service, whenever a start
 * command arrives, and cancels its PollingTimer when destroyed.
 */
package com.quanelin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quanelin.myframe.MyApplication;

import polling.PollingThread;

import base.MvpView;

import presenter.LotteryPresenter;

import app.model.LoginRequest;

import timer.PollingTimer;

public class PollingService extends Service implements MvpView {
    public final LotteryPresenter presenter = new LotteryPresenter();
    public final LoginRequest apiParams = new LoginRequest(MyApplication.agent);
    public final PollingTimer pollTimer = new PollingTimer(10, this);

    @Override
    public final void onStart(Intent intent, int startId){
        // Each start command creates and starts a new thread; nothing here checks for or stops a
        // thread from an earlier start.
        new PollingThread(this).start();
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
        pollTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null from onBind means clients cannot bind, so the service is driven only
        // through start commands.
        return null;
    }
}
