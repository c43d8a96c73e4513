/*
 * Type-0 bind screen, with a BindCardClickListener built for each control index.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;

import app.withdrawal.click.BindCardClickListener;

public class BindCardActivity extends BindAccountActivity {
    public BindCardActivity() {
        super(0);
    }

    @Override
    protected View.OnClickListener listener(int index) {
        return new BindCardClickListener(this, index);
    }
}
