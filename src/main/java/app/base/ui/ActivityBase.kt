package app.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.base.R

/**
 * Plain base activity: a title bar (layout_base_view) over the content that onCreateView gives.
 * onCreate runs initTitle, adds the content, then initView, initData and loadData.
 */
abstract class ActivityBase : AppCompatActivity() {

    lateinit var mLayoutInflater: LayoutInflater

    /**
     * The fl_content_view frame below the title bar.
     */
    lateinit var mContentView: ViewGroup

    val inflater: LayoutInflater
        get() = mLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutInflater = LayoutInflater.from(this)
        setContentView(R.layout.layout_base_view)
        mContentView = findViewById<ViewGroup>(R.id.fl_content_view)!!
        initToolbar()
        initTitle()
        mContentView.addView(onCreateView())
        initView()
        initData()
        loadData()
    }

    private fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar)!!
        if (!showTitleBar()) {
            toolbar.visibility = View.GONE
            return
        }
        findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { finish() }
    }

    /**
     * The content put below the title bar.
     */
    open fun onCreateView(): View = View(this)

    fun inflateLayout(@LayoutRes id: Int): View = mLayoutInflater.inflate(id, mContentView, false)

    open fun initTitle() {}

    open fun initView() {}

    open fun initData() {}

    open fun loadData() {}

    open fun showTitleBar(): Boolean = true

    open fun isFullScreen(): Boolean = false

    open fun isSwipeBackEnabled(): Boolean = true

    fun getContext(): Context = this

    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.tv_title)!!.text = title
    }

    fun setToolbarTitle(title: String) = setTitleText(title)

    fun setTitle(title: String) = setTitleText(title)

    /**
     * Adds the menu layout to the right of the title bar. Each direct child of a ViewGroup reports
     * its index to itemClick; a single view reports 0.
     */
    fun addMenu(@LayoutRes layoutMenuId: Int, itemClick: (Int) -> Unit) {
        val menuRight = findViewById<LinearLayout>(R.id.ll_menu_right)!!
        val itemView = mLayoutInflater.inflate(layoutMenuId, menuRight, false)
        menuRight.visibility = View.VISIBLE
        if (itemView is ViewGroup) {
            for (index in 0 until itemView.childCount) {
                itemView.getChildAt(index).setOnClickListener { itemClick(index) }
            }
        } else {
            itemView.setOnClickListener { itemClick(0) }
        }
        menuRight.addView(itemView)
    }
}
