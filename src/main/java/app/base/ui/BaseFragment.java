/*
 * Builds a fragment screen from a shared shell layout that holds a toolbar and a content frame.
 * The subclass's data-binding layout is inflated into that frame, and its view model is created
 * from the first generic type argument. The view model's UI events are wired to a loading dialog,
 * toasts and overridable hooks. onCreateView must run first because it stores the context,
 * inflater and root view, and every lazy view lookup reads that root. onViewCreated then sets up
 * the toolbar, binding, view model, lifecycle observer, LiveData observers and initData, in that
 * order.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solraro.base.base.BaseViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import app.base.R;
import app.base.config.AppConfig;
import f.p.a.livedata.EmptyHolder;
import app.base.toast.ToastUtils;
import f.p.a.util.DimenUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subclasses must extend this class directly with concrete type arguments, because initViewModel
 * reads VM from the subclass's direct generic superclass.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    /**
     * Cleared after the first lazyLoad, and nothing in this class sets it back to true, so
     * lazyLoad runs once unless a subclass resets the flag.
     */
    public boolean firstLoadPending = true;
    /**
     * Created on the first showLoadingDialog call and reused afterwards; it stays null until a
     * context is available.
     */
    public MaterialDialog loadingDialog;
    public VM mViewModel;
    public DB mDataBinding;
    public LayoutInflater mLayoutInflater;
    public View mRootView;
    public Context mContext;

    public abstract int getLayoutId();

    private int layoutId() {
        return getLayoutId();
    }

    public boolean isShowBack() {
        return false;
    }

    public boolean isShowToolbar() {
        return false;
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar and binding need mRootView from onCreateView. The view model must exist
        // before it is registered as a lifecycle observer and before observeLiveData, since both
        // dereference it.
        initToolbar();
        initDataBinding();
        tryLazyLoad();
        initViewModel();
        getLifecycle().addObserver(getMViewModel());
        observeLiveData();
        initData(savedInstanceState);
    }

    public final void tryLazyLoad() {
        // The state must equal STARTED exactly, so CREATED or RESUMED skips the call. The flag is
        // cleared only after lazyLoad returns, so an exception in lazyLoad leaves it pending for
        // the next try.
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED && firstLoadPending) {
            lazyLoad();
            firstLoadPending = false;
        }
    }

    public boolean isShareVM() {
        return false;
    }

    // 根据泛型参数创建ViewModel
    public final void initViewModel() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            // For class HomeFragment extends BaseFragment<HomeVM, HomeBinding>, index 0 yields
            // HomeVM.
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Class modelClass = null;
            if (type instanceof Class) {
                modelClass = (Class) type;
            }
            // A type argument that is not a plain Class, such as a type variable, falls back to
            // BaseViewModel itself.
            if (modelClass == null) {
                modelClass = BaseViewModel.class;
            }
            ViewModelStore viewModelStore;
            // Shared mode uses the activity's store, so fragments of one activity asking for the
            // same class get one instance.
            if (isShareVM()) {
                ComponentActivity activity = getActivity();
                // Shared mode throws NullPointerException if getActivity() returns null.
                viewModelStore = Objects.requireNonNull(activity).getViewModelStore();
            } else {
                viewModelStore = getViewModelStore();
            }
            // ViewModelProvider returns the instance already in the store for this class, or has
            // the factory build one through its no-arg constructor.
            setMViewModel((VM) new ViewModelProvider(viewModelStore, new ViewModelFactory()).get(modelClass));
        }
    }

    public final void initDataBinding() {
        // The content frame is passed as parent so the root gets FrameLayout layout params, but
        // attachToParent is false and the root is added explicitly below.
        ViewDataBinding binding = DataBindingUtil.inflate(
                getMLayoutInflater(),
                layoutId(),
                getFlContentView(),
                false
        );
        setMDataBinding((DB) binding);
        DB dataBinding = getMDataBinding();
        getFlContentView().addView(dataBinding == null ? null : dataBinding.getRoot());
    }

    /**
     * Each lazy lookup searches mRootView on first access and caches the result, so it must not be
     * read before onCreateView has set the root.
     */
    public final Lazy flContentView = LazyKt.lazy(() ->
            (FrameLayout) getMRootView().findViewById(
                    R.id.fl_content_view
            ));
    public final Lazy toolbar = LazyKt.lazy(() ->
            (Toolbar) getMRootView().findViewById(
                    R.id.toolbar
            ));
    public final Lazy tv_back = LazyKt.lazy(() ->
            (TextView) getMRootView().findViewById(
                    R.id.tv_back
            ));
    public final Lazy tv_title = LazyKt.lazy(() ->
            (TextView) getMRootView().findViewById(
                    R.id.tv_title
            ));
    public final Lazy ll_menu_right = LazyKt.lazy(() ->
            (LinearLayout) getMRootView().findViewById(
                    R.id.ll_menu_right
            ));
    public final Lazy ll_menu_left = LazyKt.lazy(() ->
            (LinearLayout) getMRootView().findViewById(
                    R.id.ll_menu_left
            ));

    public final FrameLayout getFlContentView() {
        return (FrameLayout) flContentView.getValue();
    }

    public final Toolbar getToolbar() {
        return (Toolbar) toolbar.getValue();
    }

    public final TextView getTvBack() {
        return (TextView) tv_back.getValue();
    }

    public final TextView getTvTitle() {
        return (TextView) tv_title.getValue();
    }

    public final LinearLayout getLlMenuRight() {
        return (LinearLayout) ll_menu_right.getValue();
    }

    public final void initToolbar() {
        // Without a toolbar, the back and title views stay untouched except for hiding their
        // container.
        if (!isShowToolbar()) {
            getToolbar().setVisibility(View.GONE);
        } else {
            if (isShowBack()) {
                // Back finishes the whole hosting activity rather than popping this fragment.
                getTvBack().setOnClickListener(v -> {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
            } else {
                getTvBack().setVisibility(View.GONE);
            }
            AppConfig config = AppConfig.INSTANCE;
            // An empty configured colour keeps the layout's default styling. Otherwise a string
            // such as "#3F51B5" is parsed, and Color.parseColor throws IllegalArgumentException
            // for an unknown format.
            if (!"".equals(config.getToolbarBack())) {
                getToolbar().setBackgroundColor(Color.parseColor(config.getToolbarBack()));
                getTvBack().setTextColor(
                        getResources(
                        ).getColor(
                                R.color.white
                        )
                );
                getTvTitle().setTextColor(
                        getResources(
                        ).getColor(
                                R.color.white
                        )
                );
                Drawable drawable =
                        getResources(
                        ).getDrawable(
                                R.drawable.icon_arrow_left_white_24dp
                        );
                // setCompoundDrawables draws nothing without bounds, so the arrow is sized to 20dp
                // by 20dp here.
                drawable.setBounds(0, 0, DimenUtils.dpToPx(20), DimenUtils.dpToPx(20));
                getTvBack().setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    public void onMessage(EmptyHolder msg) {}

    public void onToast(String msg) {}

    public final void observeLiveData() {
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and re-registered on the next onViewCreated.
        getMViewModel().getUiEvents().getShowDialog().observe(getViewLifecycleOwner(), (Observer<String>) s ->
                showLoadingDialog()
        );
        getMViewModel().getUiEvents().getDismissDialog().observe(getViewLifecycleOwner(), (Observer<Void>) v -> dismissLoadingDialog());
        // Every toast is shown by ToastUtils first and then passed to the onToast hook.
        getMViewModel().getUiEvents().getToast().observe(getViewLifecycleOwner(), (Observer<String>) s -> {
            ToastUtils.INSTANCE.show(s);
            onToast(s);
        });
        getMViewModel().getUiEvents().getMsgEvent().observe(getViewLifecycleOwner(), (Observer<EmptyHolder>) emptyHolder ->
                onMessage(
                        emptyHolder
                )
        );
    }

    public final void showLoadingDialog() {
        // Built once and reused; if getContext() is null nothing is shown and the next call tries again.
        if (loadingDialog == null) {
            Context context = getContext();
            // The dialog is not cancelable by the user, has 8-pixel-unit rounded corners, shows
            // the loading layout, and is bound to this fragment's lifecycle through
            // lifecycleOwner.
            loadingDialog = context != null
                    ? LifecycleExtKt.lifecycleOwner(
                            DialogCustomViewExtKt.customView(
                                    new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cornerRadius(
                                            Float.valueOf(8.0F),
                                            null
                                    ), Integer.valueOf(R.layout.loading), null, false, true, false, false
                            ), this
                    ).maxWidth(Integer.valueOf(R.dimen.webColorPrimary), null)
                    : null;
        }
        if (loadingDialog != null) loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        MaterialDialog dialog = loadingDialog;
        // The dialog instance is kept after dismissal so the next showLoadingDialog reuses it.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Throws NullPointerException if getContext() is null at this point.
        setMContext(Objects.requireNonNull(getContext()));
        setMLayoutInflater(inflater);
        // Every subclass shares this shell, and its own layout goes into fl_content_view later.
        // The root is not attached here because the fragment manager attaches it.
        setMRootView(inflater.inflate(R.layout.layout_base_view, container, false));
        return getMRootView();
    }

    /**
     * 显示title
     * @param title String
     */
    public void setTitle(String title) {
        getTvTitle().setText(title);
    }

    /**
     * 添加右侧菜单
     * @param layoutMenuId Int
     * @param itemClick 点击回调，参数为被点击子项的下标
     */
    public void addMenuItems(int layoutMenuId, Function1<? super Integer, Unit> itemClick) {
        // The menu container is passed as parent only for layout params; the item is added at the
        // end.
        View itemView = getMLayoutInflater().inflate(layoutMenuId, getLlMenuRight(), false);
        getLlMenuRight().setVisibility(View.VISIBLE);
        // When the inflated root is a ViewGroup, each direct child reports its own index: for
        // three icons, tapping the third calls itemClick with 2. The group itself gets no
        // listener.
        if (itemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) itemView;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = group.getChildAt(index);
                // The loop index is copied into a fresh variable so each lambda captures its own
                // value.
                int position = index;
                child.setOnClickListener(v -> itemClick.invoke(position));
            }
        } else {
            // A single non-group view always reports index 0.
            itemView.setOnClickListener(v ->
                    itemClick.invoke(
                            0
                    )
            );
        }
        // Each call appends, so earlier menu items stay in place.
        getLlMenuRight().addView(itemView);
    }

    /**
     * 结束刷新与加载动画
     * @param smart SmartRefreshLayout
     */
    public final void finishRefreshAndLoad(SmartRefreshLayout smart) {
        // Both are stopped whether or not either animation is running, so callers need not track
        // which one started.
        smart.finishLoadMore();
        smart.finishRefresh();
    }

    public final Context getMContext() {
        return mContext;
    }

    public final DB getMDataBinding() {
        return mDataBinding;
    }

    public final LayoutInflater getMLayoutInflater() {
        return mLayoutInflater;
    }

    public final View getMRootView() {
        return mRootView;
    }

    public final VM getMViewModel() {
        return mViewModel;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public final void setMDataBinding(DB mDataBinding) {
        this.mDataBinding = mDataBinding;
    }

    public final void setMLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public final void setMRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public final void setMViewModel(VM mViewModel) {
        this.mViewModel = mViewModel;
    }

    /**
     * Returns the same field as getMContext, which is null before onCreateView.
     */
    public final Context getHostContext() {
        return mContext;
    }

    public final DB getDataBinding() {
        return mDataBinding;
    }

    public final VM getViewModel() {
        return mViewModel;
    }

    public String getTitle() {
        // Reads the title view's current text, which is an empty string if no title was set.
        return getTvTitle().getText().toString();
    }
}
