package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.R;

/**
 * Profile tab (fragment_my): avatar and name, and the clickable rows that open the edit and
 * story screens.
 */
public class FragmentMyBinding extends ViewDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.edit_user_info_layout, 3);
        sViewsWithIds.put(R.id.edit_profile_layout, 4);
        sViewsWithIds.put(R.id.my_story_layout, 5);
    }

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout editUserInfoLayout;
    public final LinearLayout editProfileLayout;
    public final LinearLayout myStoryLayout;

    public long dirtyFlags = -1L;
    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.editUserInfoLayout = (LinearLayout) bindings[3];
        this.editProfileLayout = (LinearLayout) bindings[4];
        this.myStoryLayout = (LinearLayout) bindings[5];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
