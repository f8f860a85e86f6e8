/*
 * Shows one TravelUgcBean as a comment row: the user name followed by a colon, and the comment
 * text. setTravelUgc, or setVariable with id 6, stores the bean, sets bit 0x1 and schedules a
 * rebind, while invalidateAll() sets 0x2. executeBindings() snapshots and clears the flags under
 * the lock and, when either bit is set, writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.bean.TravelUgcBean;

public class TravelUgcCommentBinding extends BaseTravelUgcBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the root, the user name in slot 1 and the comment text in slot 2 are found by
     * their layout tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView commentText;
    public final TextView userName;

    public long dirtyFlags = -1L;
    public TravelUgcCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TravelUgcCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentText = (TextView) bindings[2];
        this.commentText.setTag(null);
        this.userName = (TextView) bindings[1];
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
        TravelUgcBean travelUgc = this.travelUgc;
        java.lang.String travelUgcUserNameN1 = null;
        java.lang.String travelUgcUserName = null;
        java.lang.String travelUgcTravelStoreComment = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both fields stay null and the comment text view is given null.
                if (travelUgc != null) {
                    // read travelUgc.userName
                    travelUgcUserName = travelUgc.getUserName();
                    // read travelUgc.travelStoreComment
                    travelUgcTravelStoreComment = travelUgc.getTravelStoreComment();
                }


                // read travelUgc.userName + ":"
                travelUgcUserNameN1 = (travelUgcUserName) + ((":"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentText, travelUgcTravelStoreComment);
            // The name label is the user name with a colon appended and no space, so a user name
            // of "A" shows "A:".
            TextViewBindingAdapter.setText(this.userName, travelUgcUserNameN1);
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
    public void setTravelUgc(TravelUgcBean travelUgc) {
        this.travelUgc = travelUgc;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id setVariable routes here; the field is set before the rebind
        // is scheduled, so the rebind reads the new bean.
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, so the next pass rewrites both views even when no
                // bean was ever set.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a non-null value that is not a TravelUgcBean makes the cast
        // throw.
        if (variableId == 6) {
            setTravelUgc((TravelUgcBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
