/*
 * Inflates fragment_goodssource through the Fragment layout constructor; newInstance takes no
 * arguments and returns a new page.
 */
package com.galdelin.hzb.driver.module.goodssource.ui;

import androidx.fragment.app.Fragment;

import com.galdelin.hzb.driver.R;

/** The grab-order list of the goods-source screen. */
public class GoodsSourceFragment extends Fragment {
    public GoodsSourceFragment() {
        super(R.layout.fragment_goodssource);
    }

    public static GoodsSourceFragment newInstance() {
        return new GoodsSourceFragment();
    }
}
