/*
 * Shows the signed-in user's avatar and name in a fragment with a toolbar, and lets the user open
 * settings, edit the profile, view their stories or replace the avatar. Replacing the avatar goes
 * from an avatarImage click to requestPermissionsAndPickImage, then openImagePicker, then
 * onActivityResult, which passes the chosen file to the view model's uploadImage. The string that
 * the view model's version LiveData later emits is saved into UserStorage as the head picture.
 * UserStorage is the shared source of user data: both refresh triggers, the upload result and the
 * "update_user" bus event, re-read it instead of carrying the values themselves.
 */
package app.ui.profile;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.User;
import com.solraro.yunyou.http.DataViewModel;
import com.solraro.yunyou.ui.my.EditUserInfoActivity;
import com.solraro.yunyou.ui.my.MyStoryActivity;
import com.solraro.yunyou.ui.my.SettingActivity;

import app.base.image.ImageLoader;
import f.p.a.util.StringExtensionsKt;
import app.base.ui.BaseFragment;
import app.databinding.FragmentMyBinding;
import app.manager.UserStorage;
import app.util.image.PictureImageLoader;

import com.luck.picture.lib.PictureSelector;

import kotlin.Unit;

import java.util.List;

import static android.app.Activity.RESULT_OK;

public final class ProfileFragment extends BaseFragment<DataViewModel, FragmentMyBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("个人中心");
        // The menu callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        addMenuItems(R.layout.menu_my_head, m -> {
            SettingActivity.Companion.start(getHostContext());
            return Unit.INSTANCE;
        });
        FragmentMyBinding binding = getDataBinding();
        // The user is read once here for the first paint; later changes arrive through the two
        // observers below, which both call refreshUserInfo.
        User user = UserStorage.instance.getUser();
        ImageLoader.getInstance().load(user.getHeadPic(), binding.avatarImage);
        binding.nameText.setText(user.getName());
        // editUserInfoLayout and editProfileLayout both start EditUserInfoActivity, so either row
        // opens the same screen.
        binding.editUserInfoLayout.setOnClickListener(v -> EditUserInfoActivity.Companion.start(getHostContext()));
        binding.avatarImage.setOnClickListener(v -> requestPermissionsAndPickImage());
        binding.editProfileLayout.setOnClickListener(v -> {
            EditUserInfoActivity.Companion.start(getHostContext());
        });
        binding.myStoryLayout.setOnClickListener(v -> {
            MyStoryActivity.Companion.start(getHostContext());
        });
        // 接收到用户信息修改之后
        LiveDataBus.getInstance().with("update_user").observe(this, u -> {
            refreshUserInfo();
        });
        // Both observers are bound to this fragment's lifecycle, so they stop receiving values
        // once it is destroyed. After uploadImage, the emitted string is written into the stored
        // user as the head picture and persisted before the view is repainted, so other readers of
        // UserStorage also see the new avatar.
        getViewModel().getVersionLiveData().observe(ProfileFragment.this, s -> {
            User u = UserStorage.instance.getUser();
            u.setHeadPic(s);
            UserStorage.instance.saveUser(u);
            refreshUserInfo();
        });
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    public final void requestPermissionsAndPickImage() {
        // A new RxPermissions is built from this fragment on each call. request emits a single
        // boolean that is true only when both camera and storage permissions are granted.
        // Otherwise a toast asks for them and the picker is not opened.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(it -> {
                    if (it) {
                        openImagePicker();
                    } else {
                        StringExtensionsKt.showToast("请同意对应的权限才能使用该功能");
                    }
                });
    }

    public final void openImagePicker() {
        // Opens the gallery for images only, with cropping off and compression on. 188 is the
        // request code that onActivityResult checks, so the two values must change together.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(PictureImageLoader.getInstance())
                .selectionMode(1)
                .hideBottomControls(false)
                .setRequestedOrientation(-1)
                .scaleEnabled(false)
                .freeStyleCropEnabled(true)
                .enableCrop(false)
                .circleDimmedLayer(true)
                .compress(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compressQuality(100)
                .rotateEnabled(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and an empty or null media list all do nothing, so
        // uploadImage runs at most once per pick and only for the first item.
        if (resultCode == RESULT_OK) {
            //图片、视频、音频选择结果回调
            if (requestCode == 188) {
                List<com.luck.picture.lib.entity.LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                if (mediaList != null && mediaList.size() > 0) {
                    // The first item's isCompressed() decides which of its two paths,
                    // getCompressPath() or getRealPath(), is sent to uploadImage.
                    boolean isCompressed = mediaList.get(0).isCompressed();
                    String path;
                    if (isCompressed) {
                        path = mediaList.get(0).getCompressPath();
                    } else {
                        path = mediaList.get(0).getRealPath();
                    }
                    getViewModel().uploadImage(path);
                }
            }

        }
    }

    /**
     * Re-reads the user from UserStorage and repaints the avatar and the name from it, so callers
     * only need to update the storage first.
     */
    public final void refreshUserInfo() {
        User user = UserStorage.instance.getUser();
        ImageLoader.getInstance().load(user.getHeadPic(), getDataBinding().avatarImage);
        getDataBinding().nameText.setText(user.getName());
    }

    /**
     * A shared holder with no state. Each create call returns a new fragment, so no fragment
     * instance is shared through it.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public ProfileFragment create() {
            return new ProfileFragment();
        }
    }
}
