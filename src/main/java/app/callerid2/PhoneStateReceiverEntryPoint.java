/*
 * Empty marker interface installed in the singleton component, so the phone-state receiver's base
 * class can cast the component it gets from the context.
 */
package app.callerid2;

import com.raltelix.android.services.receivers.PhoneStateReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = PhoneStateReceiver.class)
@GeneratedEntryPoint
public interface PhoneStateReceiverEntryPoint {
}
