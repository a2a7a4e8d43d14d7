/*
 * Builds and sends HTTP requests over OkHttp against one base URL and reports each outcome both to
 * a per-call listener and to AresBus. The constructor registers a Koin module with the logger,
 * Utils and CacheManager, builds the client, and then subscribes to locale changes and to the
 * EventBus deep-link event. The call overloads, callInit and callMultiPart build a Request and
 * hand it to callRequest, which enqueues it and sends any status other than 200 or 204 to OnFail.
 * init() and the deep-link event each set a flag, and whichever comes second sends the referrals
 * request once. That request caches the returned channel for getReferralChannel.
 */
package com.teldetro.ares.network

import android.content.Context
import android.util.Log
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.ihsanbal.logging.LoggingInterceptor
import com.teldetro.ares.base.AresApplication
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.network.model.ReferralsRequest
import com.teldetro.ares.network.model.ReferralsResponse
import com.teldetro.aresbus.AresBus
import com.teldetro.aresbus.BaseAresListener
import com.teldetro.logger.LoggerAres
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URLEncoder
import java.util.TimeZone
import manager.attributionagent.AttributionAgent
import manager.attributionagent.getDEEP_LINK_RESPONSE
import manager.attributionagent.model.DeepLinkResponse
import manager.eventbus.EventBus
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.inject
import org.koin.dsl.module

/**
 * A single instance is both the HTTP client wrapper and a Koin component; its injected fields
 * resolve from the module that its own constructor loads.
 */
@Suppress("DEPRECATION")
class NetworkFactory : Serializable, KoinComponent, BaseAresListener{

   /**
    * Written by both call overloads just before sending; callRequest sends its own argument, not
    * this field.
    */
   var request : Request? = null

   /**
    * Set only by the init response listener; read by the deep-link handler to decide whether
    * referrals can go out now.
    */
   private var initDone = false
   /**
    * Set only by the deep-link handler; read by the init listener for the same reason.
    */
   private var deeplinkDone = false
   /**
    * Assigned only in the deep-link handler, just before deeplinkDone becomes true, so every path
    * into sendToReferrals finds it initialised.
    */
   private lateinit var referrals : DeepLinkResponse
   /**
    * Set at the start of sendToReferrals, so the referrals request goes out at most once even if
    * it later fails.
    */
   private var referralsSent = false

   val baseApiURL : String
   var okHttpClient : OkHttpClient ? =null
   val applicationContext:Context
   var isItProdURL : Boolean = false
   /**
    * Null when the deprecated constructor is used; passed as is to ApiInitHelper.
    */
   private  val serviceSecurityCode : String?

   val logger: LoggerAres by inject()
   /**
    * The injected fields resolve lazily, on first access, from the module loaded in the
    * constructor.
    */
   val utils: Utils by inject()
   private val cacheManager: CacheManager by inject()

   /**
    * A getter, so each access builds a new module; the constructor reads it once. Utils receives
    * this instance.
    */
   private val utilsModule get() = module {
      single {
         LoggerAres
      }
      single { Utils(applicationContext, this@NetworkFactory) }
      single { CacheManager(applicationContext) }
   }

   /**
    * Stays null until init's response arrives and is parsed by handleInitResponse.
    */
   var initResponse : InitResponse ? = null

