package app.consent;

import app.callerid2.CallActionReceiverEntryPoint;
import app.callerid2.PhoneStateReceiverEntryPoint;
import app.callerid2.SmsReceiverEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base type of the application-wide component (Hilt's SingletonC): the entry points the
 * application, receivers and component managers cast it to.
 */
public abstract class SingletonC implements SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SmsReceiverEntryPoint, PhoneStateReceiverEntryPoint, CallActionReceiverEntryPoint {
}
