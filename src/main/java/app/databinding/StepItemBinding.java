/*
 * Binds one travel-step row to a TravelStep. setStep, or setVariable with id 2, stores the step,
 * raises bit 0x1 and schedules a rebind, while initFlags and invalidateAll raise bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads
 * description, mode, step and time into four text views. The image, time layout and remove views
 * are only located by id and are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solraro.yunyou.bean.TravelStep;

public class StepItemBinding extends StepItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.solraro.yunyou.R.id.tv_remove, 5);
    sViewsWithIds.put(com.solraro.yunyou.R.id.ll_time, 6);
    sViewsWithIds.put(com.solraro.yunyou.R.id.iv_step_image, 7);
  }

  // variables
  // 0x1: step changed, 0x2: everything invalidated
  public long mDirtyFlags = -1L;

  // views
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public StepItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0, the four bound text views at 1 to 4, and the three id-only views
    // at 5 to 7 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public StepItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[7],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]
    );
    this.titleText.setTag(null);
    this.modeText.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.stepText.setTag(null);
    this.stepTimeText.setTag(null);
    setRootTag(root);
    initFlags();
  }

  @Override
  public void setStep(TravelStep step) {
    this.mTravelStep = step;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told about property id 2, the same id that setVariable routes to this method.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void initFlags() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still makes the
      // next pass rebind everything from mTravelStep.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them in one locked step means a setStep arriving during the
      // pass raises a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TravelStep localStep = mTravelStep;
    String stepTraveldes = null;
    String stepTravelmode = null;
    String stepStep = null;
    String stepTime = null;

    // Example: after setStep(s) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the four getters
    // on s are read; if s is null, all four texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (localStep != null) {
            // read step.traveldes
            stepTraveldes = localStep.getTraveldes();
            // read step.travelmode
            stepTravelmode = localStep.getTravelmode();
            // read step.step
            stepStep = localStep.getStep();
            // read step.time
            stepTime = localStep.getTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, stepTraveldes);
      TextViewBindingAdapter.setText(this.modeText, stepTravelmode);
      TextViewBindingAdapter.setText(this.stepText, stepStep);
      TextViewBindingAdapter.setText(this.stepTimeText, stepTime);
    }
  }

  @Override
  public void invalidateAll() {
    initFlags();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setStep((TravelStep) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
