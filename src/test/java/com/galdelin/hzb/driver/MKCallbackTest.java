/*
 * Checks how MKCallback reports a failed goods-details request. An id the backend has no row for
 * gives onFail with the backend's 404 and message, then onComplete; with the backend stopped, the
 * code is -1.
 */
package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;

import com.galdelin.hzb.driver.common.http.MKCallback;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MKCallbackTest extends AppTestCase {
    @Test
    public void errorAnswersAndMissingServerFailThenComplete() throws Exception {
        assertEquals(List.of("fail 404 货源不存在", "complete"), goodsDetails("999"));
        backend.stop();
        // goodsDetails still waits for two calls here, but only the first is checked.
        assertEquals("fail -1", goodsDetails("101").get(0));
    }

    private static List<String> goodsDetails(String id) throws Exception {
        List<String> calls = new ArrayList<>();
        MKClient.getDownloadService().getGoodsDetails("TAG", id).enqueue(new MKCallback<GoodsPOJO>() {
            @Override
            public void onSuccess(GoodsPOJO response) {
                calls.add("success");
            }

            @Override
            public void onFail(String msg, int code) {
                // The message is dropped for -1, so the assertion doesn't rest on its wording.
                calls.add(code == -1 ? "fail -1" : "fail " + code + " " + msg);
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        waitUntil(() -> calls.size() == 2);
        return calls;
    }
}
