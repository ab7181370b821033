package network

import com.raltelix.android.data.remote.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import providers.NetworkModuleHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Builds the network chain: Moshi, OkHttp, Retrofit on the API_BASE_URL setting, ApiService. */
object NetworkModule {
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun provideOkHttp(
        userAgent: Interceptor,
        logging: HttpLoggingInterceptor,
        pinner: CertificatePinner
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(userAgent)
        .addInterceptor(logging)
        .certificatePinner(pinner)
        .build()

    fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkModuleHolder.baseUrl.value)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun provideApi(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
