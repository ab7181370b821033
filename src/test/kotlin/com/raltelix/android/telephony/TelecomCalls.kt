package com.raltelix.android.telephony

import android.net.Uri
import android.telecom.Call
import java.lang.reflect.Proxy
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * A telecom [Call] as the platform hands one to an in-call service. Robolectric can't make one, so
 * it is built through the hidden constructor with an in-call adapter whose requests to the
 * telecom system are recorded in [requests] (e.g. "answerCall", "rejectCall", "holdCall").
 */
class TelecomCall(number: String, state: Int, capabilities: Int = 0) {
    val requests = mutableListOf<String>()
    val call: Call

    init {
        val adapterInterface = Class.forName("com.android.internal.telecom.IInCallAdapter")
        val binder = Proxy.newProxyInstance(adapterInterface.classLoader, arrayOf(adapterInterface)) { _, method, _ ->
            requests += method.name
            null
        }
        val adapterClass = Class.forName("android.telecom.InCallAdapter")
        val adapter = adapterClass.getConstructor(adapterInterface).newInstance(binder)
        val constructor = Call::class.java.getDeclaredConstructor(
            Class.forName("android.telecom.Phone"), String::class.java, adapterClass, String::class.java, Int::class.javaPrimitiveType
        )
        constructor.isAccessible = true
        call = constructor.newInstance(null, "call-1", adapter, "com.raltelix.android", 35)
        val details = Shadow.newInstanceOf(Call.Details::class.java)
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null))
        ReflectionHelpers.setField(details, "mCallCapabilities", capabilities)
        ReflectionHelpers.setField(details, "mCallDirection", Call.Details.DIRECTION_INCOMING)
        ReflectionHelpers.setField(call, "mDetails", details)
        setState(state)
    }

    fun setState(state: Int) {
        ReflectionHelpers.setField(call, "mState", state)
        ReflectionHelpers.setField(call.details, "mState", state)
    }
}

/** Idles the main looper until [done] holds; the app's lookups run on other threads. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
