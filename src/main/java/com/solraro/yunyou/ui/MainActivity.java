/*
 * Main screen with four bottom-navigation tabs. Each tab's fragment is created on its first visit,
 * then hidden or shown inside fl_contain. Selections map menu ids to tab indices and go through
 * showTab, which sends a logged-out user to login for any tab but the first. An "update_user"
 * event re-shows whichever tab is checked, and the app switch loaded in initData can replace the
 * screen with an external URL.
 */
package com.solraro.yunyou.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.ui.BaseActivity;
import app.base.ui.BaseFragment;
import app.databinding.ActivityMainBinding;
import app.manager.UserStorage;
import ui.find.FindFragment;
import app.ui.friend.FriendFragment;
import app.ui.home.HomeFragment;
import app.ui.profile.ProfileFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.Switch;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.login.LoginActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity<DataViewModel, ActivityMainBinding> {
    /**
     * Each tab field stays null until showTab first adds its fragment; hideAllFragments skips the
     * null ones.
     */
    public HomeFragment firstFragment;
    public FindFragment secondFragment;
    public FriendFragment thirdFragment;
    public ProfileFragment fourthFragment;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Only queues hide operations on the caller's transaction; nothing changes on screen until
     * that transaction is committed.
     */
    public final void hideAllFragments(FragmentTransaction ft) {
        BaseFragment first = this.firstFragment;
        if (first != null) {
            ft.hide(first);
        }

        BaseFragment second = this.secondFragment;
        if (second != null) {
            ft.hide(second);
        }

        BaseFragment third = this.thirdFragment;
        if (third != null) {
            ft.hide(third);
        }

        BaseFragment fourth = this.fourthFragment;
        if (fourth != null) {
            ft.hide(fourth);
        }

    }


    /**
     * Maps tab_one to 0, tab_two to 1, tab_three to 2 and tab_fore to 3. An unknown id returns
     * true without switching tabs, and returning true marks the tapped item as selected.
     */
    public static final boolean onNavItemSelected(MainActivity activity, MenuItem item) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");

        final int tab;
        switch (item.getItemId()) {
            case R.id.tab_fore:
                tab = 3;
                break;
            case R.id.tab_one:
                tab = 0;
                break;
            case R.id.tab_three:
                tab = 2;
                break;
            case R.id.tab_two:
                tab = 1;
                break;
            default:
                return true;
        }

        activity.showTab(tab);
        return true;
    }

    /**
     * Index 0 is always allowed. Any other index needs a logged-in user.
     */
    public final void showTab(int index) {
        if (index != 0) {
            if (!UserStorage.instance.isLoggedIn()) {
                // Tabs other than the first require login; send the user to login and fall back to the first tab
                LoginActivity.Companion.start(this.getContext(), false);
                BottomNavigationView bottom = this.getDataBinding().bottomView;
                Intrinsics.checkNotNullExpressionValue(bottom, "mDataBinding.bottomView");
                Menu menu = bottom.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "bottom.menu");
                MenuItem firstItem = menu.getItem(0);
                Intrinsics.checkNotNullExpressionValue(firstItem, "getItem(index)");
                // Selecting the first item acts like a tap, so the listener runs again and shows
                // tab 0. Item 0 is then checked explicitly.
                bottom.setSelectedItemId(firstItem.getItemId());
                Menu currentMenu = bottom.getMenu();
                Intrinsics.checkNotNullExpressionValue(currentMenu, "bottom.menu");
                MenuItem currentFirstItem = currentMenu.getItem(0);
                Intrinsics.checkNotNullExpressionValue(currentFirstItem, "getItem(index)");
                currentFirstItem.setChecked(true);
                return;
            }
        }

        // One transaction both hides the old tab and shows or adds the new one, so the switch is
        // applied in a single commit.
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        // Every existing tab goes through hideAllFragments first; only the chosen tab then is shown
        // or is added.
        this.hideAllFragments(transaction);
        BaseFragment current;
        // Example: the first showTab(2) creates a FriendFragment, stores it in thirdFragment and
        // adds it to fl_contain. A later showTab(2) only shows the stored fragment. An index
        // outside 0..3 hides every tab and shows none.
        switch(index) {
            case 0:
                current = this.firstFragment;
                if (current != null) {
                    transaction.show(current);
                } else {
                    BaseFragment home = HomeFragment.factory.create();
                    this.firstFragment = (HomeFragment)home;
                    transaction.add(R.id.fl_contain, home);
                }
                break;
            case 1:
                current = this.secondFragment;
                if (current != null) {
                    transaction.show(current);
                } else {
                    BaseFragment find = FindFragment.factory.create();
                    this.secondFragment = (FindFragment)find;
                    transaction.add(R.id.fl_contain, find);
                }
                break;
            case 2:
                current = this.thirdFragment;
                if (current != null) {
                    transaction.show(current);
                } else {
                    BaseFragment friend = FriendFragment.Companion.create();
                    this.thirdFragment = (FriendFragment)friend;
                    transaction.add(R.id.fl_contain, friend);
                }
                break;
            case 3:
                current = this.fourthFragment;
                if (current != null) {
                    transaction.show(current);
                } else {
                    BaseFragment profile = ProfileFragment.FACTORY.create();
                    this.fourthFragment = (ProfileFragment)profile;
                    transaction.add(R.id.fl_contain, profile);
                }
        }

        // commit schedules the transaction rather than applying it at once.
        transaction.commit();
    }

    @Override
    public void initData() {
        // The result arrives through getSwitchLiveData, which initView observes and passes to
        // handleSwitch.
        DataViewModel viewModel = this.getViewModel();
        int defaultValue = 0;
        viewModel.loadAppSwitch(defaultValue);
    }

    @Override
    public void initView() {
        ActivityMainBinding binding = this.getDataBinding();
        MainActivity activity = MainActivity.this;
        // The listener is set before showTab(0). That call goes straight to showTab, so it does
        // not pass through the listener.
        binding.bottomView.setOnNavigationItemSelectedListener(item -> onNavItemSelected(activity,item));
        this.showTab(0);
        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        LiveDataBus.getInstance().with("update_user").observe(this, update -> syncCheckedTab(activity, update));
        this.getViewModel().getSwitchLiveData().observe(this, switchData -> handleSwitch(activity,switchData));
    }

    /**
     * Ignores the event value and re-runs showTab for each checked item, using the item's menu
     * position as the tab index. For example, a checked third item re-shows tab 2, which repeats
     * the login check.
     */
    public static final void syncCheckedTab(MainActivity activity, Object update) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BottomNavigationView bottom = activity.getDataBinding().bottomView;
        Intrinsics.checkNotNullExpressionValue(bottom, "mDataBinding.bottomView");
        Menu menu = bottom.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "bottom.menu");
        int size = menu.size();

        for(int index = 0; index < size; ++index) {
            MenuItem item = menu.getItem(index);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            if (item.isChecked()) {
                activity.showTab(index);
            }
        }

    }

    /**
     * Acts only when the switch value is 2: it opens the switch URL with ACTION_VIEW and closes
     * this screen. Any other value leaves the screen as it is.
     */
    public static final void handleSwitch(MainActivity activity, Switch switchData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (switchData.getSwitch() == 2) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(switchData.getUrl()));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
