/*
 * Pairs a view's callbacks with a presenter that can look goods up by id or by ship code.
 */
package com.galdelin.hzb.driver.module.home.contact;

import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;

/** Looks up the goods behind a scanned code. */
public interface GoodOrderDetailsContact {
    interface View {
        void getGoodsDetailsSuccess(GoodsPOJO object);

        void getGoodsDetailsFailed(int code, String msg);

        /**
         * Called after either the success or the failure callback.
         */
        void complete();

        void showError(Throwable e);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void setGoodsDetails(String id);

        public abstract void setShipGoodsDetails(String code);
    }
}
