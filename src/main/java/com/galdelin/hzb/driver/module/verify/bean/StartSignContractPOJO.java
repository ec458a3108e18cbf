package com.galdelin.hzb.driver.module.verify.bean;

import com.galdelin.hzb.driver.common.http.BaseResponse;

/** The address of a contract or agreement page. */
public class StartSignContractPOJO extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
