/*
 * Sends either goods lookup and routes its answer to the attached view through one shared
 * callback. Success or failure comes first, then complete, and each call is skipped once the view
 * is detached.
 */
package com.galdelin.hzb.driver.module.home.present;

import com.galdelin.hzb.driver.common.http.MKCallback;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;
import com.galdelin.hzb.driver.module.home.contact.GoodOrderDetailsContact;

public class GoodsDetailsPresent extends GoodOrderDetailsContact.Presenter {
    @Override
    public void setGoodsDetails(String id) {
        // The answer comes back on the main thread, so the view can update widgets directly.
        MKClient.getDownloadService().getGoodsDetails("TAG", id).enqueue(new GoodsCallback());
    }

    @Override
    public void setShipGoodsDetails(String code) {
        MKClient.getDownloadService().getShipGoodsDetails("TAG", code).enqueue(new GoodsCallback());
    }

    private class GoodsCallback extends MKCallback<GoodsPOJO> {
        @Override
        public void onSuccess(GoodsPOJO response) {
            // mView is read when the answer arrives, not when the request was sent.
            if (mView != null) mView.getGoodsDetailsSuccess(response);
        }

        @Override
        public void onFail(String msg, int code) {
            if (mView != null) mView.getGoodsDetailsFailed(code, msg);
        }

        @Override
        public void onComplete() {
            if (mView != null) mView.complete();
        }
    }
}
