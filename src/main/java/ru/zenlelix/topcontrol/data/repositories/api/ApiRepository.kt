/*
 * Wraps each ApiService endpoint in an Rx call that turns the server's response types into app
 * models through parse(). It also builds multipart bodies for uploads. Requests go through a
 * lazily built OkHttp client whose interceptors run in the order they are added: header stamping
 * first, then the 401 and error-message check, then NavigationInterceptor nearest the network. The
 * injected fields must be set before api is first read, because building the client reads context
 * through agentPreferences.
 */
package ru.zenlelix.topcontrol.data.repositories.api

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.IOException
import java.net.URLConnection

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem
import ru.zenlelix.topcontrol.data.models.paper_tempates.PaperTemplateItem
import ru.zenlelix.topcontrol.data.models.planning.EventAssign
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.data.models.planning.EventType
import ru.zenlelix.topcontrol.data.models.filters.FiltersItem
import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.ProfileSchema
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.tasks.MarkersDataItem
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.RejectionReasonRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.ServerChangePasswordRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.ServerCredentialsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.filters.OutgoingTaskFilters
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.planning.ServerPlanningTimeRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.statuses.StatusActionRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.statuses.StatusActionsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.support.CreateIssueRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerAnswersRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerBackupsRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.requests.task.ServerTaskCryptoAuthorizeRequest
import ru.zenlelix.topcontrol.data.repositories.api.models.response.error.ErrorsData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData
import ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses.ServerStatusChangeResponce
import ru.zenlelix.topcontrol.data.repositories.api.models.response.statuses.ServerStatusesResponse
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportAttachment
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportProjectTopics
import ru.zenlelix.topcontrol.data.repositories.navigation.NavigationInterceptor
import ru.zenlelix.topcontrol.data.repositories.prefs.AgentPreferences
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ReserveData
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.service.NetworkUtils

/**
 * The app's client of its server. Every request carries the access-token, client and uid headers
 * kept in AgentPreferences; sign-in stores them from the answer. A 401 on any other call made with
 * a session means the session is gone: reloginSubject emits true. A refused call's error carries the
 * server's message (ErrorsData) when it gives one. Server times are seconds, the app's milliseconds.
 */
@ApplicationScope
class ApiRepository @Inject constructor() {

