package com.galdelin.hzb.driver.common.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store. Sign-in writes the session values: transport_type, driver_phoneno,
 * driver_id and is_sign_contract; server_url is the backend's address.
 */
public class MMKVManager {
    public static MMKV get() {
        return MMKV.defaultMMKV();
    }
}
