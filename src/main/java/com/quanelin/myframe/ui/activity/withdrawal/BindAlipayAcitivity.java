/*
 * Type-1 bind screen, with a BindAlipayClickListener built for each control index.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.View;

import app.withdrawal.click.BindAlipayClickListener;

public class BindAlipayAcitivity extends BindAccountActivity {
    public BindAlipayAcitivity() {
        super(1);
    }

    @Override
    protected View.OnClickListener listener(int index) {
        return new BindAlipayClickListener(this, index);
    }
}
