package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solraro.yunyou.R;

public class LogoBinding extends LogoBaseBinding {
    public static final ViewDataBinding.j_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout rootLayout;

    public LogoBinding(c.m.d_2 localFieldCount, View component) {
        // The array has two slots: 0 is the root FrameLayout, and 1 is iv_logo from the static
        // block, which is passed on as logoView.
        this(localFieldCount, component, ViewDataBinding.r(localFieldCount, component, 2, sIncludes, sViewsWithIds));
    }

    public LogoBinding(c.m.d_2 localFieldCount, View component, Object[] tag) {
        super(localFieldCount, component, 0, (ImageView) tag[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) tag[0];
        this.rootLayout.setTag((Object) null);
        w(component);
        this.initDirtyFlags();
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Nothing in this layout is tied to a variable, so a pass only clears the flags set by
     * initDirtyFlags.
     */
    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        u();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
    }
}
