package valrara.cms.base.networks

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {

  // The WebService endpoints.
  private const val DEV_URL ="https://webservicesdev.cms-vendor.example/"
  private const val PROD_URL = "https://webservices.cms-vendor.example/"

  // The system property that points every server URL at another server, e.g. the stand-in
  // server in stubs/ (-Dvalrara.server=http://127.0.0.1:8080). Unset, the URLs stay as they are.
  const val SERVER_PROPERTY = "valrara.server"

  // Gives [url] with its scheme, host and port replaced by the valrara.server property, if set.
  @JvmStatic
  fun redirect(url: String): String {
    val server = System.getProperty(SERVER_PROPERTY) ?: return url
    return url.replaceFirst(Regex("^\\s*[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*"), server.trimEnd('/'))
  }

  // Creates a service of [wsClass] whose requests are authenticated with [username]
  // and [password].
  fun <S> createService(username: String, password: String, wsClass: Class<S>): S {

    // Every limit is five minutes. callTimeout bounds the whole call, including retries.
    val httpClient = OkHttpClient.Builder().retryOnConnectionFailure(true)
      .readTimeout(5, TimeUnit.MINUTES)
      .callTimeout(5, TimeUnit.MINUTES)
      .connectTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)

    // Every request from this client gets the interceptor built from these credentials.
    httpClient.addInterceptor(
      AuthenticationInterceptor(
        username,
        password
      )
    )

    val builder = Retrofit
      .Builder()
      .addConverterFactory(
        GsonConverterFactory.create()
      )
      .baseUrl(redirect(PROD_URL))
      .client(httpClient.build())

    return builder.build().create(wsClass)
  }

  /**
   * This client has the same timeouts but no authentication interceptor.
   */
  fun <S> createService(wsClass: Class<S>): S {

    val httpClient = OkHttpClient.Builder().retryOnConnectionFailure(true)
      .readTimeout(5, TimeUnit.MINUTES)
      .callTimeout(5, TimeUnit.MINUTES)
      .connectTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)


    val builder = Retrofit
      .Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(redirect(PROD_URL))
      .client(httpClient.build())

    return builder.build().create(wsClass)
  }

  /**
   * Retrofit rejects a baseURL that does not end in '/', so pass one that does.
   */
  fun <S> createServiceFromURL(baseURL: String, wsClass: Class<S>): S {

    val httpClient = OkHttpClient.Builder().retryOnConnectionFailure(true)
      .readTimeout(5, TimeUnit.MINUTES)
      .callTimeout(5, TimeUnit.MINUTES)
      .connectTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)


    val builder = Retrofit
      .Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(redirect(baseURL))
      .client(httpClient.build())

    return builder.build().create(wsClass)
  }


}
