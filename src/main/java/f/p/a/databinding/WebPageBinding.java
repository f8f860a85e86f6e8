package f.p.a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.solraro.base.view.ZzHorizontalProgressBar;

import app.base.core.R;

public class WebPageBinding extends BaseWebBinding {

public static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Maps each child view id to its slot in the bindings array. Slot 0 is the root frame layout,
 * which has no entry here.
 */
public static final SparseIntArray viewsWithIds = new SparseIntArray();
static {
    viewsWithIds.put(R.id.web_viwe, 1);
    viewsWithIds.put(R.id.pg1, 2);
    viewsWithIds.put(R.id.ll_pg, 3);
    viewsWithIds.put(R.id.pg2, 4);
}

public final FrameLayout frameLayout;

/**
 * Starts with every bit set. markAllDirty() sets it to 1 during construction, executeBindings()
 * clears it, and hasPendingBindings() reports true while it is nonzero.
 */
public long dirtyFlags = -1;

public WebPageBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
}
public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (LinearLayout) bindings[3],
            (ProgressBar) bindings[2],
            (ZzHorizontalProgressBar) bindings[4],
            (WebView) bindings[1]
    );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);

    setRootTag(root);
    markAllDirty();
}

@Override
public void executeBindings() {
    // dirtyFlags is only touched under the instance lock here, in hasPendingBindings() and in
    // markAllDirty(), so reads and writes from different threads stay consistent.
    synchronized (this) {
        dirtyFlags = 0;
    }
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
}

public void markAllDirty() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
}

@Override
public void invalidateAll() {
    markAllDirty();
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
