/*
 * Declares the HTTP endpoints the app calls through Retrofit, each written as the Java form of a
 * Kotlin suspend function: the trailing Continuation receives the decoded response, and the Object
 * return lets the call suspend instead of blocking. GET endpoints send their parameters as
 * query-string pairs taken from a HashMap via @QueryMap. POST endpoints either serialize a whole
 * map with @Body or send each entry as a multipart part with @PartMap. Every response except
 * fetchFromUrl's is decoded into a BaseResult wrapper whose type argument gives the payload, and
 * the relative paths resolve against the base URL of whatever Retrofit instance creates the
 * interface.
 */
package api;

import com.solraro.yunyou.bean.BaseResult;
import com.solraro.yunyou.bean.HomeTabBean;
import com.solraro.yunyou.bean.SwitchBean;
import com.solraro.yunyou.bean.TravelInfoBean;
import com.solraro.yunyou.bean.TravelStory;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.bean.User;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @GET("common/getAppVersion")
    Object getAppVersion(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);


    @GET
    Object fetchFromUrl(@Url String str, @QueryMap HashMap<String, Object> hashMap, Continuation<? super SwitchBean> continuation);

    @GET("travel/getTravelType")
    Object getTravelType(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<List<TravelInfoBean>>> continuation);

    @GET("travel/getTravel")
    Object getTravel(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<List<TravelInfoBean>>> continuation);

    @GET("travel/fabulous")
    Object fabulous(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);

    /**
     * The only endpoint with no parameters, so it sends a bare request to its path.
     */
    @GET("travel/getHomeTab")
    Object getHomeTab(Continuation<? super BaseResult<List<HomeTabBean>>> continuation);

    @GET("travel/comment")
    Object getComment(@QueryMap HashMap<String, Object> hashMap,
                      Continuation<? super BaseResult<String>> continuation);

    @GET("travel/getTravelStore")
    Object getTravelStore(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<List<TravelStory>>> continuation);

    @POST("travel/saveTravelWish")
    Object saveTravelWish(@Body HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);

    @GET("travel/getUserTravelWish")
    Object getUserTravelWish(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<List<TravelWishInfo>>> continuation);
    @POST("travel/saveTravelStory")
    Object saveTravelStory(@Body HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);

    @GET("user/login")
    Object login(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<User>> continuation);

    /**
     * register, resetPwd, unRegister and sendCode take RequestBody values rather than Object, so
     * callers must supply every field as a RequestBody.
     */
    @Multipart
    @POST("user/register")
    Object register(@PartMap HashMap<String, RequestBody> hashMap, Continuation<? super BaseResult<String>> continuation);

    @GET("user/changeHeadPic")
    Object changeHeadPic(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);

    @Multipart
    @POST("user/resetPwd")
    Object resetPwd(@PartMap HashMap<String, RequestBody> hashMap, Continuation<? super BaseResult<String>> continuation);

    @GET("user/changeUserInfo")
    Object changeUserInfo(@QueryMap HashMap<String, Object> hashMap, Continuation<? super BaseResult<String>> continuation);

    @Multipart
    @POST("user/unRegister")
    Object unRegister(@PartMap HashMap<String, RequestBody> hashMap, Continuation<? super BaseResult<String>> continuation);

    @Multipart
    @POST("user/sendCode")
    Object sendCode(@PartMap HashMap<String, RequestBody> hashMap, Continuation<? super BaseResult<String>> continuation);
}
