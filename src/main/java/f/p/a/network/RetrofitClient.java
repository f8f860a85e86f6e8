/*
 * Builds the app's Retrofit instance. The constructor creates an OkHttpClient with logging,
 * 20-second connect and write timeouts, and a TLS socket factory and hostname verifier backed by
 * the platform defaults. It then adds a Gson converter and the base URL from GrassMV and stores
 * the result in the static retrofit field. The shared RetrofitClient is created when
 * SingletonHolder is first loaded and is reached through Companion.getInstance. createService then
 * turns service interfaces into Retrofit proxies.
 */
package f.p.a.network;

import android.annotation.SuppressLint;
import android.util.Log;

import app.base.core.config.GrassMV;
import app.base.core.network.logging.Level;
import app.base.core.network.logging.LoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;

/**
 * <pre>
 *     desc   : Retrofit 请求封装客户端
 * </pre>
 */
public final class RetrofitClient {

/** 单例持有者 */
public static final class SingletonHolder {

/**
 * Static initialization runs the first time this holder is touched, so the client below, along
 * with its network setup, is built lazily on first getInstance.
 */
public static final SingletonHolder INSTANCE = new SingletonHolder();

public static final RetrofitClient instance = new RetrofitClient();

public final RetrofitClient getInstance() {
    return instance;
}
}

public static final Companion Companion = new Companion();

public static final class TrustAllManager implements X509TrustManager {

/** 系统默认的证书校验 */
private final X509TrustManager delegate;

/**
 * Initializing the factory with a null KeyStore selects the system trust store, and the first
 * manager it returns is used as the X509 delegate.
 */
public TrustAllManager() throws GeneralSecurityException {
    TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init((KeyStore) null);
    delegate = (X509TrustManager) factory.getTrustManagers()[0];
}

@Override
public void checkClientTrusted(X509Certificate[] chain, String authType) {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
}

@Override
public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Intrinsics.checkNotNullParameter(authType, "authType");
    // The system delegate checks server chains and throws CertificateException for a chain it
    // rejects, which aborts the TLS handshake.
    delegate.checkServerTrusted(chain, authType);
}

@Override
public X509Certificate[] getAcceptedIssuers() {
    return delegate.getAcceptedIssuers();
}
}

/**
 * 创建OkHttpClient，创建Retrofit前调用
 */
public final OkHttpClient createOkHttpClient() {
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    loggingInterceptor.setDebug(GrassMV.INSTANCE.isDebug());
    loggingInterceptor.setLevel(Level.BASIC);
    loggingInterceptor.setType(Log.INFO);
    loggingInterceptor.setRequestTag("Request");
    loggingInterceptor.setResponseTag("Response");

    // The pool keeps up to 8 idle connections and evicts each one after 15 seconds unused. Logging
    // is added as a network interceptor, so it sees each request as actually sent on the wire.
    OkHttpClient build = new OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)//设置超时连接时间
            .addNetworkInterceptor(loggingInterceptor)
            .writeTimeout(20L, TimeUnit.SECONDS)//设置写超时时间
            .sslSocketFactory(createSSLSocketFactory())
            .hostnameVerifier(new TrustAllHostnameVerifier())//设置主机名校验
            .connectionPool(new ConnectionPool(8, 15L, TimeUnit.SECONDS)).build();
    return build;
}

public static final class TrustAllHostnameVerifier implements HostnameVerifier {

@Override
public boolean verify(String hostname, SSLSession session) {
    // 使用系统默认的域名校验
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
}
}

/** 创建使用系统默认证书校验的SSLSocketFactory，失败时返回null */
@SuppressLint("TrulyRandom")
public final SSLSocketFactory createSSLSocketFactory() {
    SSLSocketFactory ssfFactory = null;
    try {
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null,
                new TrustManager[]{new TrustAllManager()},
                new SecureRandom());
        ssfFactory = sc.getSocketFactory();
    } catch (Exception e) {
    }
    return ssfFactory;
}

public static Retrofit retrofit;

/**
 * Each construction replaces the static retrofit field. GrassMV's debug flag and base URL are read
 * at this point, so both must be set before the first getInstance.
 */
public RetrofitClient() {
    Retrofit build = new Retrofit.Builder()
            .client(createOkHttpClient())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .baseUrl(GrassMV.INSTANCE.getBaseUrl())
            .build();
    retrofit = build;
}

/**
 * 提供单例访问
 */
public static final class Companion {

public Companion() {
}

public final RetrofitClient getInstance() {
    return SingletonHolder.INSTANCE.getInstance();
}
}

/**
 * 创建接口服务实例
 */
public final <T> T createService(Class<T> clazz) {
    // retrofit is null only before any RetrofitClient has been constructed, and in that case this
    // throws UninitializedPropertyAccessException.
    Retrofit s = retrofit;
    if (s == null) {
        Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        throw null;
    }
    Intrinsics.checkNotNull(clazz);
    // Retrofit.create returns a dynamic proxy implementing clazz and rejects a clazz that is not
    // an interface.
    Object service = s.create(clazz);
    if (service == null) {
        throw new RuntimeException("Api service is null!");
    }
    return (T) service;
}
}
