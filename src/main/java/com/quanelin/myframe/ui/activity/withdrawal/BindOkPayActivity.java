/*
 * Type-3 bind screen, with a BindOkPayClickListener built for each control index.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;

import app.withdrawal.click.BindOkPayClickListener;

public class BindOkPayActivity extends BindAccountActivity {
    public BindOkPayActivity() {
        super(3);
    }

    @Override
    protected View.OnClickListener listener(int index) {
        return new BindOkPayClickListener(this, index);
    }
}
