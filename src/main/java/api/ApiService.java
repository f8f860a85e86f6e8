package api;

import com.solraro.yunyou.bean.BaseResult;
import com.solraro.yunyou.bean.HomeTabBean;
import com.solraro.yunyou.bean.SwitchBean;
import com.solraro.yunyou.bean.TravelInfoBean;
import com.solraro.yunyou.bean.TravelStory;
import com.solraro.yunyou.bean.TravelWishInfo;
import com.solraro.yunyou.bean.User;

import h.r.d_2;

import j.b0;

import java.util.HashMap;
import java.util.List;

import m.y.f_2;
import m.y.l_2;
import m.y.o;
import m.y.r;
import m.y.u;
import m.y.y;

public interface ApiService {
    @f_2("common/getAppVersion")
    Object getAppVersion(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);


    /**
     * This is the only method whose annotation gives no path; its String argument carries its own
     * annotation instead. The result is a bare SwitchBean, not wrapped in BaseResult.
     */
    @f_2
    Object fetchFromUrl(@y String str, @u HashMap<String, Object> hashMap, d_2<? super SwitchBean> continuation);

    @f_2("travel/getTravelType")
    Object getTravelType(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<List<TravelInfoBean>>> continuation);

    @f_2("travel/getTravel")
    Object getTravel(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<List<TravelInfoBean>>> continuation);

    @f_2("travel/fabulous")
    Object fabulous(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);

    /**
     * This is the only call that takes no parameter map.
     */
    @f_2("travel/getHomeTab")
    Object getHomeTab(d_2<? super BaseResult<List<HomeTabBean>>> continuation);

    @f_2("travel/comment")
    Object getComment(@u HashMap<String, Object> hashMap,
                      d_2<? super BaseResult<String>> continuation);

    @f_2("travel/getTravelStore")
    Object getTravelStore(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<List<TravelStory>>> continuation);

    @o("travel/saveTravelWish")
    Object saveTravelWish(@m.y.a HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);

    @f_2("travel/getUserTravelWish")
    Object getUserTravelWish(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<List<TravelWishInfo>>> continuation);
    @o("travel/saveTravelStory")
    Object saveTravelStory(@m.y.a HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);

    @f_2("user/login")
    Object login(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<User>> continuation);

    /**
     * register, resetPwd, unRegister and sendCode take b0 values rather than Object, so callers
     * must supply every field as a b0.
     */
    @l_2
    @o("user/register")
    Object register(@r HashMap<String, b0> hashMap, d_2<? super BaseResult<String>> continuation);

    @f_2("user/changeHeadPic")
    Object changeHeadPic(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);

    @l_2
    @o("user/resetPwd")
    Object resetPwd(@r HashMap<String, b0> hashMap, d_2<? super BaseResult<String>> continuation);

    @f_2("user/changeUserInfo")
    Object changeUserInfo(@u HashMap<String, Object> hashMap, d_2<? super BaseResult<String>> continuation);

    @l_2
    @o("user/unRegister")
    Object unRegister(@r HashMap<String, b0> hashMap, d_2<? super BaseResult<String>> continuation);

    @l_2
    @o("user/sendCode")
    Object sendCode(@r HashMap<String, b0> hashMap, d_2<? super BaseResult<String>> continuation);
}
