package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.AppStyle
import app.LoadingStyle
import f.p.a.livedata.EmptyHolder
import app.util.ToastUtils
import c.m.e_2
import c.q.z
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solraro.base.base.BaseViewModel
import f.a.a.c_2
import f.a.a.q.b
import f.a.a.s.a
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : ActivityBase() {

    private var loadingDialog: c_2? = null

    lateinit var mDataBinding: DB

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    /**
     * Must run only after mViewModel is assigned, since reading the lateinit property earlier
     * throws.
     */
    fun observeLiveData() = mViewModel.uiEvents.run {
        loading.f(this@BaseActivity) { showLoading() }
        dismissLoading.f(this@BaseActivity) { hideLoading() }
        // Every toast also reaches onShowMessage so subclasses can react to it.
        toast.f(this@BaseActivity) {
            ToastUtils.show(it)
            onShowMessage(it)
        }
        message.f(this@BaseActivity) { onEventMessage(it) }
    }

    open fun onShowMessage(msg: String) = Unit

    open fun onEventMessage(msg: EmptyHolder) = Unit

    fun showLoading() {
        // The dialog is built once and reused on later calls.
        if (loadingDialog == null) {
            // Non-cancelable dialog with a custom loading view, bound to this activity's lifecycle
            loadingDialog = c_2(this)
                .a(false)
                .c(8f)
                .b(AppStyle.loadingLayout, null, false, true)
                .a(this)
                .j(LoadingStyle.standard)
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
        smartRefreshLayout.v()
        smartRefreshLayout.q()
    }

    override fun onCreateView(): View {
        initContentView()
        // mViewModel exists only once initContentView returns, so it is passed in afterwards.
        b().a(mViewModel)
        return mDataBinding.a()!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    // The first type argument selects the ViewModel class; falls back to BaseViewModel
    fun createViewModel() {
        var type: Type? = javaClass.genericSuperclass
        // If the direct superclass is not parameterized, mViewModel is never assigned.
        if (type is ParameterizedType) {
            type = type.actualTypeArguments[0]
            val tp = if (type is Class<*>) type else BaseViewModel::class.java
            @Suppress("UNCHECKED_CAST")
            mViewModel = z(this, ViewModelFactory()).a(tp as Class<VM>)
        }
    }

    // The second type argument selects the binding; a plain layout is used when it is ViewDataBinding itself
    fun initContentView() {
        // The direct superclass must be BaseActivity with a concrete class as the second argument,
        // or a cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        if (ViewDataBinding::class.java != type && ViewDataBinding::class.java.isAssignableFrom(type as Class<*>)) {
            mDataBinding = e_2.g(mLayoutInflater, layoutId(), mContentView, false)
            mDataBinding.v(this)
        } else {
            setContentView(layoutId())
        }
        createViewModel()
    }
}
