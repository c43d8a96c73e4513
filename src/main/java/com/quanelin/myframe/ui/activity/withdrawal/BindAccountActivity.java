/*
 * Shared form for the four bind screens. Each subclass passes its type and supplies the click
 * listeners for submit and back, which lead into onClick. Submit builds a BankCard from the fields
 * and posts it through UserApi.bindAccount. Code 0 toasts and closes the screen, other codes show
 * msg, and transport errors go to httpError.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;
import android.widget.EditText;

import com.android.dreamscape7721.R;

import app.api.UserApi;
import app.model.BankCard;
import app.net.RetrofitManager;
import base.BaseActivity;
import bean.SimpleResponse;
import rx.SchedulerTransformers;
import util.ToastUtil;

/** Binds a withdrawal account of one type: 0 bank card, 1 Alipay, 2 GoPay, 3 OkPay. */
public abstract class BindAccountActivity extends BaseActivity {
    /**
     * Indexed by type. Type 0 never reads it, because the card title and bank name come from
     * elsewhere.
     */
    private static final String[] NAMES = {"", "支付宝", "GoPay", "OkPay"};
    public final int type;
    public EditText realName, bankName, account;

    /**
     * type must lie in 0..3, the range that NAMES covers.
     */
    protected BindAccountActivity(int type) {
        this.type = type;
    }

    /** The screen's own click listener for its control index: 0 bind, 1 back. */
    protected abstract View.OnClickListener listener(int index);

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initServices() {
        initBase();
        // Type 0 gets its own title; the others join "绑定" with their entry in NAMES.
        setTitle(type == 0 ? "绑定银行卡" : "绑定" + NAMES[type]);
        realName = findViewById(R.id.bindRealName);
        bankName = findViewById(R.id.bindBankName);
        account = findViewById(R.id.bindAccount);
        // Only cards ask for a bank name; other types hide the field.
        bankName.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.bindSubmit).setOnClickListener(listener(0));
        findViewById(R.id.bindBack).setOnClickListener(listener(1));
    }

    public void onClick(View v) {
        // Any view other than bindBack is handled as submit.
        if (v.getId() == R.id.bindBack) {
            finish();
            return;
        }
        BankCard card = new BankCard();
        card.setType(type);
        card.setRealName(realName.getText().toString());
        // All field values are sent as typed, with no local check.
        card.setBankAccount(account.getText().toString());
        // Non-card accounts send their type's name in the bank-name slot.
        card.setBankName(type == 0 ? bankName.getText().toString() : NAMES[type]);
        RetrofitManager.getRetrofit().create(UserApi.class).bindAccount(card)
                .compose(SchedulerTransformers.TRANSFORMER)
                .subscribe(response -> {
                    if (((SimpleResponse) response).getCode() == 0) {
                        ToastUtil.show("绑定成功");
                        // The form stays open after a failure, so the user can correct it and
                        // submit again.
                        finish();
                    } else {
                        ToastUtil.show(((SimpleResponse) response).getMsg());
                    }
                }, error -> httpError(((Throwable) error).getMessage()));
    }
}
