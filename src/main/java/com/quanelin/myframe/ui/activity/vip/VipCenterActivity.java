/*
 * Builds its single text view in code from three int extras, each 0 when missing. For example, vip
 * 2 with 150 and 300 shows "VIP2" and then "积分 150 / 300". The extra keys are case-sensitive and
 * must match exactly.
 */
package com.quanelin.myframe.ui.activity.vip;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The VIP center: the user's level and points, as the VIP tab passes them. */
public class VipCenterActivity extends AppCompatActivity {
    public TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("VIP");
        info = new TextView(this);
        info.setPadding(32, 32, 32, 32);
        info.setText("VIP" + getIntent().getIntExtra("vip", 0) + "\n积分 "
                + getIntent().getIntExtra("Level_integral", 0) + " / " + getIntent().getIntExtra("Next_level_integral", 0));
        setContentView(info);
    }
}
