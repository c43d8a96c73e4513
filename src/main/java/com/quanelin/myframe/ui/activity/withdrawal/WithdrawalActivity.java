/*
 * Three controls reach one onClick through WithdrawalClickListener indices 0 to 2. The account row
 * opens WithdrawalBanksActivity for a result, the records row opens the history, and submit posts
 * a PayRequest through UserApi.withdraw. The chosen account comes back in onActivityResult as an
 * id and a label.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.dreamscape7721.R;

import app.api.UserApi;
import app.model.PayRequest;
import app.net.RetrofitManager;
import app.withdrawal.click.WithdrawalClickListener;
import base.BaseActivity;
import bean.SimpleResponse;
import rx.SchedulerTransformers;
import util.ToastUtil;

/** Withdraws an amount to a bound account; the records are a tap away. */
public class WithdrawalActivity extends BaseActivity {
    public TextView accountView;
    public EditText amount;
    /**
     * 0 means no account is chosen; only the account picker's result sets it.
     */
    public int accountId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initServices() {
        initBase();
        setTitle("提现");
        accountView = findViewById(R.id.withdrawAccount);
        amount = findViewById(R.id.withdrawAmount);
        accountView.setOnClickListener(new WithdrawalClickListener(this, 0));
        findViewById(R.id.withdrawSubmit).setOnClickListener(new WithdrawalClickListener(this, 1));
        findViewById(R.id.withdrawRecords).setOnClickListener(new WithdrawalClickListener(this, 2));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.withdrawAccount) {
            // Uses request code 1, which onActivityResult does not check: any OK result with data
            // is taken.
            startActivityForResult(new Intent(this, WithdrawalBanksActivity.class), 1);
        } else if (id == R.id.withdrawRecords) {
            startActivity(new Intent(this, WithdrawalDetailActivity.class));
        } else if (accountId == 0 || amount.getText().length() == 0) {
            ToastUtil.show("请选择账户并输入金额");
        } else {
            PayRequest request = new PayRequest();
            // The amount field's text is parsed as a double, so "100.5" becomes 100.5.
            request.setMoney(Double.parseDouble(amount.getText().toString()));
            // The chosen account's id goes in as the pay channel id.
            request.setPayChannelId(accountId);
            RetrofitManager.getRetrofit().create(UserApi.class).withdraw(request)
                    .compose(SchedulerTransformers.TRANSFORMER)
                    .subscribe(response -> ToastUtil.show(((SimpleResponse) response).getCode() == 0
                                    ? "提现申请已提交" : ((SimpleResponse) response).getMsg()),
                            error -> httpError(((Throwable) error).getMessage()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, keeps the previous account.
        if (resultCode == RESULT_OK && data != null) {
            // A missing id extra falls back to 0, which submit treats as no account chosen.
            accountId = data.getIntExtra(WithdrawalBanksActivity.EXTRA_ACCOUNT_ID, 0);
            accountView.setText(data.getStringExtra(WithdrawalBanksActivity.EXTRA_ACCOUNT_NAME));
        }
    }
}
