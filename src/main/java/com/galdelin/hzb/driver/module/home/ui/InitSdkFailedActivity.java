package com.galdelin.hzb.driver.module.home.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdelin.hzb.driver.R;

import butterknife.ButterKnife;

/** Tells the driver that a component failed to start; OK closes the screen. */
public class InitSdkFailedActivity extends AppCompatActivity {
    TextView tv_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_sdk_failed);
        ButterKnife.bind(this);
    }

    void ok() {
        finish();
    }
}
