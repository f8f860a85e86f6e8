package app.base.config

object AppConfig {
    /**
     * Title bar colour for Color.parseColor; "" keeps the layout's own look.
     */
    val toolbarBack: String = ""
}
