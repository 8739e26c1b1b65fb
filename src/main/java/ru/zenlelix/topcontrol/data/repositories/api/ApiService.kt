/*
 * Declares the server's endpoints for Retrofit, which generates the implementation. ApiRepository
 * wraps these calls and maps most responses to app models. Paths are relative and resolve under
 * the base URL. A Single delivers one converted body or an error, and a Completable keeps only
 * success or failure and discards any body. The two calls that return retrofit2.Response leave the
 * headers and status to the caller.
 */
package ru.zenlelix.topcontrol.data.repositories.api

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zenlelix.topcontrol.data.models.planning.EventAssign
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.DailyTrackRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.RejectionReasonRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.ServerChangePasswordRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.ServerCredentialsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.OutgoingTaskFilters
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.planning.ServerPlanningTimeRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.statuses.StatusActionsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.support.CreateIssueRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnswersRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerBackupsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerTaskCryptoAuthorizeRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.TaskFiltersData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.login.ServerLoginResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.paper_templates.ServerCryptoCertificateData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.paper_templates.ServerPaperTemplateResponce
import ru.zenlelix.topcontrol.data.repositories.api.models.response.planning.ServerPlanningEventType
import ru.zenlelix.topcontrol.data.repositories.api.models.response.planning.ServerPlanningEventsResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.ProfileSchemaResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.ServerProfileResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses.ServerStatusChangeResponce
import ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses.ServerStatusesResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportProjectTopics
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.ServerAnswerResponseData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.ServerAttachmentData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.ServerReserveData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.RejectionReasonResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.ServerMarkersData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.tasks.ServerTaskData

/**
 * The server API (base ServerSettings.masterApi). Auth headers are added by ApiRepository's client.
 */
interface ApiService {

    /**
     * Returns the whole Response because the session headers come in the response headers. A
     * non-2xx answer is therefore not an error by itself, and ApiRepository.login checks for one.
     */
    @POST("api/v1/auth/sign_in")
    fun signIn(@Body credentials: ServerCredentialsRequest): Single<Response<ServerLoginResponse>>

    /**
     * The answer body is ignored; only the HTTP status decides success.
     */
    @PUT("api/v1/auth/password")
    fun changePassword(@Body request: ServerChangePasswordRequest): Completable

    /**
     * The answer redirects to a URL that carries auth_token, client_id and uid.
     */
    @POST("api/v1/auth/sier")
    fun authBySier(@Query("token") sierToken: String, @Body map: JsonObject): Single<Response<ResponseBody>>

    /**
     * The photo part brings its own field name and file name from ApiRepository's filePart, while
     * lat and lon are named here.
     */
    @Multipart
    @POST("api/v1/auth/selfie")
    fun sendAuthLocationAndPhoto(
        @Part photo: MultipartBody.Part,
        @Part("lat") lat: RequestBody,
        @Part("lon") lon: RequestBody
    ): Completable

    @GET("api/v1/profile")
    fun getProfile(): Single<ServerProfileResponse>

    @GET("api/v1/profile/schema")
    fun getProfileSchema(): Single<ProfileSchemaResponse>

    @Multipart
    @PUT("api/v1/profile")
    fun updateProfile(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part avatar: MultipartBody.Part?
    ): Completable

    @GET("api/v1/pushes")
    fun getPushHistory(): Single<List<PushData>>

    @GET("api/v1/filters")
    fun getFilters(): Single<TaskFiltersData>

    /**
     * Filters travel as a JSON body, which is why POST is used to read tasks. Tests and completed
     * tasks use the same filter and marker types.
     */
    @POST("api/v1/tasks")
    fun getTasks(@Body filters: OutgoingTaskFilters): Single<ServerMarkersData>

    @POST("api/v1/tests")
    fun getTestsTasks(@Body filters: OutgoingTaskFilters): Single<ServerMarkersData>

    @POST("api/v1/tasks/completed")
    fun getCompleteTasks(@Body filters: OutgoingTaskFilters): Single<ServerMarkersData>

    /**
     * Takes no filters and answers a plain list of tasks.
     */
    @GET("api/v1/tasks/executed")
    fun getCompletedTasks(): Single<List<ServerTaskData>>

    @GET("api/v1/executions/{id}/short")
    fun getTaskShort(@Path("id") executionId: Int): Single<ServerTaskData>

    /**
     * The Boolean is written by its string form, so the query ends in backup=true or backup=false.
     */
    @POST("api/v1/executions/{id}/reserve")
    fun assignTask(@Path("id") executionId: Int, @Query("backup") isRestoreFromBackup: Boolean): Single<ServerReserveData>

    @GET("api/v1/executions/{id}")
    fun getExecution(@Path("id") executionId: Int): Single<ServerReserveData>

    @GET("api/v1/rejection_reasons")
    fun getRejectionReasons(): Single<List<RejectionReasonResponse>>

    /**
     * The rejection reason id and the comment go in the body, and the answer is parsed to a
     * Boolean by ApiRepository.
     */
    @POST("api/v1/executions/{id}/reject")
    fun cancelAssignedTask(@Path("id") executionId: Int, @Body request: RejectionReasonRequest): Single<ServerAnswerResponseData>

