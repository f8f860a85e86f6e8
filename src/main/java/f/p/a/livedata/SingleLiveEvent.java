/*
 * MutableLiveData that hands each set value to its observers at most once. setValue raises the
 * pending flag before dispatching, and observe wraps every observer so that notifyIfPending
 * delivers a value only if it can atomically clear that flag. With several observers, only the
 * first one reached receives each value.
 */
package f.p.a.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <pre>
 *     desc   : 这个类避免触发一个过时的事件，出现在活跃状态
 * </pre>
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

/**
 * Set on every setValue() and cleared by the first observer that reads it, so each value is delivered at
 * most once.
 */
public final AtomicBoolean pending = new AtomicBoolean(false);

@Override
public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");

    // This only warns: the observer is still registered, but because all wrappers share one
    // pending flag, just one of them receives each value.
    if (hasActiveObservers()) {
        Log.w("SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes.");
    }
    // 包装观察者，只在有待分发的新值时通知一次
    super.observe(owner, value -> notifyIfPending(this, observer, value));
}

@Override
public void setValue(T value) {
    // The flag is raised before super.setValue so it is already set when LiveData dispatches to
    // the wrapped observers.
    pending.set(true);
    super.setValue(value);
}

/**
 * 以空值分发一次事件
 */
public final void clearValue() {
    this.setValue(null);
}

public static final void notifyIfPending(SingleLiveEvent singleLiveEvent, Observer observer,
        Object value) {
    Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
    Intrinsics.checkNotNullParameter(observer, "$observer");

    // compareAndSet lets exactly one call win per setValue. Later calls find the flag false and
    // drop the value, including a newly registered observer that is handed the last stored value.
    if (singleLiveEvent.pending.compareAndSet(true, false)) {
        observer.onChanged(value);
    }
}
}
