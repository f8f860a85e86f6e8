package app.base.core.config

/**
 * The network settings of the app (MyApplication sets them at start; RetrofitClient and
 * ImageUploader read them). The system property yunyou.baseUrl, when set, wins over the stored
 * base URL, so tests and local runs can point the app at the stand-in server.
 */
object GrassMV {
    var baseUrl: String = ""
        get() = System.getProperty("yunyou.baseUrl") ?: field

    var isDebug: Boolean = false
}
