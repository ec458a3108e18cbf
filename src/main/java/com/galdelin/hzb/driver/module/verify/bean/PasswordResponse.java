/*
 * Wraps one flag, needChangePwd, read through getData; the JSON converter fills the private
 * fields.
 */
package com.galdelin.hzb.driver.module.verify.bean;

import com.galdelin.hzb.driver.common.http.BaseResponse;

public class PasswordResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean needChangePwd;

        public boolean isNeedChangePwd() {
            return needChangePwd;
        }
    }
}