   /**
    * Falls back to "DEFAULT" when nothing has been cached yet or the cached value is blank, for
    * example "" or "  ".
    */
   fun getReferralChannel(): String {
      val channel = cacheManager.read("referrals_channel", "")
      return channel.ifBlank { "DEFAULT" }
   }
   /**
    * The steps run in order: the Koin module is loaded before logger or utils is touched, the
    * client is built before any subscription can trigger a call, and the subscriptions come last.
    */
   constructor(baseApiURL: String , applicationContext:Context,isItProdURL:Boolean,serviceSecurityCode:String?)
   {
      this.baseApiURL = baseApiURL
      this.applicationContext = applicationContext
      this.isItProdURL = isItProdURL
      this.serviceSecurityCode = serviceSecurityCode
      loadKoinModules(listOf(utilsModule))

      // Bodies of requests and responses are logged only when the server is not production.
      val loggingInterceptor = LoggingInterceptor.Builder()
         .loggable(!isItProdURL)
         .setLevel(com.ihsanbal.logging.Level.BODY)
         .log(Log.INFO)
         .request("ARES_REQUEST")
         .response("ARES_RESPONSE")
         .build()

      val clientBuilder = OkHttpClient.Builder()
      try {
         // A context that is not an AresApplication throws ClassCastException, which is caught and
         // logged, so Stetho is simply left out.
         if ((applicationContext as AresApplication<*, *>).aresLogs()){
            clientBuilder.addNetworkInterceptor(StethoInterceptor())
         }
      }catch (ex:Exception){
         logger.e("Areslogs","Error")
      }
      // Stetho sits as a network interceptor and the logger as an application interceptor, so the
      // logger sees each call once, before redirects.
      okHttpClient  = clientBuilder
         .addInterceptor(loggingInterceptor)
         .build()


      observeChangingLocale()
      disposableListener("NetworkFactory")
      observeLandingEventBus()
   }


   @Deprecated(
      message = "serviceSecurityCode Required",
      replaceWith = ReplaceWith("NetworkFactory(baseApiURL,applicationContext,isItProdURL,\"YOUR_SERVICE_SECURITY_CODE\")")
   )
   constructor(baseApiURL: String , applicationContext:Context,isItProdURL:Boolean):this(baseApiURL , applicationContext,isItProdURL,null)

   /**
    * Only the deep-link response event is handled; if init has already finished, the referrals go
    * out here, otherwise the init listener sends them.
    */
   private fun observeLandingEventBus() {
      EventBus.subscribe {
         when (it.type) {
            getDEEP_LINK_RESPONSE(it) -> {
               referrals = AttributionAgent.getDeepLinkResponse()
               deeplinkDone = true
               if (initDone && !referralsSent)
                  sendToReferrals(referrals)
            }
         }
      }
   }




   /**
    * Acts only on LOCALE_CHANGED_BY_APP_SETTINGS and uses the model's toString() as the language
    * code. An error from the stream is logged, and under RxJava rules it ends the subscription.
    */
   private fun observeChangingLocale() {
      AresBus.publisher.ofType(AresModelWrapper::class.java).subscribe(
         { x: AresModelWrapper ->
            when (x.name) {
               "LOCALE_CHANGED_BY_APP_SETTINGS" -> {
                  getNewLanguage(x.model.toString())
               }

               else -> {}
            }
         },
         { e: Throwable? ->
            logger.e(
               "ARES_NETWORK",
               "Change Language on Settings but don't set: ${e?.message}"
            )
         })
   }

