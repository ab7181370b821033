package providers

import com.raltelix.android.di.AppModule_ProvideCertificatePinnerFactory
import com.raltelix.android.di.NetworkModule_ProvideDnsFactory
import com.raltelix.android.di.NetworkModule_ProvideLoggingInterceptorFactory
import com.raltelix.android.di.NetworkModule_ProvideUaInterceptorFactory

/** Shared factory instances returned by the factories' create(). */
object DnsFactoryHolder {
    @JvmField val INSTANCE = NetworkModule_ProvideDnsFactory()
}

object LoggingInterceptorFactoryHolder {
    @JvmField val INSTANCE = NetworkModule_ProvideLoggingInterceptorFactory()
}

object UaInterceptorFactoryHolder {
    @JvmField val INSTANCE = NetworkModule_ProvideUaInterceptorFactory()
}

object CertificatePinnerFactoryHolder {
    @JvmField val INSTANCE = AppModule_ProvideCertificatePinnerFactory()
}
