/*
 * Declares an empty Hilt entry point installed in the service component for ArqamInCallService,
 * linking that service to generated injection code.
 */
package app.background;

import com.raltelix.android.services.ArqamInCallService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = ArqamInCallService.class)
@GeneratedEntryPoint
public interface InCallEntryPoint {
}