    companion object {
        private const val SIGN_IN_PATH = "api/v1/auth/sign_in"
        private const val HTTP_UNAUTHORIZED = 401
        /**
         * 65536 bytes. A longer error body is cut at this length, and a cut body that no longer
         * parses yields no message.
         */
        private const val ERROR_BODY_LIMIT = 64 * 1024L
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var navigationInterceptor: NavigationInterceptor

    /**
     * A PublishSubject delivers only what is emitted after a subscriber joins. A 401 seen before
     * anyone listens is not replayed.
     */
    val reloginSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Interceptors can run on several OkHttp threads at once. The serialized wrapper keeps onNext
     * calls from overlapping, which a bare PublishSubject does not allow.
     */
    val reloginEmitter = reloginSubject.toSerialized()

    /**
     * Lazy because context is injected after construction; creating it earlier would read an unset
     * lateinit.
     */
    private val agentPreferences by lazy { AgentPreferences(context) }

    /**
     * Built on first use, after injection; the base URL is read then.
     */
    val api: ApiService by lazy {
        // The header values are read from agentPreferences on every request, not when the client
        // is built. Later changes to the stored values therefore reach the following calls.
        // header() replaces any value of the same name.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(AgentPreferences.ACCESS_TOKEN_HEADER, agentPreferences.getAccessTokenHeader())
                        .header(AgentPreferences.CLIENT_HEADER, agentPreferences.getClientHeader())
                        .header(AgentPreferences.UID_HEADER, agentPreferences.getUidHeader())
                        .build()
                )
            }
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // a wrong password at sign-in, or a call made without a session, is no lost session
                if (response.code() == HTTP_UNAUTHORIZED && !chain.request().url().encodedPath().endsWith(SIGN_IN_PATH)
                    && !chain.request().header(AgentPreferences.ACCESS_TOKEN_HEADER).isNullOrEmpty()) {
                    // The request seen here already carries the stamped headers, so an empty token
                    // means no stored session. For example, GET api/v1/profile with a stored token
                    // answered 401 emits true, while a 401 from api/v1/auth/sign_in does not.
                    // Emitting does not end the call: the 401 still reaches the caller below.
                    reloginEmitter.onNext(true)
                }
                // a refused call fails with the server's own message when its error body gives one
                serverMessage(response)?.let { response.close(); throw IOException(it) }
                // When a message was found, the response is closed first and the IOException then
                // reaches the Rx caller as onError. Otherwise the response passes on unchanged.
                // Retrofit then turns a non-2xx answer into HttpException for calls typed by body,
                // but not for calls that return Response.
                response
            }
            .addInterceptor(navigationInterceptor)
            .build()
        // Retrofit rejects a base URL without a trailing slash, and the relative paths in
        // ApiService resolve under it. The adapter subscribes each call on Schedulers.io().
        Retrofit.Builder()
            .baseUrl(ServerSettings.masterApi)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The first details.message of a refused call's error body, or null when it has none.
     */
    private fun serverMessage(response: Response): String? =
        if (response.isSuccessful) null
        else try {
            // peekBody copies the bytes without consuming the body, so the caller can still read
            // the error body when no message is found. For example, errors whose first entry has
            // no details and whose second has the message Bad give Bad. No errors, or an empty
            // body, give null.
            Gson().fromJson(response.peekBody(ERROR_BODY_LIMIT).string(), ErrorsData::class.java)
                ?.errors?.firstNotNullOfOrNull { it.details?.message }
        } catch (e: JsonParseException) {
            // Gson's syntax errors subclass JsonParseException, so a body that is not JSON, such
            // as an HTML page or one cut at the limit, gives null.
            null
        }

    fun isAllowed(): Boolean = NetworkUtils.isExistInternetConnection(context)

    /**
     * signIn returns the raw Response so the headers can be read. A refused answer, or one with no
     * body, becomes an HttpException and nothing is saved. This holds unless the interceptor has
     * already failed the call with the server's message.
     */
    fun login(name: String, password: String): Single<AgentData> =
        api.signIn(ServerCredentialsRequest(name, password)).map { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            val headers = response.headers()
            prefsRepository.saveHeadersData(
                headers[AgentPreferences.ACCESS_TOKEN_HEADER] ?: "",
                headers[AgentPreferences.CLIENT_HEADER] ?: "",
                headers[AgentPreferences.UID_HEADER] ?: ""
            )
            // saveHeadersData has already run with an empty string for any header the answer
            // lacked. If parse() throws, the Single still fails, after the headers were handed on.
            body.parse()
        }

    /**
     * The request takes the new password, its confirmation and then the old one, an order that
     * differs from this method's parameters.
     */
    fun changePassword(newPassword: String, oldPassword: String, passwordConfirmation: String): Completable =
        api.changePassword(ServerChangePasswordRequest(newPassword, passwordConfirmation, oldPassword))

    fun getProfile(): Single<ProfileData> = api.getProfile().map { it.parse() }

    fun getProfileSchema(): Single<ProfileSchema> = api.getProfileSchema().map { it.parse() }

    /**
     * Sends the given fields; imageFileUrl goes as the avatar file when it is a local file.
     */
    fun updateProfile(
        imageFileUrl: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        company: String?,
        selfPosition: String?,
        homeAddress: String?,
        homeGeo: String?,
        workAddress: String?,
        workGeo: String?,
        statusId: Int?
    ): Completable {
        val fields = mapOf(
            "email" to email, "first_name" to firstName, "last_name" to lastName, "middle_name" to middleName,
            "company" to company, "self_position" to selfPosition, "home_address" to homeAddress,
            "home_geo" to homeGeo, "work_address" to workAddress, "work_geo" to workGeo,
            "is_master" to statusId?.toString()
        )
            .filterValues { it != null }
            .mapValues { textPart(it.value!!) }
        // The avatar goes only when the path names an existing regular file. A null, missing or
        // directory path leaves the part null, and Retrofit omits a null @Part.
        val avatar = imageFileUrl?.let { File(it) }?.takeIf { it.isFile }?.let { filePart("avatar", it) }
        return api.updateProfile(fields, avatar)
    }

    /**
     * lat and lon use Kotlin's Double toString: 55.75 becomes 55.75, but 0.00001 becomes 1.0E-5.
     */
    fun sendAuthLocationAndPhoto(url: String, lat: Double, lon: Double): Completable =
        api.sendAuthLocationAndPhoto(filePart("file", File(url)), textPart(lat.toString()), textPart(lon.toString()))

    fun getPushHistory(): Single<List<PushData>> = api.getPushHistory()

    fun getFilters(): Single<FiltersItem> = api.getFilters().map { it.parse() }

    fun getTasks(filters: OutgoingTaskFilters): Single<MarkersDataItem> = api.getTasks(filters).map { it.parse() }

    fun getTestsTasks(filters: OutgoingTaskFilters): Single<MarkersDataItem> = api.getTestsTasks(filters).map { it.parse() }

    fun getCompleteTasks(filters: OutgoingTaskFilters): Single<MarkersDataItem> = api.getCompleteTasks(filters).map { it.parse() }

    /**
     * If parse() throws for any single task, the whole Single fails.
     */
    fun getCompletedTasks(): Single<List<TaskItem>> = api.getCompletedTasks().map { tasks -> tasks.map { it.parse() } }

    fun getTaskShort(executionId: Int): Single<TaskItem> = api.getTaskShort(executionId).map { it.parse() }

    fun assignTask(executionId: Int, isRestoreFromBackup: Boolean): Single<ReserveData> =
        api.assignTask(executionId, isRestoreFromBackup).map { it.parse() }

    fun getExecution(executionId: Int): Single<ReserveData> = api.getExecution(executionId).map { it.parse() }

    fun getRejectionReasons(): Single<List<RejectionReasonItem>> =
        api.getRejectionReasons().map { reasons -> reasons.map { it.parse() } }

    fun cancelAssignedTask(executionId: Int, comment: String, rejectionId: Int): Single<Boolean> =
        api.cancelAssignedTask(executionId, RejectionReasonRequest(comment, rejectionId)).map { it.parse() }

    /**
     * Photo, audio and video all go through sendAttachment. The part's field name comes from
     * attachment.type.getMultipartName(), and a null filePath throws NullPointerException at the
     * !!.
     */
    fun sendPhoto(attachment: AttachmentItem): Single<AttachmentItem> = sendAttachment(attachment)

    fun sendAudio(attachment: AttachmentItem): Single<AttachmentItem> = sendAttachment(attachment)

    fun sendVideo(attachment: AttachmentItem): Single<AttachmentItem> = sendAttachment(attachment)

    /**
     * The answer holds the server path and id; the component stays the one of the local file.
     */
    private fun sendAttachment(attachment: AttachmentItem): Single<AttachmentItem> =
        api.sendAttachment(attachment.executionId, filePart(attachment.type.getMultipartName(), File(attachment.filePath!!)))
            .map { it.parse().copy(componentId = attachment.componentId) }

    fun sendAnswers(executionId: Int, request: ServerAnswersRequest): Single<Boolean> =
        api.sendAnswers(executionId, request).map { it.parse() }

    /**
     * Posts the same answers wrapped in ServerBackupsRequest to the backups path. Both calls parse
     * ServerAnswerResponseData to a Boolean.
     */
    fun sendBackups(executionId: Int, request: ServerAnswersRequest): Single<Boolean> =
        api.sendBackups(executionId, ServerBackupsRequest(request)).map { it.parse() }

    fun getPaperTemplates(executionId: Int): Single<List<PaperTemplateItem>> =
        api.getPaperTemplates(executionId).map { templates -> templates.map { it.parse() } }

    /**
     * An answer without url makes get return null, and the call then fails with
     * NullPointerException.
     */
    fun generatePaperTemplates(executionId: Int, templateId: Int, request: ServerAnswersRequest): Single<String> =
        api.generatePaperTemplates(executionId, templateId, request).map { it.get("url").asString }

    fun cryptoAuthorize(login: String, password: String): Completable =
        api.cryptoAuthorize(ServerTaskCryptoAuthorizeRequest(login, password))

    fun getCryptoCertificates(): Single<List<CryptoCertificateItem>> =
        api.getCryptoCertificates().map { certificates -> certificates.map { it.parse() } }

    /**
     * Reads url the same way as generatePaperTemplates, with the same failure when it is missing.
     */
    fun uploadDocumentToSigning(fileUrl: String, certificateId: Int): Single<String> =
        api.uploadDocumentToSigning(filePart("file", File(fileUrl)), textPart(certificateId.toString()))
            .map { it.get("url").asString }

    /**
     * Dates as yyyy-MM-dd.
     */
    fun getEvents(actorId: Int, startAt: String, endAt: String): Single<List<EventItem>> =
        api.getEvents(actorId, startAt, endAt).map { it.parse() }

    /**
     * Integer division drops the milliseconds, e.g. 90500 becomes 90.
     */
    fun updatePlannedTaskTime(executionId: Int, start: Long, finish: Long): Completable =
        api.updatePlannedTaskTime(executionId, ServerPlanningTimeRequest(start / 1000, finish / 1000))

    fun getEventTypes(): Single<List<EventType>> = api.getEventTypes().map { types -> types.map { it.parse() } }

    fun sendAssignEvent(eventType: EventType, startTime: Long, endTime: Long, text: String, actorId: String): Completable =
        api.sendAssignEvent(eventAssign(eventType, startTime, endTime, text, actorId))

    fun editAssignEvent(
        id: Int,
        eventTypeId: Int,
        eventType: EventType,
        startTime: Long,
        endTime: Long,
        text: String,
        actorId: String
    ): Completable = api.editAssignEvent(id, eventTypeId, eventAssign(eventType, startTime, endTime, text, actorId))

    fun deleteAssignEvent(id: Int, eventTypeId: Int): Completable = api.deleteAssignEvent(id, eventTypeId)

    /**
     * Times become decimal strings of whole seconds, so startTime 90500 gives 90. The event type's
     * eventType and its id as a string fill the fields between actorId and text.
     */
    private fun eventAssign(eventType: EventType, startTime: Long, endTime: Long, text: String, actorId: String) =
        EventAssign(
            (startTime / 1000).toString(),
            (endTime / 1000).toString(),
            actorId,
            eventType.eventType,
            eventType.id.toString(),
            text
        )

    fun getSupportIssues(limit: Int?, offset: Int?, query: String?): Single<List<ServerSupportIssue>> =
        api.getSupportIssues(limit, offset, query)

    fun getSupportIssue(id: Int?): Single<ServerSupportIssue> = api.getSupportIssue(id)

    fun getSupportProjectTopics(): Single<ServerSupportProjectTopics> = api.getSupportProjectTopics()

    fun cancelIssue(id: Int): Single<ServerSupportIssue> = api.cancelIssue(id)

    fun uploadAttachment(part: MultipartBody.Part): Single<ServerSupportAttachment> = api.uploadAttachment(part)

    fun createIssue(request: CreateIssueRequest): Single<ServerSupportIssue> = api.createIssue(request)

    fun getStatuses(): Single<ServerStatusesResponse> = api.getStatuses()

    /**
     * Each StatusAction becomes a StatusActionRequest through its constructor, keeping the list
     * order.
     */
    fun sendStatuses(actions: List<StatusAction>): Single<ServerStatusChangeResponce> =
        api.sendStatuses(StatusActionsRequest(actions.map(::StatusActionRequest)))

    /**
     * The string is encoded as UTF-8.
     */
    private fun textPart(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    private fun filePart(name: String, file: File): MultipartBody.Part {
        // The type is guessed from the file name's extension, e.g. photo.jpg gives image/jpeg. An
        // unknown extension falls back to application/octet-stream.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        // The body is read from the file only when the request is written. So the file must still
        // exist at send time, not just when the part is built.
        return MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse(type), file))
    }
}
