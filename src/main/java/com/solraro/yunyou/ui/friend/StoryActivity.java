/*
 * Composes and publishes a story: a mood text, up to nine pictures, an optional nearby place and
 * an optional linked travel plan. Pictures are held in picList, which backs the three-column grid
 * and keeps the addPicTag placeholder last, present only while fewer than nine real pictures are
 * held. The place and the plan come back through onActivityResult from LocationAroundActivity and
 * TravelPlayActivity. The send menu calls submitStory, which passes the text, real pictures, plan
 * id and place to the view model. When the view model's version live data emits, the screen toasts
 * success and closes.
 */
package com.solraro.yunyou.ui.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.LocationBean;
import com.solraro.yunyou.http.DataViewModel;

import app.base.image.ImageLoader;
import app.base.ui.BaseActivity;
import f.p.a.util.StringExtensionsKt;
import app.databinding.BaseProblemBinding;
import app.util.image.PictureImageLoader;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StoryActivity extends BaseActivity<DataViewModel, BaseProblemBinding> {

    public static final Launcher Launcher = new Launcher();
    public static final Launcher Companion = Launcher;

    /**
     * The place chosen under request 100. It is null until one is picked, and it becomes null
     * again if the picker returns no data.
     */
    public LocationBean location;
    /**
     * The linked plan id from request 1000; it is 0 until a plan is picked.
     */
    public int locationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    public final void submitStory() {
        String content = String.valueOf(getDataBinding().problemEdit.getText());
        // Text is required, while pictures, place and plan are optional.
        if (TextUtils.isEmpty(content)) {
            StringExtensionsKt.showToast("请填写此刻心情");
            return;
        }
        // A copy is sent, so the placeholder can be dropped without changing the list the grid
        // shows.
        ArrayList<String> pics = new ArrayList<>(picList);
        pics.remove(addPicTag);
        getViewModel().publishWish(content, pics, locationId, location);
    }

    // Placeholder entry shown as the "add picture" tile
    public final String addPicTag = "addPic";

    /**
     * Backs picAdapter directly, with real paths first and the placeholder last.
     */
    public final ArrayList<String> picList = new ArrayList<>();

    /**
     * Counts real pictures only; the placeholder is extra.
     */
    public final int maxPics = 9;

    public final BaseQuickAdapter<String, BaseViewHolder> picAdapter =
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_story_add_pic_item, picList) {
                @Override
                public void convert(BaseViewHolder holder, String item) {
                    ImageView picView = (ImageView) holder.getView(R.id.iv_pic);
                    ImageView delView = (ImageView) holder.getView(R.id.iv_del);
                    int display;
                    // The placeholder shows the add icon and hides the delete button, so the user
                    // cannot remove it.
                    if (item.equals(addPicTag)) {
                        picView.setImageResource(R.mipmap.ic_add_pic);
                        display = View.GONE;
                    } else {
                        ImageLoader.getInstance().display(item, picView);
                        display = View.VISIBLE;
                    }
                    delView.setVisibility(display);
                    delView.setOnClickListener(view -> {
                        // The position is read at click time, so it matches the row even after
                        // earlier deletions have shifted the list.
                        picList.remove(holder.getAdapterPosition());
                        // Deleting from a full set brings the placeholder back. For example,
                        // deleting one of 9 pictures leaves 8 plus the placeholder.
                        if (picList.size() < maxPics && !picList.contains(addPicTag)) {
                            picList.add(addPicTag);
                        }
                        notifyDataSetChanged();
                    });
                    picView.setOnClickListener(view -> {
                        // Only the placeholder opens the picker; taps on real pictures do nothing.
                        if (item.equals(addPicTag)) {
                            new RxPermissions(StoryActivity.this)
                                    .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                                    .subscribe(granted -> {
                                        if (granted) {
                                            openPicturePicker();
                                        } else {
                                            StringExtensionsKt.showToast("请同意对应的权限才能使用该功能");
                                        }
                                    });
                        }
                    });
                }
            };

    public final String getAddPicTag() {
        return addPicTag;
    }

    public final BaseQuickAdapter<String, BaseViewHolder> getPicAdapter() {
        return picAdapter;
    }

    public final int getMaxPics() {
        return maxPics;
    }

    public final ArrayList<String> getPicList() {
        return picList;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("我的故事");
        // Seeds the grid with the placeholder alone before the adapter is attached.
        picList.add(addPicTag);
        addMenu(R.layout.menu_send, i -> {
            submitStory();
            return Unit.INSTANCE;
        });
        BaseProblemBinding dataBinding = getDataBinding();
        dataBinding.picList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataBinding.picList.setAdapter(getPicAdapter());
        dataBinding.location.setOnClickListener(view ->
                new RxPermissions(this)
                        .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker is started for result with code 100, which
                                // onActivityResult handles.
                                LocationAroundActivity.Launcher.start(this);
                            } else {
                                StringExtensionsKt.showToast("请打开定位权限才能使用该功能");
                            }
                        }));
        // The plan picker is started for result with code 1000.
        dataBinding.travelPlayLayout.setOnClickListener(view -> TravelPlayActivity.Launcher.start(this));
        // Every emission is treated as a finished publish, whatever its value: the screen toasts
        // and closes.
        getViewModel().getVersionLiveData().observe(this, s -> {
            StringExtensionsKt.showToast("故事发布成功");
            finish();
        });
    }

    public final void openPicturePicker() {
        // Allows only as many picks as there are free slots. With 3 real pictures, picList has 4
        // entries, so maxSelectNum is 9 - 4 + 1 = 6. Results arrive under request code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageLoader.getInstance())
                .selectionMode(2)
                .hideBottomControls(false)
                .setRequestedOrientation(-1)
                .scaleEnabled(false)
                .maxSelectNum(maxPics - picList.size() + 1)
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

    // Request codes: 100 location picker, 188 picture picker, 1000 travel plan picker
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the place, pictures and plan unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // A result without data clears the place and its label.
                    location = data == null ? null : (LocationBean) data.getParcelableExtra("address");
                    getDataBinding().location.setText(location == null ? null : location.getTitle());
                    break;
                case 188: {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() > 0) {
                        for (LocalMedia it : medias) {
                            // Inserting each path at index 0 keeps the placeholder last and lists
                            // the picks in reverse of the picker's order. The compressed file is
                            // used when there is one.
                            picList.add(0, it.isCompressed() ? it.getCompressPath() : it.getRealPath());
                        }
                        // The size includes the placeholder. Nine real pictures plus it make ten,
                        // so it is dropped; eight plus it make nine, so it stays.
                        if (picList.size() > maxPics) {
                            picList.remove(addPicTag);
                        }
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 1000:
                    // Expects a non-null result intent from TravelPlayActivity; a missing id reads
                    // as 0.
                    locationId = Objects.requireNonNull(data).getIntExtra("id", 0);
                    getDataBinding().selCity.setText(data.getStringExtra("address"));
                    break;
                default:
                    break;
            }
        }
    }

    public static final class Launcher {

        public final void start(Context context) {
            context.startActivity(new Intent(context, StoryActivity.class));
        }

    }

    public static void start(Context context) {
        Companion.start(context);
    }
}
