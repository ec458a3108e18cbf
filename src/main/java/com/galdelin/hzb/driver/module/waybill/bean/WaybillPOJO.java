/*
 * Carries a list of waybills; each item's status is a numeric code that WaybillListFragment maps
 * to a label, and its times stay as text.
 */
package com.galdelin.hzb.driver.module.waybill.bean;

import com.galdelin.hzb.driver.common.http.BaseResponse;

import java.util.List;

public class WaybillPOJO extends BaseResponse {
    public List<Waybill> data;

    public static class Waybill {
        public String orderNo;
        public int status;
        public String goodsInfo;
        public String carInfo;
        public String consignerUnit;
        public String receiverUnit;
        public String receiveOrderTime;
        public String loadGoodsTime;
    }
}
