/*
 * Gives view models a coroutine launcher that runs a block in viewModelScope, hands any thrown
 * error to a callback as an ApiException, then runs a completion step. UI signals go through
 * SingleLiveEvent instances grouped in UiEvents, which screens observe through alias properties.
 */
package com.solraro.base.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import app.context.AppHolder
import f.p.a.livedata.EmptyHolder
import f.p.a.livedata.SingleLiveEvent
import f.p.a.network.ApiException
import f.p.a.network.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application comes from AppHolder with a non-null assertion, so construction throws if none
 * is set.
 */
open class BaseViewModel : AndroidViewModel(AppHolder.getApplication()!!), LifecycleObserver {

    /**
     * Created on first access; all observers of one view model share this instance.
     */
    val uiEvents: UiEvents by lazy { UiEvents() }

    inner class UiEvents {

        val messageEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
        val errorEvent: SingleLiveEvent<EmptyHolder> by lazy { SingleLiveEvent() }

        val voidEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }

        val toastEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }

        // The names the base screens observe: loading starts, loading ends, toast, message.
        val showDialog: SingleLiveEvent<String> get() = messageEvent
        /**
         * Returns the same object as voidEvent, so launchGo's completion step is seen here.
         */
        val dismissDialog: SingleLiveEvent<Void> get() = voidEvent
        val toast: SingleLiveEvent<String> get() = toastEvent
        /**
         * Same object as errorEvent, so both names observe one stream.
         */
        val msgEvent: SingleLiveEvent<EmptyHolder> get() = errorEvent
    }

    private suspend fun handleException(
            block: suspend CoroutineScope.() -> Unit,
            error: suspend CoroutineScope.(ApiException) -> Unit,
            complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Catching Throwable also catches CancellationException, so cancelling
                // viewModelScope sends a converted error to the error callback.
                error(ErrorHandler.instance.convert(e))
            } finally {
                // Runs after success or after error, so the completion step is reached in both
                // cases.
                complete()
            }
        }
    }

    /**
     * 启动协程执行 block，异常交给 error 处理，最后执行 complete
     *
     * @param showLoading 为 true 时先发出 messageEvent
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit, error: suspend CoroutineScope.(ApiException) -> Unit = {
        uiEvents.toastEvent.value = it.errorCode.toString() + ":" + it.errorMessage
    }, complete: suspend CoroutineScope.() -> Unit = {}, showLoading: Boolean = true) {
        // When false, messageEvent is left untouched before the launch.
        if (showLoading) {
            uiEvents.messageEvent.clearValue()
        }
        launchUI {
            // withContext 只返回 block 本身，block 仍在 launchUI 的协程中执行
            handleException(withContext(Dispatchers.IO) { block }, { error(it) }, {
                // Cleared before the caller's complete, so screens observing dismissDialog react
                // first.
                uiEvents.voidEvent.clearValue()
                complete()
            })
        }
    }

    /**
     * 启动协程
     * @param block 协程块
     * @return 任务
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        // Runs with the launched coroutine as receiver, and is cancelled when viewModelScope is
        // cancelled.
        block.invoke(this)
    }
}
