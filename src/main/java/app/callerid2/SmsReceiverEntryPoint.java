/*
 * Empty marker interface installed in the singleton component, so the SMS receiver's base class
 * can cast its component.
 */
package app.callerid2;

import com.raltelix.android.services.receivers.SmsReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = SmsReceiver.class)
@GeneratedEntryPoint
public interface SmsReceiverEntryPoint {
}