   /**
    * PUTs the code to statickeys. On success it publishes the raw body twice: once paired with the
    * language as STATIC_KEYS_CALLBACK and once alone as STATIC_KEYS_RESPONSE. Failures and network
    * errors are republished on AresBus.
    */
   fun getNewLanguage(languageCode: String) {
      call("statickeys", requestType = RequestType.PUT, bodyParams = hashMapOf("code" to languageCode),
         callBack = object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
               super.OnSuccess(response)
               response.body?.let { success ->
                  if (response.isSuccessful) {
                     // A response body can be read only once, so it is read into a string here and
                     // reused for both events.
                     val strings = success.string()
                     val responseValue =
                        hashMapOf<String, String>("language" to languageCode, "static_keys" to strings)
                     AresBus.publish(
                        AresModelWrapper("STATIC_KEYS_CALLBACK", responseValue)
                     )
                     AresBus.publish(
                        AresModelWrapper(
                           "STATIC_KEYS_RESPONSE", strings
                        )
                     )
                  } else
                     handleOnFail(
                        AresApiCallException(0, "StaticKey response failed")
                     )
               }
                  ?: handleOnFail(
                     AresApiCallException(0, "StaticKey response failed")
                  )
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
               super.OnFail(aresApiCallException)
               handleOnFail(aresApiCallException)
            }

            override fun OnNetworkError() {
               super.OnNetworkError()
               handleNetworkError()
            }
         })
   }



   /**
    * The useful result comes through onInitResponseListener, not OnSuccess. That listener marks
    * init done, publishes the raw response, parses it into initResponse and sends the referrals if
    * the deep link came first.
    */
   fun init(deviceId: String? = null) {
      ApiInitHelper(
         applicationContext,
         this@NetworkFactory,
         deviceId,
         object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
               super.OnSuccess(response)
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
               super.OnFail(aresApiCallException)
               handleOnFail(aresApiCallException)
            }

            override fun OnNetworkError() {
               super.OnNetworkError()
               handleNetworkError()
            }
         },
         serviceSecurityCode
      ).onInitResponseListener = {
         initDone = true
         AresBus.publish(AresModelWrapper("InitResponse", it.toString()))
         handleInitResponse(it)
         if (deeplinkDone && !referralsSent)
            sendToReferrals(referrals)
      }
   }

   fun isProdServer() = isItProdURL

   /**
    * Sends form-encoded bodies. The caller's headers map is changed in place, gaining
    * Authorization and Content-type.
    */
   fun call(
      endpoint: String,
      requestType: RequestType = RequestType.POST,
      headers: HashMap<String, String> = HashMap(),
      queryParams: HashMap<String, String> = HashMap(),
      bodyParams: HashMap<String, String> = HashMap(),
      callBack: AresNetworkResponseListener? = null
   ) {

      val token = utils.readUserToken()
      // register and init never carry the bearer token, even when one is stored.
      if (token.isNotEmpty() && endpoint != "register" && endpoint != "init")
         headers["Authorization"] = "Bearer $token"
      var url = "$baseApiURL/$endpoint"
      var builtRequest: Request? = null

      when (requestType) {
         RequestType.GET -> {
            if (queryParams.isNotEmpty()) {
               for (entry in queryParams) {
                  // Only values are URL-encoded. For example {"q": "a b", "p": "1"} appends
                  // "?q=a+b&p=1", in the map's iteration order.
                  url += "${if (url.contains("?")) "&" else "?"}${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}"
               }
            }

            builtRequest = Request.Builder().headers(addHeaders(headers)).url(url).build()
         }

         RequestType.POST, RequestType.PUT, RequestType.DELETE -> {
            headers["Content-type"] = "application/json"
            val body: RequestBody =
               if (bodyParams.isNotEmpty()) FormBody.Builder().apply {
                  for (entry in bodyParams) {
                     add(entry.key, entry.value)
                  }
               }.build()
               else FormBody.Builder().build()
            builtRequest = Request.Builder().url(url).headers(addHeaders(headers)).apply {
               when (requestType) {
                  RequestType.POST -> post(body)
                  RequestType.PUT -> put(body)
                  else -> delete(body)
               }
            }.build()
         }

      }

      // The request is built locally so overlapping calls each send their own; the shared field
      // only records the latest one.
      request = builtRequest
      callRequest(builtRequest, callBack)
   }

   /**
    * Serialises any object to JSON with Gson. A HashMap<String, String> argument binds to the form
    * overload above, so objects such as ReferralsRequest come here.
    */
   fun call(
      endpoint: String,
      requestType: RequestType = RequestType.POST,
      headers: HashMap<String, String> = HashMap(),
      queryParams: HashMap<String, String> = HashMap(),
      bodyParams: Any? = null,
      callBack: AresNetworkResponseListener? = null
   ) {

      val token = utils.readUserToken()
      if (token.isNotEmpty() && endpoint != "register" && endpoint != "init")
         headers["Authorization"] = "Bearer $token"
      var url = "$baseApiURL/$endpoint"
      var builtRequest: Request? = null

      when (requestType) {
         RequestType.GET -> {
            if (queryParams.isNotEmpty()) {
               for (entry in queryParams) {
                  url += "${if (url.contains("?")) "&" else "?"}${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}"
               }
            }

            builtRequest = Request.Builder().headers(addHeaders(headers)).url(url).build()
         }

         RequestType.POST, RequestType.PUT, RequestType.DELETE -> {
            headers["Content-type"] = "application/json"
            val body :RequestBody
            if ( bodyParams != null){
               val jsonBody = Gson().toJson(bodyParams)

               // The explicit media type makes the body carry a JSON content type with UTF-8.
               body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
            }
            else
               body= FormBody.Builder().build()

            builtRequest = Request.Builder().url(url).headers(addHeaders(headers)).apply {
               when (requestType) {
                  RequestType.POST -> post(body)
                  RequestType.PUT -> put(body)
                  else -> delete(body)
               }
            }.build()
         }

      }

      request = builtRequest
      callRequest(builtRequest, callBack)
   }

   /** The form-body call under the parameter names ApiInitHelper (this one) and AresLanding (the next) use. */
   fun call(endParameter: String, requestType: RequestType, params: Map<String, String?>, listener: AresNetworkResponseListener?) =
      call(endParameter, requestType, bodyParams = HashMap<String, String>().apply { params.forEach { (k, v) -> v?.let { put(k, it) } } }, callBack = listener)

   /**
    * Takes the map without filtering, since its values cannot be null.
    */
   fun call(endPoint: String, requestType: RequestType, requestBodyMap: HashMap<String, String>, responseListener: AresNetworkResponseListener?) =
      call(endPoint, requestType, bodyParams = requestBodyMap, callBack = responseListener)

   /**
    * Posts to "init", so no bearer token is attached, and passes each outcome on to the caller's
    * listener unchanged.
    */
   fun callInit(scheme: String, networkResponseListener: AresNetworkResponseListener) {

      val timeZone = TimeZone.getDefault()
      val initBody = hashMapOf(
         "device_id" to utils.readDeviceUDID(),
         "secret" to utils.secret(),
         "app_version" to applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName,
            0
         ).versionName,
         "app_platform" to "Android",
         "lang_file_updated_date" to utils.getLangFileLastUpdate(),
         "time_zone" to timeZone.displayName
      )

      call("init", RequestType.POST, bodyParams = initBody,
         callBack = object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
               super.OnSuccess(response)
               networkResponseListener.OnSuccess(response)
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
               super.OnFail(aresApiCallException)
               networkResponseListener.OnFail(aresApiCallException)
            }

            override fun OnNetworkError() {
               super.OnNetworkError()
               networkResponseListener.OnNetworkError()
            }
         })
   }

   /**
    * Uploads one file as a multipart form part. No bearer token is added here.
    */
   fun callMultiPart(
      apiUrl: String,
      headers: HashMap<String, String> = HashMap(),
      filePathName: String,
      formDataName: String,
      fileName: String,
      mediaType: String,
      callBack: AresNetworkResponseListener?
   ) {
      // The URL is baseApiURL + apiUrl with no separator added, unlike call(), so apiUrl must
      // start with its own slash.
      val url = baseApiURL
      headers.put("Content-type", "application/json; charset=utf-8")
      val formBody = MultipartBody.Builder()
         .setType(MultipartBody.FORM)
         .addFormDataPart(
            formDataName,
            fileName,
            File(filePathName).asRequestBody(mediaType.toMediaTypeOrNull())
         )
         .build()


      callRequest(
         Request.Builder()
            .url(url + apiUrl).headers(addHeaders(headers))
            .post(formBody)
            .build(), callBack
      )
   }

   /**
    * A null request throws from the !! before anything is sent. If okHttpClient is null, nothing
    * is sent and callBack is never invoked.
    */
   fun callRequest(request: Request?, callBack: AresNetworkResponseListener?) {
      val call = okHttpClient?.newCall(request!!)
      if (call != null) {
         // Enqueued through Firebase Performance's wrapper so the call is timed; both callbacks
         // run on OkHttp's dispatcher threads.
         FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
               // IO failures reach AresBus subscribers as code 404 and callBack as a network error.
               AresBus.publish(AresApiCallException(404, e.localizedMessage ?: "message is null"))
               callBack?.OnNetworkError()
            }

            override fun onResponse(call: Call, response: Response) {
               // The listener runs first, and AresBus subscribers then receive the same Response
               // object.
               handleApiCallResponse(response, callBack)
               AresBus.publish(response)
            }
         })
      }

   }

   /**
    * Only 200 and 204 count as success, so a 201 goes to OnFail. An error body containing
    * RETRY_REGISTER becomes code 1; for example, a 401 with that body reaches OnFail as (1,
    * message).
    */
   private fun handleApiCallResponse(response: Response, callBack: AresNetworkResponseListener?) {

      if (response.code != 200 && response.code != 204) {
         val errorResponse = response.body?.string()
         if (errorResponse != null && errorResponse.contains("RETRY_REGISTER"))
            callBack?.OnFail(AresApiCallException(1, response.message))
         else
            callBack?.OnFail(AresApiCallException(response.code, response.message))
         // Failed responses are closed here. On success, the listener owns the body.
         response.close()
      } else {
         callBack?.OnSuccess(response)
      }


   }

   private fun handleInitResponse(response: String?) {
      // Gson returns null for a null string, which leaves initResponse null.
      initResponse = Utils.gson.fromJson(response, InitResponse::class.java)
   }

   /**
    * Failures are broadcast on AresBus rather than thrown.
    */
   private fun handleOnFail(aresApiCallException: AresApiCallException) {
      AresBus.publish(aresApiCallException)
   }

   private fun handleNetworkError() {
      // Network errors reach subscribers as a NoConnectionError.
      AresBus.publish(NoConnectionError())

   }

   enum class RequestType {
      GET, POST, PUT, DELETE
   }


   /**
    * Copies the map into OkHttp Headers; the builder throws on names or values with illegal
    * characters.
    */
   private fun addHeaders(headers: HashMap<String, String>): Headers {
      val headersBuilder = Headers.Builder()
      for (entry in headers) {
         headersBuilder.add(entry.key, entry.value)
      }
      return headersBuilder.build()
   }

   /**
    * These overrides only delegate to BaseAresListener's defaults; disposableListener is called
    * once from the constructor.
    */
   override fun disposableListener(log: String): Disposable {
      return super.disposableListener(log)
   }

   override fun getKoin(): Koin {
      return super.getKoin()
   }

   override fun listener(event: Any) {
      super.listener(event)
   }

   /**
    * Posts the deep-link fields as JSON. If the body fails to parse, the channel falls back to
    * "DEFAULT" and the rate-us flag to false. Both are cached through the same CacheManager single
    * that the cacheManager field resolves to, and the channel is then published. On failure
    * nothing is cached, and no retry follows because referralsSent is already true.
    */
   private fun sendToReferrals(referral: DeepLinkResponse) {
      referralsSent = true
      val referralsRequest = ReferralsRequest(
         referral.adjust_id,
         referral.gps_adid,
         referral.attributions
      )
      call("referrals", RequestType.POST, bodyParams = referralsRequest,
         callBack = object : AresNetworkResponseListener {
            override fun OnFail(aresApiCallException: AresApiCallException) {
               super.OnFail(aresApiCallException)
            }

            override fun OnNetworkError() {
               super.OnNetworkError()
            }

            override fun OnSuccess(response: Response) {
               super.OnSuccess(response)
               val bodyString = response.body?.string()
               val referralsResponse: ReferralsResponse? = try {
                  Gson().fromJson(bodyString, ReferralsResponse::class.java)
               } catch (ex: Exception) {
                  null
               }
               val channel = referralsResponse?.channel ?: "DEFAULT"
               val showRateUs = referralsResponse?.showNativeRateUsOnLanding ?: false
               getKoin().rootScope.get<CacheManager>().write("referrals_channel", channel)
               getKoin().rootScope.get<CacheManager>().write("show_rate_us", showRateUs)
               AresBus.publish(AresModelWrapper("referrals_channel", channel))
            }
         })
   }

}
