/*
 * Type-2 bind screen, with a BindGoPayClickListener built for each control index.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;

import app.withdrawal.click.BindGoPayClickListener;

public class BindGoPayActivity extends BindAccountActivity {
    public BindGoPayActivity() {
        super(2);
    }

    @Override
    protected View.OnClickListener listener(int index) {
        return new BindGoPayClickListener(this, index);
    }
}
