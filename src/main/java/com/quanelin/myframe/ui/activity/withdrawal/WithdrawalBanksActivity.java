/*
 * Lists the user's bound accounts and returns the tapped one to its caller as an id and a label;
 * four buttons open the bind screens. The list is fetched through UserApi.accounts on every
 * resume. Each row is a TextView carrying its account map as a tag, and all clicks meet in
 * onClick.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.dreamscape7721.R;

import java.util.List;
import java.util.Map;

import app.api.UserApi;
import app.net.RetrofitManager;
import app.withdrawal.click.WithdrawalBanksClickListener;
import base.BaseActivity;
import bean.SimpleResponse;
import rx.SchedulerTransformers;

/** The bound accounts to withdraw to: a tap chooses one; the buttons bind another. */
public class WithdrawalBanksActivity extends BaseActivity {
    public static final String EXTRA_ACCOUNT_ID = "accountId";
    public static final String EXTRA_ACCOUNT_NAME = "accountName";
    public LinearLayout accountList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_banks;
    }

    @Override
    public void initServices() {
        initBase();
        setTitle("提现账户");
        accountList = findViewById(R.id.accountList);
        // All four bind buttons share listener index 1; onClick tells them apart by view id.
        int[] buttons = {R.id.bindCard, R.id.bindAlipay, R.id.bindGoPay, R.id.bindOkPay};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(new WithdrawalBanksClickListener(this, 1));
        }
    }

    @Override
    protected void onResume() {
        // Refetched on every resume, so an account bound in a child screen appears when the user
        // comes back.
        super.onResume();
        RetrofitManager.getRetrofit().create(UserApi.class).accounts()
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribe(response -> showAccounts((List<Map<String, Object>>) ((SimpleResponse) response).getData()),
                        error -> httpError(((Throwable) error).getMessage()));
    }

    private void showAccounts(List<Map<String, Object>> accounts) {
        // Cleared first so a refetch replaces the rows instead of adding to them.
        accountList.removeAllViews();
        for (Map<String, Object> account : accounts) {
            TextView item = new TextView(this);
            item.setPadding(0, 24, 0, 24);
            // Row text is bank_name, a space, then bank_account, for example "X 1234"; a missing
            // key prints as null.
            item.setText(account.get("bank_name") + " " + account.get("bank_account"));
            // The map rides on the tag so onClick can read bank_id back from it.
            item.setTag(account);
            item.setOnClickListener(new WithdrawalBanksClickListener(this, 0));
            accountList.addView(item);
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bindCard) {
            startActivity(new Intent(this, BindCardActivity.class));
        } else if (id == R.id.bindAlipay) {
            startActivity(new Intent(this, BindAlipayAcitivity.class));
        } else if (id == R.id.bindGoPay) {
            startActivity(new Intent(this, BindGoPayActivity.class));
        } else if (id == R.id.bindOkPay) {
            startActivity(new Intent(this, BindOkPayActivity.class));
        } else {
            Map<String, Object> account = (Map<String, Object>) v.getTag();
            // bank_id is read through Number, so any boxed numeric type works. The row's visible
            // text becomes the account name shown by the caller.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT_ID, ((Number) account.get("bank_id")).intValue())
                    .putExtra(EXTRA_ACCOUNT_NAME, ((TextView) v).getText().toString()));
            // Closes at once, so the result goes straight back to the caller.
            finish();
        }
    }
}
