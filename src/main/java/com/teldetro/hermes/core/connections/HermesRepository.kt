/*
 * Builds the register request and the task report and returns Retrofit calls without executing
 * them, so each caller chooses whether to run them synchronously or asynchronously. The device
 * time zone is filled in here, so callers never pass it.
 */
package com.teldetro.hermes.core.connections

import com.teldetro.hermes.core.models.RegisterRequest
import com.teldetro.hermes.core.models.RegisterResponse
import com.teldetro.hermes.core.models.SendingInfoResponse
import java.util.TimeZone
import retrofit2.Call

object HermesRepository {

    fun sendToken(
        bundleId: String,
        platform: String,
        uuid: String,
        languageCode: String,
        countryCode: String,
        token: String,
        osVersion: String,
        appVersion: String,
        advertiseAttribution: Array<String>?,
        huaweiApplicationId: String? = null
    ): Call<RegisterResponse> {
        // The time zone is read from the device default each time this runs. The platform match is
        // case-sensitive: "Huawei" would drop huaweiApplicationId and send null.
        return RestApi.getInstance().sendToken(
            RegisterRequest(
                bundleId = bundleId,
                platform = platform,
                uuid = uuid,
                languageCode = languageCode,
                country_code = countryCode,
                token = token,
                app_version = appVersion,
                os_version = osVersion,
                time_zone = TimeZone.getDefault().id,
                advertise_attribution = advertiseAttribution,
                // The application id is only sent for the Huawei platform
                applicationId = if (platform == "huawei") huaweiApplicationId else null
            )
        )
    }

    fun sendTasks(
        taskId: Int,
        uuid: String
    ): Call<SendingInfoResponse> {
        // The task id and uuid are passed straight through as separate arguments, with no request
        // model wrapping them.
        return RestApi.getInstance().sendTasks(
            taskId = taskId,
            uuid = uuid
        )
    }
}
