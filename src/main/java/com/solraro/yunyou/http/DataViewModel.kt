/*
 * Fetches travel, story, wish, user and app-switch data through a lazily built repository and
 * publishes each result into a MutableLiveData that screens observe. Each public method starts one
 * coroutine with launchGo, builds a parameter map, awaits a single repository call and assigns the
 * result on that LiveData. Image uploads through ImageUploader happen inside the same coroutine
 * before the request that carries their returned paths. The paged list loaders all read the shared
 * pageIndex, so callers set it before loading. Several write operations (register, reset, profile
 * edits, publishing) all report through versionLiveData.
 */
package com.solraro.yunyou.http

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.solraro.base.base.BaseViewModel
import com.solraro.base.utils.LiveDataBus
import com.solraro.yunyou.bean.HomeTabBean
import com.solraro.yunyou.bean.LocationBean
import com.solraro.yunyou.bean.Switch
import com.solraro.yunyou.bean.SwitchBean
import com.solraro.yunyou.bean.TravelInfoBean
import com.solraro.yunyou.bean.TravelStep
import com.solraro.yunyou.bean.TravelStory
import com.solraro.yunyou.bean.TravelWishInfo
import com.solraro.yunyou.bean.User
import f.p.a.util.showToast
import f.p.a.util.toRequestBody
import app.context.AppHolder
import f.p.a.network.RetrofitClient
import common.lib.base.info.AppInfo
import channel.ChannelNames
import api.ApiService
import api.DataRepository
import app.manager.UserStorage
import common.lib.travel.upload.ImageUploader
import okhttp3.RequestBody
import kotlinx.coroutines.CoroutineScope

class DataViewModel : BaseViewModel() {
    /**
     * The service is created only on the first request, from the shared Retrofit client singleton,
     * and is then reused by every call.
     */
    private val api by lazy { DataRepository(RetrofitClient.SingletonHolder.instance.createService(ApiService::class.java)) }
    /**
     * Shared page counter read by loadStories, loadTravelInfos and loadWishes; addComment and
     * likeTravel set it back to 1 before reloading stories.
     */
    var pageIndex = 1

    @JvmField val versionLiveData = MutableLiveData<String>()
    private val travelListLiveData = MutableLiveData<List<TravelInfoBean>>()
    private val userLiveData = MutableLiveData<User>()
    @JvmField val typeTravelListLiveData = MutableLiveData<List<TravelInfoBean>>()
    private val secondTravelListLiveData = MutableLiveData<List<TravelInfoBean>>()
    private val travelListLiveDataMain = MutableLiveData<List<TravelInfoBean>>()
    private val homeTabLiveData = MutableLiveData<List<HomeTabBean>>()
    private val wishLiveData = MutableLiveData<List<TravelWishInfo>>()
    @JvmField val storyLiveData = MutableLiveData<List<TravelStory>>()
    private val switchLiveData = MutableLiveData<Switch>()
    private val switchLiveDataSecond = MutableLiveData<Switch>()
    private val switchBeanLiveData = MutableLiveData<SwitchBean>()

    fun getSwitchBeanLiveData(): MutableLiveData<SwitchBean> {
        return switchBeanLiveData
    }

    fun getSwitchLiveData(): MutableLiveData<Switch> {
        return switchLiveData
    }

    fun getStoryLiveData(): MutableLiveData<List<TravelStory>> {
        return storyLiveData
    }

    fun getTypeTravelListLiveData(): MutableLiveData<List<TravelInfoBean>> {
        return typeTravelListLiveData
    }


    fun getWishLiveData(): MutableLiveData<List<TravelWishInfo>> {
        return wishLiveData
    }

    fun getUserLiveData(): MutableLiveData<User> {
        return userLiveData
    }

    fun getHomeTabLiveData(): MutableLiveData<List<HomeTabBean>> {
        return homeTabLiveData
    }

    /**
     * Returns travelListLiveDataMain, which loadTravelLists fills when type is 1.
     */
    fun getTravelListLiveData(): MutableLiveData<List<TravelInfoBean>> {
        return travelListLiveDataMain
    }

    fun getVersionLiveData(): MutableLiveData<String> {
        return versionLiveData
    }

    /**
     * BaseViewModel.launchGo ends in showLoading, so a trailing block needs this overload.
     */
    private fun launchGo(block: suspend CoroutineScope.() -> Unit) = launchGo(block, showLoading = true)

