/*
 * Exposes the app's network calls as suspend functions over one ApiService. Each method except
 * getAppActivity passes its map straight to a matching service call and returns that call through
 * netCall, inherited from BaseModel. getAppActivity instead hands a fixed URL and its map to
 * fetchFromUrl and returns the result without netCall.
 */
package api

import app.base.ui.BaseModel
import com.solraro.yunyou.bean.HomeTabBean
import com.solraro.yunyou.bean.SwitchBean
import com.solraro.yunyou.bean.TravelInfoBean
import com.solraro.yunyou.bean.TravelStory
import com.solraro.yunyou.bean.TravelWishInfo
import com.solraro.yunyou.bean.User
import okhttp3.RequestBody

/**
 * The only state is the ApiService passed in by the caller, so every call here shares that one
 * service instance.
 */
class DataRepository(private val service: ApiService) : BaseModel() {

    suspend fun login(map: HashMap<String, Any>): User = netCall {
        service.login(map)
    }

    /**
     * register, unRegister, resetPwd and sendCode take RequestBody values instead of Any, so
     * callers must wrap each field before building the map.
     */
    suspend fun register(map: HashMap<String, RequestBody>): String = netCall {
        service.register(map)
    }

    suspend fun unRegister(map: HashMap<String, RequestBody>): String = netCall {
        service.unRegister(map)
    }

    suspend fun resetPwd(map: HashMap<String, RequestBody>): String = netCall {
        service.resetPwd(map)
    }

    suspend fun sendCode(map: HashMap<String, RequestBody>): String = netCall {
        service.sendCode(map)
    }

    suspend fun getVersionInfo(map: HashMap<String, Any>): String = netCall {
        service.getAppVersion(map)
    }

    /**
     * Several wrappers call service methods with other names: getTravel here, getTravelType for
     * getHomeActivity, saveTravelWish, saveTravelStory and getComment.
     */
    suspend fun getHotTravel(map: HashMap<String, Any>): List<TravelInfoBean> = netCall{
        service.getTravel(map)
    }

    suspend fun getHomeTab(): List<HomeTabBean> = netCall {
        service.getHomeTab()
    }

    suspend fun getHomeActivity(map: HashMap<String, Any>): List<TravelInfoBean> = netCall {
        service.getTravelType(map)
    }

    suspend fun addTravelWish(map: HashMap<String, Any>): String = netCall {
        service.saveTravelWish(map)
    }

    suspend fun getUserTravelWish(map: HashMap<String, Any>): List<TravelWishInfo> = netCall {
        service.getUserTravelWish(map)
    }

    suspend fun changeUserInfo(map: HashMap<String, Any>): String = netCall {
        service.changeUserInfo(map)
    }

    suspend fun changeHeadPic(map: HashMap<String, Any>): String = netCall {
        service.changeHeadPic(map)
    }

    suspend fun getTravelStore(map: HashMap<String, Any>): List<TravelStory> = netCall {
        service.getTravelStore(map)
    }

    suspend fun commitStory(map: HashMap<String, Any>): String = netCall {
        service.saveTravelStory(map)
    }

    suspend fun fabulous(map: HashMap<String, Any>): String = netCall {
        service.fabulous(map)
    }

    suspend fun comment(map: HashMap<String, Any>): String = netCall{
        service.getComment(map)
    }

    /**
     * Whatever netCall applies to the other calls is skipped here, since the service's result is
     * returned directly.
     */
    suspend fun getAppActivity(map: HashMap<String, Any>): SwitchBean {
        return service.fetchFromUrl("https://switch.example/appactivities/getAppActivityByAppIdAndName",map)
    }
}
