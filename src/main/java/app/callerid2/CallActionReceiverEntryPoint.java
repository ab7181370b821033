/*
 * Empty marker interface that Hilt installs in the singleton component, so the call-action
 * receiver's base class can cast that component to it.
 */
package app.callerid2;

import com.raltelix.android.services.receivers.CallActionReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = CallActionReceiver.class)
@GeneratedEntryPoint
public interface CallActionReceiverEntryPoint {
}
