package com.prilania.liveeventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.prilania.tools.isInMainThread

/**
 * Events by key, delivered to the observers of that key while their owner is at least started.
 * An observer gets the events posted after it began to observe, the latest one when its owner
 * comes back.
 */
class LiveEventBus private constructor() {

    /**
     * seq orders events across all keys. An observer gets only those above the seq it saw when it
     * started.
     */
    private class Event(val seq: Long, val value: Any?)

    private val channels = mutableMapOf<String, MutableLiveData<Event>>()

    private var seq = 0L

    /**
     * Synchronized so two threads get the same channel for one key.
     */
    @Synchronized
    private fun channel(key: String) = channels.getOrPut(key) { MutableLiveData() }

    /**
     * May be called from any thread; off the main thread the event arrives later.
     */
    fun post(key: String, value: Any?) {
        val channel = channel(key)
        val event = synchronized(this) { Event(++seq, value) }
        // setValue needs the main thread, so off it postValue is used.
        if (isInMainThread()) channel.value = event else channel.postValue(event)
    }

    fun <T> observe(owner: LifecycleOwner, key: String, observer: (T) -> Unit) {
        val channel = channel(key)
        // LiveData would hand a new observer the held value at once. E.g. with seq 5 held, only
        // seq 6 and later are delivered.
        val since = channel.value?.seq ?: 0L
        // LiveData.observe must be called on the main thread.
        channel.observe(owner, Observer { event ->
            if (event.seq > since) {
                @Suppress("UNCHECKED_CAST")
                observer(event.value as T)
            }
        })
    }

    companion object {
        @JvmField
        val instance: LiveEventBus = LiveEventBus()

        @JvmStatic
        fun getInstance(): LiveEventBus = instance
    }
}

fun postEvent(key: String, value: Any?) = LiveEventBus.instance.post(key, value)

fun <T> observeEvent(owner: LifecycleOwner, key: String, observer: (T) -> Unit) =
    LiveEventBus.instance.observe(owner, key, observer)

@JvmName("observeEventOf")
fun <T> LifecycleOwner.observeEvent(key: String, observer: (T) -> Unit) =
    LiveEventBus.instance.observe(this, key, observer)
