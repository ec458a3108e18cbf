/*
 * Declares the backend's HTTP calls for Retrofit, each path relative to the base address that
 * MKClient picks. Each answer type extends BaseResponse, so MKCallback can split it by code.
 * Callers pass a tag header and the query values, and nothing is sent until the caller enqueues
 * the returned Call.
 */
package com.galdelin.hzb.driver.common.http;

import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;
import com.galdelin.hzb.driver.module.verify.bean.CarCaptainResponse;
import com.galdelin.hzb.driver.module.verify.bean.PasswordResponse;
import com.galdelin.hzb.driver.module.verify.bean.StartSignContractPOJO;
import com.galdelin.hzb.driver.module.waybill.bean.WaybillPOJO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The backend's requests. The tag names the caller; the signed-in driver goes in a header. */
public interface DownloadService {
    /**
     * Answers with a PasswordResponse whose data carries the needChangePwd flag.
     */
    @GET("driver/isModifyPwd")
    Call<PasswordResponse> isModifyPwd(@Header("tag") String tag, @Query("phoneNo") String phoneNo);

    @GET("driver/operator")
    Call<CarCaptainResponse> getOperator(@Header("tag") String tag);

    @POST("contract/startSign")
    Call<StartSignContractPOJO> startSignContract(@Header("tag") String tag, @Query("driverId") int driverId);

    /**
     * Same answer type as startSign, with an extra type query value.
     */
    @POST("contract/startSignShip")
    Call<StartSignContractPOJO> startSignContractShip(@Header("tag") String tag, @Query("driverId") int driverId, @Query("type") int type);

    @POST("license/sign")
    Call<StartSignContractPOJO> signLicenseAgreement(@Header("tag") String tag, @Query("driverId") int driverId);

    @GET("contract/url")
    Call<StartSignContractPOJO> getContractUrl(@Header("tag") String tag, @Query("driverId") int driverId);

    @GET("contract/urlShip")
    Call<StartSignContractPOJO> getContractUrlShip(@Header("tag") String tag, @Query("driverId") int driverId);

    @GET("goods/details")
    Call<GoodsPOJO> getGoodsDetails(@Header("tag") String tag, @Query("id") String id);

    @GET("goods/ship")
    Call<GoodsPOJO> getShipGoodsDetails(@Header("tag") String tag, @Query("code") String code);

    /**
     * The status is sent as given; AllWaybillActivity asks with 0.
     */
    @GET("waybill/list")
    Call<WaybillPOJO> getWaybillList(@Header("tag") String tag, @Query("status") int status);

    /**
     * Answers with the bare envelope, so only the code and message matter.
     */
    @POST("waybill/startoff")
    Call<BaseResponse> startoffReport(@Header("tag") String tag, @Query("orderNo") String orderNo);
}
