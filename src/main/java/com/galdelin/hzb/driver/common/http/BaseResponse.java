package com.galdelin.hzb.driver.common.http;

/** The envelope of every backend answer: code SUCCESS, or an error code with its message. */
public class BaseResponse {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
}
