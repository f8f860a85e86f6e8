package com.solraro.base.utils

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events by key ("update_user", "update"); each key has one MutableLiveData.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    fun with(key: String): MutableLiveData<Any> = synchronized(bus) {
        bus.getOrPut(key) { MutableLiveData() }
    }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance

        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
