/*
 * Builds a screen's data binding and ViewModel from the subclass's generic type arguments, and
 * reacts to that ViewModel's UI events. onCreateView runs initContentView, which inflates the
 * binding or sets a plain layout and then creates the ViewModel. It then registers the ViewModel
 * as a lifecycle observer. observeLiveData, called from onCreate, needs that ViewModel to exist
 * already. The events drive a lazily built loading dialog, toasts and overridable hooks.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.R
import f.p.a.livedata.EmptyHolder
import app.base.toast.ToastUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solraro.base.base.BaseViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : ActivityBase() {

    private var loadingDialog: MaterialDialog? = null

    lateinit var mDataBinding: DB

    lateinit var mViewModel: VM

    val dataBinding: DB
        get() = mDataBinding

    val viewModel: VM
        get() = mViewModel

    abstract fun getLayoutId(): Int

    private fun layoutId(): Int = getLayoutId()

    /**
     * Each observer is bound to this activity, so events arrive only while it is started. A toast
     * event shows the text and then forwards it to onShowMessage.
     */
    fun observeLiveData() = mViewModel.uiEvents.run {
        showDialog.observe(this@BaseActivity) { showLoading() }
        dismissDialog.observe(this@BaseActivity) { hideLoading() }
        toast.observe(this@BaseActivity) {
            ToastUtils.show(it)
            onShowMessage(it)
        }
        msgEvent.observe(this@BaseActivity) { onEventMessage(it) }
    }

    open fun onShowMessage(msg: String) = Unit

    open fun onEventMessage(msg: EmptyHolder) = Unit

    fun showLoading() {
        // The dialog is built on the first call and reused, so repeated calls show the same
        // instance.
        if (loadingDialog == null) {
            // Non-cancelable dialog with a custom loading view, bound to this activity's lifecycle
            loadingDialog = MaterialDialog(this)
                .cancelable(false)
                .cornerRadius(8f)
                .customView(R.layout.loading, null, false, true)
                .lifecycleOwner(this)
                .maxWidth(R.dimen.webColorPrimary)
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun finishRefreshAndLoad(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    override fun onCreateView(): View {
        initContentView()
        lifecycle.addObserver(mViewModel)
        // A plain layout was set as the whole content by initContentView, so there is no binding.
        return if (::mDataBinding.isInitialized) mDataBinding.root else super.onCreateView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    // The first type argument selects the ViewModel class; falls back to BaseViewModel
    fun createViewModel() {
        // Only the direct superclass's type arguments count. When that superclass is not
        // parameterized, nothing is assigned and mViewModel stays uninitialized.
        var type: Type? = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            type = type.actualTypeArguments[0]
            val tp = if (type is Class<*>) type else BaseViewModel::class.java
            @Suppress("UNCHECKED_CAST")
            mViewModel = ViewModelProvider(this, ViewModelFactory()).get(tp as Class<VM>)
        }
    }

    // The second type argument selects the binding; a plain layout is used when it is ViewDataBinding itself
    fun initContentView() {
        // Assumes the direct superclass is parameterized. For example, with BaseActivity<MainVm,
        // ViewDataBinding> the check below fails and setContentView is used.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        if (ViewDataBinding::class.java != type && ViewDataBinding::class.java.isAssignableFrom(type as Class<*>)) {
            // The view is not attached to mContentView; its root is returned from onCreateView
            // instead. Setting lifecycleOwner lets LiveData bound in the layout update.
            mDataBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutId(), mContentView, false)
            mDataBinding.lifecycleOwner = this
        } else {
            setContentView(layoutId())
        }
        createViewModel()
    }
}
