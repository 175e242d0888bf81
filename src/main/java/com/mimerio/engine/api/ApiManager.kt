/*
 * Builds one shared Retrofit client the first time the object is used. Its OkHttp stack checks
 * connectivity, adds device headers to each request and logs it. It also reacts to 401 and 503
 * replies by clearing the session or opening the container screen. Callers get the service through
 * get(), and the init block fills REST_CLIENT before any call can return it. The certificate
 * helpers read a raw resource to get its expiry or the Base64 SHA-256 of its public key.
 * localCertificateValidGrace checks the fixed expiry plus a grace period in months against today.
 */
package com.mimerio.engine.api

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.mimerio.EBTApp
import com.mimerio.GlobalData
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.StorageManager
import com.mimerio.engine.UtilityManager
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import org.json.JSONException
import org.json.JSONObject

/**
 * To Manage Rest Api Calls
 */
object ApiManager {

     const val CERTIFICATE_EXPIRY = "04-06-2023"
    /**
     * Number of months that localCertificateValidGrace adds to CERTIFICATE_EXPIRY.
     */
    const val CERTIFICATE_GRACE = 3 //Expiry Buffer Time
    /**
     * Reference of All rest calls API Class
     */
    private lateinit var REST_CLIENT: API

    var token: String? = null

    private fun fitInterceptor(): Interceptor {
        // Rebuilds each request with device, locale and timezone headers, then hands it to
        // makeTokenRefreshCall, which sends it and inspects the status.
        return Interceptor { chain: Interceptor.Chain ->
            var original = chain.request()
            var requestBuilder = original.newBuilder()
                .addHeader("X-User-Agent", "android")
                .addHeader("X-Device", Build.MANUFACTURER + Build.MODEL)
                .addHeader("X-User-Agent-Version", "20")
                .addHeader("X-Device-OS-Version", Build.VERSION.SDK_INT.toString() + "")
                .addHeader("X-Device-Language", Locale.getDefault().language)
                .addHeader("X-Delta-From-GMT", UtilityManager.getTimeZoneDelta())
                .addHeader("X-Timezone", UtilityManager.getTimeZone())

            val request = requestBuilder.build()
            makeTokenRefreshCall(request, chain)
        }
    }

