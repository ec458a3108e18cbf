/*
 * Holds the goods answer; Goods is Serializable so it can travel in an Intent extra to the detail
 * screen.
 */
package com.galdelin.hzb.driver.module.goodssource.bean;

import com.galdelin.hzb.driver.common.http.BaseResponse;

import java.io.Serializable;

public class GoodsPOJO extends BaseResponse {
    public Goods data;

    public static class Goods implements Serializable {
        public String goodsName;
        public String loadAddress;
        public String unloadAddress;
        public double weight;
    }
}
