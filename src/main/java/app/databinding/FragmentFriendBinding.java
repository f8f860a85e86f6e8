/*
 * Binds the friends-tab layout under a FrameLayout root. mapBindings fills six slots, and the
 * constructor casts the feed's refresh layout and list, plus the comment bar with its edit field
 * and send text, into public final fields. With no variables, invalidateAll and executeBindings
 * only raise and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solraro.yunyou.R;

/**
 * Friends tab (fragment_friend): the story feed in its refresh layout, and the comment bar
 * fl_comment (hidden until a comment is started) with its edit field and send button.
 */
public class FragmentFriendBinding extends ViewDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id refresh maps to slot 1 and rv_story to slot 2; the comment views follow in slots
        // 3 to 5.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv_story, 2);
        sViewsWithIds.put(R.id.fl_comment, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
    }

    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refresh;
    public final RecyclerView rvStory;
    public final FrameLayout flComment;
    public final EditText etComment;
    public final TextView tvSend;

    /**
     * A nonzero value means a rebind is pending; the initial -1L, with all bits set, is replaced
     * by 1 in the constructor.
     */
    public long dirtyFlags = -1L;
    public FragmentFriendBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.rvStory = (RecyclerView) bindings[2];
        // flComment and rootLayout are both cast to FrameLayout; a changed container type in the
        // layout throws here.
        this.flComment = (FrameLayout) bindings[3];
        // etComment must be an EditText, or a subclass of it, in the layout.
        this.etComment = (EditText) bindings[4];
        this.tvSend = (TextView) bindings[5];
        setRootTag(root);
        // Ends construction with dirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    /**
     * Nothing is bound here. Clearing the flags makes hasPendingBindings() report no pending work.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

}