    /**
     * Sends the request down the chain and always returns the response unchanged, so callers still
     * see 401 and 503 replies; the branches here only add side effects.
     */
    private fun makeTokenRefreshCall(request: Request, chain: Interceptor.Chain): Response {
        var response = chain.proceed(request)
        /*Token is expired*/
        if (response.code() == 401) {
            Timber.d("<<<<Logging out 401>>>>>")
            // On 401 the in-memory user data and every stored entry are cleared before the login
            // screen opens, so that screen starts with no session.
            GlobalData.removeUserData()
            StorageManager.with(EBTApp.applicationContext()).removeAll()

            val intent = Intent(EBTApp.applicationContext(), LoginActivity::class.java)
            // NEW_TASK is required because the activity is started from the application context
            // rather than an activity; CLEAR_TASK drops the existing back stack so earlier screens
            // cannot be returned to.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            EBTApp.applicationContext().startActivity(intent)
        } else if (response.code() == 503) {
            Timber.d("<<<<Maintainance Error 503>>>>>")
            val responseBody: ResponseBody? = response.body()
            var errorMessage = response.message()
            if (responseBody != null) errorMessage = try {
                val source = responseBody.source()
                // The body is buffered in full and read from a clone of the buffer, so its bytes
                // stay unconsumed and Retrofit can still convert the same body afterwards.
                source.request(Long.MAX_VALUE)

                val buffer: Buffer = source.buffer
                val bodyString = buffer.clone().readString(Charsets.UTF_8)
                val jsonObject = JSONObject(bodyString)
                val success = jsonObject.optBoolean("success")
                // The JSON "message" field becomes the text shown. If the field is missing,
                // optString gives an empty string. If the body is not valid JSON, the HTTP reason
                // phrase is used instead.
                jsonObject.optString("message")
            } catch (e: JSONException) {
                e.printStackTrace()
                response.message()
            }

            val intent =
                Intent(EBTApp.applicationContext(), ContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The container screen receives the text under the "message" extra.
            intent.putExtra("message",errorMessage)
            EBTApp.applicationContext().startActivity(intent)
        }
        return response
    }

    public fun get(): API {
        return REST_CLIENT
    }

    /**
     * Runs once, when the object is first accessed, so get() always returns a built client.
     */
    init {
        setUpRestClient()
    }

    /**
     * Initializes the Retrofit client and the [API] instance.
     *
     */
    private fun setUpRestClient() {
        val okHttpClient = provideOkHttp()
        var retrofit = Retrofit.Builder()
            // The "ebt.base_url" setting points runs and tests at the backend stand-in on this machine.
            .baseUrl(System.getProperty("ebt.base_url", "https://service.example/api/v1/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        REST_CLIENT = retrofit.create(API::class.java)
    }
    /**
     * Runs first among the interceptors. When the app reports no internet, it posts a toast to the
     * main looper, because interceptors run on an OkHttp worker thread and a toast needs a looper.
     * The request is sent in either case.
     */
    class networkConnectionInterceptor() : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val mHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    Toast.makeText(
                        EBTApp.applicationContext(),
                        "Connection Error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            if(!EBTApp.isInternetAvailable()) mHandler.obtainMessage().sendToTarget()
            val request: Request = chain.request()
            return chain.proceed(request)
        }
    }

    /**
     * Application interceptors run in the order they are added, so the logging interceptor sees
     * the request after fitInterceptor has added its headers.
     */
    private fun provideOkHttp(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        var builder = OkHttpClient.Builder()

        //timeout settings and stuff
        builder.connectTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        // Connections to any host other than exactly "service.example" are refused during the TLS
        // handshake check.
        builder.hostnameVerifier(CustomHostnameVerifier("service.example"))
        builder.interceptors().add(networkConnectionInterceptor())
        builder.addInterceptor(fitInterceptor())
        builder.interceptors().add(logging)
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return builder.build()
    }

    internal class AuthInterceptor : Authenticator {
        /**
         * Answers an authentication challenge by returning the same request that received it, with
         * no new credentials added.
         */
        override fun authenticate(route: Route?, response: Response): Request? {
            return response.request()
        }
    }

    /**
     * Checks the current connection's peer certificates against certificatePinner for the fixed
     * host. A mismatch is printed and its SSLPeerUnverifiedException rethrown, so the call fails.
     * With no handshake available, the request proceeds without a pin check. The cast throws
     * ClassCastException for any chain that is not OkHttp's RealInterceptorChain.
     */
    internal class LoggingCertificatePinnerInterceptor(private val certificatePinner: CertificatePinner) :
        Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val realChain = chain as RealInterceptorChain
            val request: Request = realChain.request()
            try {
                val connection = realChain.exchange()?.connection()
                val handshake = connection?.handshake()
                if (handshake != null) {
                    certificatePinner.check("service.example", handshake.peerCertificates())
                    return chain.proceed(request)
                }
            } catch (e: SSLPeerUnverifiedException) {
                e.printStackTrace()
                throw e
            }
            return chain.proceed(request)
        }

    }

    internal class CustomHostnameVerifier(private val expectedHostname: String) : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            // True only when the host matches exactly and the platform's default verifier also
            // accepts the session for it; a null hostname is rejected.
            return hostname != null && hostname == expectedHostname &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

     /**
      * Returns the notAfter date of the X.509 certificate stored in the raw resource, or null if
      * the resource cannot be opened or parsed.
      */
     fun getCertificateExpiryDate(context: Context, certificateRawResourceId: Int): Date? {
        try {
            val inputStream: InputStream = context.resources.openRawResource(certificateRawResourceId)
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = certificateFactory.generateCertificate(inputStream) as X509Certificate
            return certificate.notAfter
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Hashes the certificate's encoded public key with SHA-256 and returns it Base64-encoded, the
     * form OkHttp pins use after their "sha256/" prefix; returns null on any failure. The API 26
     * requirement comes from java.util.Base64.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getPublicKeyFromCertificate(context: Context, rawResourceId: Int): String? {
        try {
            val inputStream: InputStream = context.resources.openRawResource(rawResourceId)
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = certificateFactory.generateCertificate(inputStream) as X509Certificate
            val publickey = certificate.publicKey.encoded
            val base64Sha256 = Base64.getEncoder()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(publickey))

             Timber.d("base64Sha256%s",base64Sha256)
            return base64Sha256
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


     /**
      * Parses CERTIFICATE_EXPIRY as day-month-year and adds CERTIFICATE_GRACE months. It returns
      * true while the current date is not later than that cutoff. For example, an expiry on the
      * 10th of a month gives a cutoff on the 10th three months later. A parse failure or a null
      * date gives false.
      */
     fun localCertificateValidGrace(): Boolean {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            val date: Date? = dateFormat.parse(CERTIFICATE_EXPIRY)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.MONTH, CERTIFICATE_GRACE)
                val currentDate = Date()
                return currentDate.compareTo(calendar.time) != 1
            } else {
                println("Invalid date format.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



}
