/*
 * Adds both tab fragments to one container at once, then switches between them by showing one and
 * hiding the other, so each keeps its views and state while hidden.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdelin.hzb.driver.R;

/** The start: the goods-source and waybill screens, switched by a two-item bottom bar. */
public class MainActivity extends AppCompatActivity {
    private Fragment mGoodsFragment;
    private Fragment mWaybillFragment;
    private TextView mGoodsTab;
    private TextView mWaybillTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mGoodsTab = findViewById(R.id.tab_goods);
        mWaybillTab = findViewById(R.id.tab_waybill);
        mGoodsFragment = OutGoodsSourceFragment.newInstance();
        mWaybillFragment = OutWaybillFragment.newInstance();
        // Both go into the same container, and only showTab decides which one is visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, mGoodsFragment)
                .add(R.id.main_container, mWaybillFragment)
                .commit();
        mGoodsTab.setOnClickListener(v -> showTab(true));
        mWaybillTab.setOnClickListener(v -> showTab(false));
        // Starts on the goods-source tab.
        showTab(true);
    }

    private void showTab(boolean goods) {
        getSupportFragmentManager().beginTransaction()
                .show(goods ? mGoodsFragment : mWaybillFragment)
                .hide(goods ? mWaybillFragment : mGoodsFragment)
                .commit();
        // The chosen tab turns blue and the other grey; for example, showTab(false) shows the
        // waybill page, hides the goods page and colors the waybill tab blue.
        mGoodsTab.setTextColor(goods ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        mWaybillTab.setTextColor(goods ? Color.parseColor("#666666") : Color.parseColor("#1E88E5"));
    }
}
