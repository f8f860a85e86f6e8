/*
 * Shows one TravelStory in a detail layout: the user's avatar and name, the content, the date part
 * of the creation time, and the sizes of the fabulous and comment lists. setStory, or setVariable
 * with id 3, stores the story, sets bit 0x1 and schedules a rebind, while invalidateAll() sets
 * 0x2. executeBindings() snapshots and clears the flags, walks story and story.userInfo with a
 * null check at each level, and writes six views. The image grid, the containers and the comment
 * list are only exposed as fields here and are not written by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.base.view.MultiImageView;
import com.solraro.yunyou.R;
import com.solraro.yunyou.adapter.BindingAdapter;
import com.solraro.yunyou.bean.TravelStory;
import com.solraro.yunyou.bean.TravelUgcBean;
import com.solraro.yunyou.bean.User;

import java.util.List;

public class TravelStoryDetailBinding extends BaseTravelStoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views found by id take slots 7 to 12; slots 0 to 6 are the root and the six bound views
     * found by their layout tags, so mapBindings is sized 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.images, 7);
        sViewsWithIds.put(R.id.ll_zan, 8);
        sViewsWithIds.put(R.id.ll_comment, 9);
        sViewsWithIds.put(R.id.ll_ugc, 10);
        sViewsWithIds.put(R.id.tv_fabulous, 11);
        sViewsWithIds.put(R.id.rv_comment, 12);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatar;
    public final TextView commentCount;
    public final TextView content;
    public final TextView createTime;
    public final TextView fabulousCount;
    public final TextView userName;

    public long dirtyFlags = -1L;
    public TravelStoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TravelStoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments follow the base constructor's order: images 7, comment layout 9, ugc
        // layout 10, zan layout 8, comment list 12, fabulous text 11.
        super(bindingComponent, root, 0
            , (MultiImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tag-found views get their tags cleared; their slots are avatar 1, user name 2, content
        // 3, create time 4, fabulous count 5 and comment count 6.
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.commentCount = (TextView) bindings[6];
        this.commentCount.setTag(null);
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.createTime = (TextView) bindings[4];
        this.createTime.setTag(null);
        this.fabulousCount = (TextView) bindings[5];
        this.fabulousCount.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one story even if setStory runs
        // meanwhile.
        TravelStory story = this.story;
        User storyUserInfo = null;
        String userInfoHeadPic = null;
        String userInfoName = null;
        String storyContent = null;
        String storyCreateTime = null;
        int storyFabulousSize = 0;
        String[] storyCreateTimeSplit = null;
        String storyCreateTimeDate = null;
        String storyFabulousSizeText = null;
        String storyCommentSizeText = null;
        List<TravelUgcBean> storyFabulous = null;
        List<TravelUgcBean> storyComment = null;
        int storyCommentSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when the level above is non-null; a null story leaves
                // every string null and both counts at 0.
                if (story != null) {
                    // read story.userInfo
                    storyUserInfo = story.getUserInfo();
                    // read story.fabulous
                    storyFabulous = story.getFabulous();
                    // read story.content
                    storyContent = story.getContent();
                    // read story.createTime
                    storyCreateTime = story.getCreateTime();
                    // read story.comment
                    storyComment = story.getComment();
                }
                if (storyUserInfo != null) {
                    // read story.userInfo.name
                    userInfoName = storyUserInfo.getName();
                    // read story.userInfo.headPic
                    userInfoHeadPic = storyUserInfo.getHeadPic();
                }


                if (storyFabulous != null) {
                    // read story.fabulous.size()
                    storyFabulousSize = storyFabulous.size();
                }
                // createTime is split on single spaces; for "D T" the parts are "D" and "T", and
                // only part 0 is shown.
                if (storyCreateTime != null) {
                    // read story.createTime.split( )
                    storyCreateTimeSplit = storyCreateTime.split(" ");
                }
                if (storyComment != null) {
                    // read story.comment.size()
                    storyCommentSize = storyComment.size();
                }
                // Counts become text by concatenation with the empty string: a fabulous list of 3
                // items gives "3", and a null list gives "0".
                storyFabulousSizeText = "" + storyFabulousSize;
                storyCommentSizeText = "" + storyCommentSize;
                // getFromArray returns null for a null array or an out-of-range index; a
                // createTime with no space yields a one-element array, so the whole string is
                // shown.
                if(storyCreateTimeSplit != null) {
                    // read story.createTime.split( )[0], the date part
                    storyCreateTimeDate = ViewDataBinding.getFromArray(storyCreateTimeSplit, 0);
                }




        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.bindImageUrl(this.avatar, userInfoHeadPic, true, 0);
            TextViewBindingAdapter.setText(this.commentCount, storyCommentSizeText);
            TextViewBindingAdapter.setText(this.content, storyContent);
            TextViewBindingAdapter.setText(this.createTime, storyCreateTimeDate);
            TextViewBindingAdapter.setText(this.fabulousCount, storyFabulousSizeText);
            TextViewBindingAdapter.setText(this.userName, userInfoName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStory(TravelStory story) {
        this.story = story;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id setVariable routes to setStory.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, distinct from the setter's 0x1. Both fall inside the 0x3 mask that
                // executeBindings() tests.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted; a non-null value of another type makes the cast throw, and null
        // clears the story.
        if (variableId == 3) {
            setStory((TravelStory) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
