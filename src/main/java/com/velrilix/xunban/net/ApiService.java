package com.velrilix.xunban.net;

import com.velrilix.xunban.bean.FeeLvConfig;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST(API.GetFeeLvConfig)
    Observable<BaseResponse<FeeLvConfig>> getFeeLvConfig(@FieldMap Map<String, Object> params);
}