    /**
     * Runs without the loading indicator, and the index argument is not read.
     */
    fun loadAppSwitch(index: Int = 0) {

        launchGo({
            val kvs = HashMap<String, Any>()
            // The channel flag is read from the manifest meta-data
            val packageManager = AppHolder.getApplication()!!.packageManager
            val appInfo = packageManager.getApplicationInfo(
                AppHolder.getApplication()!!.packageName,
                PackageManager.GET_META_DATA
            )
            // If the manifest has no meta-data bundle, or the bundle lacks this key, the null
            // reaches channel!! below and the coroutine throws before any request is made.
            val channel = appInfo.metaData.getString("APP_SPLASH_FLAG")
            val bean: SwitchBean
            kvs.put(
                "appId",
                56
            )
            kvs.put("name", ChannelNames.channelName(channel!!))

            bean = api.getAppActivity(kvs)
            getSwitchBeanLiveData().value = bean
            // Derives the first Switch value from openFlag: true gives 2 and false gives 0; for
            // example openFlag = true yields Switch(2, bean.url). The raw bean is published first,
            // so switchBeanLiveData observers get it before switchLiveData observers.
            getSwitchLiveData().value = Switch(if (bean.openFlag) 2 else 0, bean.url)
        }, showLoading = false)
    }

    /**
     * The default userId of 0 is sent unchanged; the page comes from the current pageIndex.
     */
    fun loadStories(userId: Long = 0) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("pageIndex", pageIndex)
            kvs.put("userId", userId)
            val travelListBean = api.getTravelStore(kvs)
            getStoryLiveData().value = travelListBean
        }
    }

    /**
     * Results go to typeTravelListLiveData and replace any previous page rather than appending to
     * it.
     */
    fun loadTravelInfos(type: Int) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("pageIndex", pageIndex)
            kvs.put("type", type)
            val travelListBean = api.getHotTravel(kvs)
            getTypeTravelListLiveData().value = travelListBean
        }
    }


    /**
     * The user id is read from UserStorage when the coroutine runs, not when the call is made.
     */
    fun loadWishes() {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("pageIndex", pageIndex)
            kvs.put("userId", UserStorage.instance.userId)
            val travelListBean = api.getUserTravelWish(kvs)
            getWishLiveData().value = travelListBean
        }
    }

    fun loadHomeTabs() {
        launchGo {
            val travelTabs = api.getHomeTab()
            getHomeTabLiveData().value = travelTabs
        }
    }

    /**
     * Sends the installed versionCode and publishes the returned string as is.
     */
    fun checkVersion() {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("versionCode", AppInfo.versionCode)
            val travelListBean = api.getVersionInfo(kvs)
            getVersionLiveData().value = travelListBean
        }
    }

    /**
     * The email argument is sent under the "phone" key. The user is saved to UserStorage before
     * userLiveData is set, so observers that read UserStorage already see the new user.
     */
    fun login(email: String, pwd: String) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("phone", email)
            kvs.put("", pwd)
            val travelListBean = api.login(kvs)
            UserStorage.instance.saveUser(travelListBean)
            getUserLiveData().value = travelListBean
        }
    }

    /**
     * Sends each field as a RequestBody, and the response goes to versionLiveData, the same
     * LiveData that version checks use.
     */
    fun register(name: String, phone: String, code: String, pwd: String) {
        launchGo {

            val kvs = HashMap<String, RequestBody>()
            kvs.put("name", name.toRequestBody())
            kvs.put("phone", phone.toRequestBody())
            kvs.put("", pwd.toRequestBody())
            kvs.put("code", code.toRequestBody())
            val travelListBean = api.register(kvs)
            getVersionLiveData().value = travelListBean
        }
    }


    /**
     * Uses the same RequestBody map shape and result LiveData as register, without the name field.
     */
    fun forgetPassword(phone: String, code: String, pwd: String) {
        launchGo {
            val kvs = HashMap<String, RequestBody>()
            kvs.put("phone", phone.toRequestBody())
            kvs.put("", pwd.toRequestBody())
            kvs.put("code", code.toRequestBody())
            val travelListBean = api.resetPwd(kvs)
            getVersionLiveData().value = travelListBean
        }
    }


    fun unRegister(phone: String, code: String, pwd: String) {
        launchGo {
            val kvs = HashMap<String, RequestBody>()
            kvs.put("phone", phone.toRequestBody())
            kvs.put("code", code.toRequestBody())
            kvs.put("", pwd.toRequestBody())
            val travelListBean = api.unRegister(kvs)
            getVersionLiveData().value = travelListBean
        }
    }

    /**
     * Uploads run one after another inside the coroutine, first the background picture and then
     * each step image, before addTravelWish is called. If the background upload returns null,
     * picPath!! throws and nothing is sent.
     */
    fun createTravel(
        selBgPic: String,
        address: CharSequence,
        time: CharSequence,
        travelStep: java.util.ArrayList<TravelStep>
    ) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("userId", UserStorage.instance.userId)
            var picPath = ImageUploader.upload(selBgPic)
            kvs.put("", picPath!!)
            kvs.put("address", address)
            kvs.put("time", time)
            travelStep.forEach {
                // Steps with a null or empty image path are left as they are. The others have
                // their path replaced in place, so the caller's TravelStep objects end up holding
                // uploaded paths.
                if (!TextUtils.isEmpty(it.travelimgpath))
                    it.travelimgpath = ImageUploader.upload(it.travelimgpath)
            }
            kvs.put("steps", travelStep)
            val travelListBean = api.addTravelWish(kvs)
            getVersionLiveData().value = travelListBean
        }
    }

    /**
     * Uploads the picture first, then sends the returned path together with the current user id to
     * changeHeadPic.
     */
    fun uploadImage(path: String) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("userId", UserStorage.instance.userId)
            var picPath = ImageUploader.upload(path)
            kvs.put("", picPath!!)
            val travelListBean = api.changeHeadPic(kvs)
            getVersionLiveData().value = travelListBean
        }
    }

    /**
     * Only non-empty arguments are sent. After the server call succeeds, the same fields are
     * copied onto the cached user, saved, and announced on the bus.
     */
    fun updateUser(
        name: String?,
        headPic: String?
    ) {
        launchGo {
            val kvs = HashMap<String, Any>()
            if (!TextUtils.isEmpty(name)) kvs.put("name", name!!)
            if (!TextUtils.isEmpty(headPic)) kvs.put("", headPic!!)
            kvs.put("userId", UserStorage.instance.userId)
            val travelListBean = api.changeUserInfo(kvs)
            getVersionLiveData().value = travelListBean

            // If no user is cached, this throws after the server has already applied the change,
            // so the local copy and the update_user event are skipped.
            val user = UserStorage.instance.user!!
            if (!TextUtils.isEmpty(name)) user.name = name!!
            if (!TextUtils.isEmpty(headPic)) user.headPic = headPic!!
            UserStorage.instance.saveUser(user)
            // postValue delivers the event on the main thread to anyone observing the
            // "update_user" channel.
            LiveDataBus.get().with(
                "update_user"
            ).postValue("change")
        }
    }

    /**
     * After the comment is accepted, pageIndex is reset and page 1 of stories is reloaded with the
     * default userId of 0, in a second launchGo.
     */
    fun addComment(travelId: Int, userId: Long, comment: String) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("travelId", travelId)
            kvs.put("userId", userId)
            kvs.put("comment", comment)
            api.comment(kvs)
            pageIndex = 1
            loadStories()
        }
    }

    fun publishWish(
        content: String,
        selPicPath: java.util.ArrayList<String>,
        travelWishId: Int,
        bean: LocationBean?
    ) {
        launchGo {
            val kvs = HashMap<String, Any>()
            // The address key is added only when a location is given.
            bean?.let { kvs.put("address", it.address) }
            kvs.put("content", content)
            kvs.put("userId", UserStorage.instance.userId)
            kvs.put("travelWishId", travelWishId)
            var paths = ""
            // Empty paths are skipped and each uploaded path is followed by "|". For example ["a",
            // "", "b"] becomes "A|B|", which the next step trims to "A|B".
            selPicPath.forEach { path ->
                if (path != "")
                    paths += ImageUploader.upload(path) + "|"
            }
            // The trailing separator is removed. With no pictures, paths stays empty and an empty
            // images value is sent.
            if (paths.length > 0) paths = paths.substring(0, paths.length - 1)
            kvs.put("images", paths)
            val travelListBean = api.commitStory(kvs)
            getVersionLiveData().value = travelListBean
        }
    }

    /**
     * Like addComment, it resets pageIndex and reloads the first page of stories once the request
     * finishes.
     */
    fun likeTravel(travelId: Int, userId: Long, isFabulous: Boolean) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("travelId", travelId)
            kvs.put("userId", userId)
            kvs.put("isFabulous", isFabulous)
            api.fabulous(kvs)
            pageIndex = 1
            loadStories()

        }
    }

    fun getSecondTravelListLiveData(): MutableLiveData<List<TravelInfoBean>> {
        return secondTravelListLiveData
    }

    /**
     * The response is shown with the showToast extension instead of going into a LiveData.
     */
    fun sendCode(phone: String) {
        launchGo {
            val kvs = HashMap<String, RequestBody>()
            kvs.put("phone", phone.toRequestBody())
            api.sendCode(kvs).showToast()
        }
    }

    /**
     * Type 1 fills the main list and any other type fills the second list; for example, type 2
     * updates secondTravelListLiveData.
     */
    fun loadTravelLists(type: Int) {
        launchGo {
            val kvs = HashMap<String, Any>()
            kvs.put("type", type)
            val travelListBean = api.getHomeActivity(kvs)
            if (type == 1) getTravelListLiveData().value = travelListBean
            else
                getSecondTravelListLiveData().value = travelListBean
        }
    }


}
