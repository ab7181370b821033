/*
 * Holds the suspended state of PostCallWorkerService.handlePostCall; on resumption it stores the
 * result, sets the sign bit of flags and calls handlePostCall again with this same continuation.
 */
package app.background;

import com.raltelix.android.services.PostCallWorkerService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostCallWorkerContinuation extends ContinuationImpl {
	public String phone;
	public int flags;
	public Object result;

	public final PostCallWorkerService service;

	public PostCallWorkerContinuation(PostCallWorkerService postCallWorkerService, ContinuationImpl completion) {
		super(completion);
		this.service = postCallWorkerService;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return PostCallWorkerService.handlePostCall(this.service, null, this);
	}
}
