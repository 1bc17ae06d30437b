package com.bralator.android.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewHookViewModel : ViewModel() {
    /** The hook that the last url matched, delivered once. */
    val hook = EventLiveData<WebViewHook>()
}

/**
 * A LiveData whose each value reaches observeEvent once: an observer that comes back later, as
 * after a rotation, is not given it again.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var pending = false

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
        observe(owner) {
            if (pending) {
                pending = false
                onEvent(it)
            }
        }
    }
}
