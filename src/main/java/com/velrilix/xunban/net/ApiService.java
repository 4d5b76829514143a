/*
 * Declares the server calls as Retrofit endpoints: each posts its params map as form fields to a
 * path from API and returns an RxJava Observable of the parsed answer. RetrofitHelper supplies the
 * base URL. Calls typed BaseResponse fit ResponseObserver, which checks for code "200"; those
 * typed CommonResult do not.
 */
package com.velrilix.xunban.net;

import com.velrilix.xunban.bean.FeeLvConfig;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.bean.mine.UserDetail;
import com.velrilix.xunban.login.CommonResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST(API.GetFeeLvConfig)
    Observable<BaseResponse<FeeLvConfig>> getFeeLvConfig(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(API.GIFT)
    Observable<BaseResponse<List<Gift>>> getGiftList(@FieldMap Map<String, Object> params);

    /**
     * Answers with a CommonResult rather than a BaseResponse, so ResponseObserver cannot observe
     * it.
     */
    @FormUrlEncoded
    @POST(API.LivePay)
    Observable<CommonResult> chargeByMinute(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(API.getUserCoin)
    Observable<CommonResult> getUserCoin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(API.OTHER_DETAIL_INFO)
    Observable<BaseResponse<UserDetail>> getOtherDetailInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(API.GET_SWEET)
    Observable<CommonResult> getSweet(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(API.AllowRedBagRain)
    Observable<BaseResponse<Boolean>> allowRedBagRain(@FieldMap Map<String, Object> params);
}
