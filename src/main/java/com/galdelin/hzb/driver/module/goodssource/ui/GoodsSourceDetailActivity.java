/*
 * Receives a Goods object through the Intent and writes its fields as text into one TextView.
 */
package com.galdelin.hzb.driver.module.goodssource.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity;
import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;

public class GoodsSourceDetailActivity extends BaseToolbarActivity {
    private static final String GOODS = "goods";

    public static void runActivity(Activity activity, GoodsPOJO.Goods goods) {
        activity.startActivity(new Intent(activity, GoodsSourceDetailActivity.class).putExtra(GOODS, goods));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Runs after binding, so the toolbar title view exists.
        initToolBar("货源详情");
        // Expects runActivity to have put a non-null Goods under the goods key.
        GoodsPOJO.Goods goods = (GoodsPOJO.Goods) getIntent().getSerializableExtra(GOODS);
        TextView details = findViewById(R.id.tv_goods);
        // The weight is a double, so a weight of 20 prints as 20.0 before the unit.
        details.setText("货物：" + goods.goodsName + "\n装货地：" + goods.loadAddress
                + "\n卸货地：" + goods.unloadAddress + "\n重量：" + goods.weight + " 吨");
    }

    /**
     * No presenter, because the screen makes no requests.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
