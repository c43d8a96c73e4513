/*
 * initServices sets up a WithdrawalDetailPresenter and a string adapter on the list. It also
 * builds one WithdrawalDetailRefreshListener that serves both refresh and load-more, sharing a
 * PagedIdQuery with page size 10. onCreate fires the first refresh, and each loaded page arrives
 * in onListLoaded, which turns the records into lines.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.dreamscape7721.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.Map;

import app.model.PagedIdQuery;
import app.presenter.WithdrawalDetailPresenter;
import app.withdrawal.click.WithdrawalDetailRefreshListener;
import base.BaseActivity;

/** The withdrawal records, a page at a time: pull to refresh for page 1, load more for the next. */
public class WithdrawalDetailActivity extends BaseActivity {
    /**
     * Page 1 means replace and any other value means append; it starts at 1.
     */
    public int page = 1;
    public SmartRefreshLayout refreshLayout;
    public ArrayAdapter<String> records;
    private WithdrawalDetailRefreshListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_detail;
    }

    @Override
    public void initServices() {
        initBase();
        setTitle("提现记录");
        presenter = new WithdrawalDetailPresenter();
        records = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.records)).setAdapter(records);
        PagedIdQuery query = new PagedIdQuery();
        query.setPageSize(10);
        listener = new WithdrawalDetailRefreshListener(this, query);
        refreshLayout = findViewById(R.id.recordsRefresh);
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setOnLoadMoreListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the listener directly for the first page, without a pull gesture.
        listener.onRefresh(refreshLayout);
    }

    /** A page of records: page 1 replaces the list, later pages add to it. */
    @Override
    public void onListLoaded(LinkedList list) {
        // Page 1 clears the list first; on page 2, ten new records take 10 lines to 20.
        if (page == 1) records.clear();
        for (Object record : list) {
            Map<String, Object> item = (Map<String, Object>) record;
            // Each line joins time, account and money with two spaces; a missing key prints as
            // null.
            records.add(item.get("time") + "  " + item.get("account") + "  " + item.get("money"));
        }
    }
}