    /**
     * The caller chooses the part's field name from the attachment type.
     */
    @Multipart
    @POST("api/v1/executions/{id}/attachments")
    fun sendAttachment(@Path("id") executionId: Int, @Part file: MultipartBody.Part): Single<ServerAttachmentData>

    @POST("api/v1/executions/{id}/answers")
    fun sendAnswers(@Path("id") executionId: Int, @Body request: ServerAnswersRequest): Single<ServerAnswerResponseData>

    /**
     * Takes the same answers as sendAnswers, wrapped in ServerBackupsRequest.
     */
    @POST("api/v1/executions/{id}/backups")
    fun sendBackups(@Path("id") executionId: Int, @Body request: ServerBackupsRequest): Single<ServerAnswerResponseData>

    @GET("api/v1/executions/{id}/paper_templates")
    fun getPaperTemplates(@Path("id") executionId: Int): Single<List<ServerPaperTemplateResponce>>

    /**
     * Answers {"url": <the generated document>}.
     */
    @POST("api/v1/executions/{id}/paper_templates/{templateId}")
    fun generatePaperTemplates(
        @Path("id") executionId: Int,
        @Path("templateId") templateId: Int,
        @Body request: ServerAnswersRequest
    ): Single<JsonObject>

    /**
     * Any answer body is dropped; only the status tells whether the credentials were accepted.
     */
    @POST("api/v1/crypto/authorize")
    fun cryptoAuthorize(@Body request: ServerTaskCryptoAuthorizeRequest): Completable

    @GET("api/v1/crypto/certificates")
    fun getCryptoCertificates(): Single<List<ServerCryptoCertificateData>>

    /**
     * Answers {"url": <the signed document>}.
     */
    @Multipart
    @POST("api/v1/crypto/sign")
    fun uploadDocumentToSigning(
        @Part file: MultipartBody.Part,
        @Part("certificate_id") certificateId: RequestBody
    ): Single<JsonObject>

    /**
     * The date strings are passed through unchanged, with no formatting here.
     */
    @GET("api/v1/calendar/events")
    fun getEvents(
        @Query("actor_id") actorId: Int,
        @Query("start_at") startAt: String,
        @Query("end_at") endAt: String
    ): Single<ServerPlanningEventsResponse>

    /**
     * The plan body carries seconds; ApiRepository divides milliseconds by 1000 before calling.
     */
    @PUT("api/v1/executions/{id}/plan")
    fun updatePlannedTaskTime(@Path("id") executionId: Int, @Body request: ServerPlanningTimeRequest): Completable

    @GET("api/v1/calendar/event_types")
    fun getEventTypes(): Single<List<ServerPlanningEventType>>

    @POST("api/v1/calendar/events")
    fun sendAssignEvent(@Body event: EventAssign): Completable

    /**
     * The event id sits in the path and the event type id in the query, the same as in
     * deleteAssignEvent.
     */
    @PUT("api/v1/calendar/events/{id}")
    fun editAssignEvent(@Path("id") id: Int, @Query("event_type_id") eventTypeId: Int, @Body event: EventAssign): Completable

    @DELETE("api/v1/calendar/events/{id}")
    fun deleteAssignEvent(@Path("id") id: Int, @Query("event_type_id") eventTypeId: Int): Completable

    /**
     * Any null argument leaves out its query parameter, so a call with all nulls sends none.
     */
    @GET("api/v1/support/issues")
    fun getSupportIssues(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("query") query: String?
    ): Single<List<ServerSupportIssue>>

    @GET("api/v1/support/issues/{id}")
    fun getSupportIssue(@Path("id") id: Int?): Single<ServerSupportIssue>

    @GET("api/v1/support/project_topics")
    fun getSupportProjectTopics(): Single<ServerSupportProjectTopics>

    /**
     * Answers with the issue as it stands after the cancel.
     */
    @POST("api/v1/support/issues/{id}/cancel")
    fun cancelIssue(@Path("id") id: Int): Single<ServerSupportIssue>

    /**
     * The caller builds the whole part, including its field name.
     */
    @Multipart
    @POST("api/v1/support/attachments")
    fun uploadAttachment(@Part part: MultipartBody.Part): Single<ServerSupportAttachment>

    @POST("api/v1/support/issues")
    fun createIssue(@Body request: CreateIssueRequest): Single<ServerSupportIssue>

    @GET("api/v1/actor_statuses")
    fun getStatuses(): Single<ServerStatusesResponse>

    /**
     * Status changes go as one batch of actions in a single request.
     */
    @POST("api/v1/actor_statuses/changes")
    fun sendStatuses(@Body request: StatusActionsRequest): Single<ServerStatusChangeResponce>

    /**
     * Sends the day track as one DailyTrackRequest, and only the status decides the outcome.
     */
    @POST("api/v1/daily_track")
    fun sendDailyTrack(@Body request: DailyTrackRequest): Completable
}
