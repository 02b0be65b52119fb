/*
 * Lets callers set a LiveData value from any thread.
 */
package com.prilania.architecture.core

import androidx.lifecycle.MutableLiveData
import com.prilania.tools.isInMainThread

/**
 * 可在任意线程设置值的LiveData:主线程直接设置,其他线程通过postValue投递
 */
class MainSaveLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T) {
        if (isInMainThread()) {
            super.setValue(value)
        } else {
            // Off the main thread, the value is posted and applied later on the main thread.
            postValue(value)
        }
    }

}
