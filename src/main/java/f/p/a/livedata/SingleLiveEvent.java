package f.p.a.livedata;

import android.util.Log;

import c.q.n;
import c.q.s;
import c.q.t;

import h.u.d.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <pre>
 *     desc   : 这个类避免触发一个过时的事件，出现在活跃状态
 * </pre>
 */
public final class SingleLiveEvent<T> extends s<T> {

/**
 * Set on every k() and cleared by the first observer that reads it, so each value is delivered at
 * most once.
 */
public final AtomicBoolean pending = new AtomicBoolean(false);

@Override
public void f(n owner, t<? super T> observer) {
    k_2.e(owner, "owner");
    k_2.e(observer, "observer");

    // All wrapped observers share one pending flag, so only the first one to run receives each
    // value.
    if (e()) {
        Log.w("SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes.");
    }
    // 包装观察者，只在有待分发的新值时通知一次
    super.f(owner, value -> notifyIfPending(this, observer, value));
}

@Override
public void k(T value) {
    pending.set(true);
    super.k(value);
}

/**
 * 以空值分发一次事件
 */
public final void clearValue() {
    // Sends null, so observers must accept a null value.
    this.k(null);
}

public static final void notifyIfPending(SingleLiveEvent singleLiveEvent, t observer,
        Object value) {
    k_2.e(singleLiveEvent, "this$0");
    k_2.e(observer, "$observer");

    // Checks and resets the flag in one atomic step. A second delivery of the same value finds
    // false and is dropped.
    if (singleLiveEvent.pending.compareAndSet(true, false)) {
        observer.a(value);
    }
}
}
