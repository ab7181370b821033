/*
 * Hilt entry point for the post-call summary activity, installed in the activity component; it
 * declares no methods, so it exposes no bindings.
 */
package postcall;

import com.raltelix.android.features.post_call.PostCallSummaryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PostCallSummaryActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface PostCallSummaryEntryPoint {
}
