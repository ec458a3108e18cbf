/*
 * Carries the operator's name, agreement status and agreement page address, which the JSON
 * converter fills into private fields that only getters expose.
 */
package com.galdelin.hzb.driver.module.verify.bean;

import com.galdelin.hzb.driver.common.http.BaseResponse;

/** The driver's operator (car captain) and the state of its collection agreement. */
public class CarCaptainResponse extends BaseResponse {
    /**
     * Stays null when the answer has no data object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String agreementStatus;
        private String url;

        public String getName() {
            return name;
        }

        public String getAgreementStatus() {
            return agreementStatus;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Prints every field, for example for a log line.
         */
        @Override
        public String toString() {
            return "Data{name=" + name + ", agreementStatus=" + agreementStatus + ", url=" + url + "}";
        }
    }
}
