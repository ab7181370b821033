/*
 * Acts as a single-method function object whose behaviour kind selects, and also as an OkHttp
 * Callback. As a function, kinds 0, 5 and above pass the list item at the given index to function;
 * kinds 2 and 3 pass the index together with that item; kind 1 merges two nodes; kind 4 cancels a
 * Call. As a Callback, it resumes the stored continuation with either the response or the
 * IOException.
 */
package app.calllog

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import merge.NodeMerger
import model.Node
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Forwards a callback result to a continuation, or maps a list index to an item.
 */
class ContinuationCallback(
    val kind: Int,
    val function: Any?,
    val continuation: Any?
) : (Any?) -> Any?, Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // An index outside the list throws from list[index]; for example, a value of 2
                // selects the third item.
                val index = (value as Number).toInt()
                val list = continuation as List<*>
                (function as (Any?) -> Any?)(list[index])
            }
            1 -> {
                // The stored node is passed to merge first and the argument second; the merge
                // result is dropped and Unit is returned.
                val second = value as Node
                val first = continuation as Node
                (function as NodeMerger).merge(first, second)
                Unit
            }
            2 -> {
                val index = (value as Number).toInt()
                val list = continuation as ArrayList<*>
                (function as (Int, Any?) -> Any?)(index, list[index])
            }
            3 -> {
                val index = (value as Number).toInt()
                val list = continuation as List<*>
                (function as (Int, Any?) -> Any?)(index, list[index])
            }
            4 -> {
                // Any Throwable thrown by cancel() is swallowed.
                try {
                    (function as Call).cancel()
                } catch (handled: Throwable) {
                }
                Unit
            }
            else -> {
                val index = (value as Number).toInt()
                val list = continuation as List<*>
                (function as (Any?) -> Any?)(list[index])
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        // Failures of calls that are already canceled are not forwarded to the continuation.
        if (!call.isCanceled()) {
            (continuation as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (continuation as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
