/*
 * Data binding for the settings screen with no variables: it gathers a LinearLayout root plus one
 * icon and ten texts by id and hands them to the base class. Binding passes only clear the dirty
 * flag, so the screen's views are driven by other code through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.solraro.yunyou.R;

public class SettingsBinding extends SettingsBaseBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public SettingsBinding(DataBindingComponent localFieldCount, View component) {
        // Twelve slots: index 0 for the root and indices 1 to 11 from the id table below.
        this(localFieldCount, component, ViewDataBinding.mapBindings(localFieldCount, component, 12, sIncludes, sViewsWithIds));
    }

    public SettingsBinding(DataBindingComponent localFieldCount, View component, Object[] tag) {
        // Each index must agree with the static table; for example, tag[5] is iv_state and becomes
        // stateIcon, and tag[1] is tv_version and becomes versionText.
        super(localFieldCount, component, 0, (ImageView) tag[5], (TextView) tag[2], (TextView) tag[6], (TextView) tag[11], (TextView) tag[4], (TextView) tag[9], (TextView) tag[10], (TextView) tag[8], (TextView) tag[3], (TextView) tag[7], (TextView) tag[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) tag[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(component);
        // This replaces the -1 set above with one flag, so hasPendingBindings() reports pending work
        // until executeBindings() runs.
        this.initDirtyFlags();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Changing an index here requires changing the matching cast in the constructor, or a view
        // lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_about, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.iv_state, 5);
        sViewsWithIds.put(R.id.tv_app_secure_rule, 6);
        sViewsWithIds.put(R.id.tv_user_rule, 7);
        sViewsWithIds.put(R.id.tv_revoke, 8);
        sViewsWithIds.put(R.id.tv_exit, 9);
        sViewsWithIds.put(R.id.tv_reset_pwd, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
    }

    @Override
    public void invalidateAll() {
        initDirtyFlags();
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
