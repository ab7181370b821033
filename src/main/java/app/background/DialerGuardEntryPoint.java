/*
 * Declares an empty Hilt entry point installed in the service component; HiltDialerGuardService
 * casts its component to this type while injecting.
 */
package app.background;

import com.raltelix.android.services.DefaultDialerGuardService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = DefaultDialerGuardService.class)
@GeneratedEntryPoint
public interface DialerGuardEntryPoint {
}
