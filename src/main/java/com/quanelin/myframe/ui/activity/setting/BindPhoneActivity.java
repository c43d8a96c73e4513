/*
 * On submit, sends the typed phone number in a PhoneValidateRequest through UserApi.bindPhone with
 * the shared scheduler transformer. Code 0 shows a success toast and closes the screen. Any other
 * code toasts the server's msg, and a transport error goes to httpError.
 */
package com.quanelin.myframe.ui.activity.setting;

import android.widget.EditText;

import com.android.dreamscape7721.R;

import app.api.UserApi;
import app.model.PhoneValidateRequest;
import app.net.RetrofitManager;
import base.BaseActivity;
import bean.SimpleResponse;
import rx.SchedulerTransformers;
import util.ToastUtil;

/** Binds a phone number to the account. */
public class BindPhoneActivity extends BaseActivity {
    public EditText phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initServices() {
        initBase();
        setTitle("绑定手机");
        phone = findViewById(R.id.phone);
        findViewById(R.id.bindPhoneSubmit).setOnClickListener(v -> {
            PhoneValidateRequest request = new PhoneValidateRequest();
            // The text is sent as typed, with no trimming or local check, so an empty field is
            // sent too.
            request.setPhone(phone.getText().toString());
            RetrofitManager.getRetrofit().create(UserApi.class).bindPhone(request)
                    .compose(SchedulerTransformers.TRANSFORMER)
                    .subscribe(response -> {
                        SimpleResponse answer = (SimpleResponse) response;
                        ToastUtil.show(answer.getCode() == 0 ? "绑定成功" : answer.getMsg());
                        // Only a success closes the screen; after a failure the user can edit the
                        // number and submit again.
                        if (answer.getCode() == 0) finish();
                    }, error -> httpError(((Throwable) error).getMessage()));
        });
    }
}
