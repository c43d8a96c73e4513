/*
 * Tests the withdrawal screens through their own views and click listeners, and the paging of the
 * withdrawal records list. In the first test the bind screen saves an account, and the account
 * list's result intent is handed to the withdrawal screen's onActivityResult by hand, because the
 * two screens are launched separately. The submit is then checked both without a chosen account
 * and with one. The second test seeds 25 withdrawals directly through the API, then checks the
 * page_num of every records request made by load-more and by refresh.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.dreamscape7721.R;
import com.google.gson.JsonParser;
import com.quanelin.myframe.AppTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceStore;

public class WithdrawalTest extends AppTest {

    @Test
    public void bindingAnAccountAndWithdrawingToItGoThroughTheScreensListeners() throws Exception {
        loggedIn();
        BindAlipayAcitivity bind = launch(BindAlipayAcitivity.class);
        bind.realName.setText("张三");
        bind.account.setText("zs@example.com");
        bind.findViewById(R.id.bindSubmit).performClick();
        await("the binding", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        // This screen binds with type 1, whereas the records test binds a bank account with type 0
        // straight through the API.
        assertEquals(1, JsonParser.parseString(server.requests("api/account/bind").get(0).body).getAsJsonObject().get("type").getAsInt());

        WithdrawalActivity withdrawal = launch(WithdrawalActivity.class);
        withdrawal.amount.setText("12.5");
        withdrawal.findViewById(R.id.withdrawSubmit).performClick();
        // With no account chosen, the submit is refused before any request is made.
        await("the refusal", () -> "请选择账户并输入金额".equals(ShadowToast.getTextOfLatestToast()));
        WithdrawalBanksActivity banks = launch(WithdrawalBanksActivity.class);
        await("the accounts", () -> banks.accountList.getChildCount() == 1);
        banks.accountList.getChildAt(0).performClick();
        Intent chosen = org.robolectric.Shadows.shadowOf(banks).getResultIntent();
        // Request code 1 with RESULT_OK carries the chosen account, and the label then shows the
        // channel name followed by the account.
        withdrawal.onActivityResult(1, android.app.Activity.RESULT_OK, chosen);
        assertEquals("支付宝 zs@example.com", withdrawal.accountView.getText().toString());
        withdrawal.findViewById(R.id.withdrawSubmit).performClick();
        await("the withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12.5", JsonParser.parseString(server.requests("api/withdraw").get(0).body)
                .getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void recordsRefreshToPageOneAndLoadMorePageByPage() throws Exception {
        loggedIn();
        String token = PreferenceStore.getInstance().getString("token");
        post("api/account/bind", "{\"type\":0,\"real_name\":\"李四\",\"bank_account\":\"6222\",\"bank_name\":\"银行\"}", token);
        // 25 withdrawals fill three pages of 10, so the list grows 10, 20, then 25.
        for (int i = 0; i < 25; i++) post("api/withdraw", "{\"money\":1,\"payChannelId\":1}", token);
        WithdrawalDetailActivity records = launch(WithdrawalDetailActivity.class);
        await("page 1", () -> records.records.getCount() == 10);
        for (int page = 2; page <= 3; page++) {
            // For example, page 2 expects min(25, 20) = 20 rows and page 3 expects min(25, 30) =
            // 25.
            int shown = Math.min(25, page * 10);
            records.refreshLayout.autoLoadMore(0);
            await("page " + page, () -> records.records.getCount() == shown);
            // Waiting for the footer to return to None lets the next autoLoadMore start from an
            // idle state.
            await("the footer to stop", () -> records.refreshLayout.getState() == RefreshState.None);
        }
        records.refreshLayout.autoRefresh(0);
        // The fourth records request is the refresh; it asks for page 1 again and the list drops
        // back to 10 rows.
        await("page 1 again", () -> server.requests("api/withdraw/records").size() == 4);
        await("the list of page 1", () -> records.records.getCount() == 10);
        // The expected page_num values follow request order: three loads, then the refresh.
        int[] pages = {1, 2, 3, 1};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], JsonParser.parseString(server.requests("api/withdraw/records").get(i).body)
                    .getAsJsonObject().get("page_num").getAsInt());
        }
    }
}
