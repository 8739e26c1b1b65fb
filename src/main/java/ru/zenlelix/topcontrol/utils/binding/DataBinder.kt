/*
 * Binding adapters for the app's layouts: the generated data-binding code calls each
 * @BindingAdapter function when its "bind:" attribute is set, and the function pushes a model
 * value into a view. Depending on the attribute, that means loading an image with Picasso,
 * applying a color, building formatted text or installing a RecyclerView adapter. Video content is
 * loaded through a Picasso instance that has a video request handler; that instance is built
 * lazily and kept in a file-level variable for reuse. For URLs containing "mp4", a preview frame
 * is pulled on an RxJava io thread and set on the main thread. The final conversion lets layouts
 * bind a Boolean wherever a visibility Int is expected.
 */
package ru.zenlelix.topcontrol.utils.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.planning.EventItem
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.QuestionItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskDimensionDataItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskItem
import ru.zenlelix.topcontrol.data.models.tasks.TaskMeasureDataItem
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.utils.FileExtensions
import ru.zenlelix.topcontrol.utils.ui.TopUtils
import ru.zenlelix.topcontrol.utils.ui.VideoRequestHandler

/**
 * Cache for the video-capable Picasso. It stays null until videoPicasso first runs, and every
 * later call reuses it.
 */
private var sharedVideoPicasso: Picasso? = null

/**
 * The instance is built from the application context, so the cached object does not hold on to the
 * Activity whose view first triggered it.
 */
private fun videoPicasso(context: Context): Picasso =
        sharedVideoPicasso ?: Picasso.Builder(context.applicationContext)
                .addRequestHandler(VideoRequestHandler(context.applicationContext))
                .build()
                .also { sharedVideoPicasso = it }

/**
 * res must be a drawable resource id, not a color or a raw bitmap.
 */
@BindingAdapter("bind:srcVector")
fun setSrcVector(imageView: ImageView, res: Int) {
    imageView.setImageResource(res)
}

@BindingAdapter("bind:imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    // With a null url the view keeps whatever image it showed before, which includes an image left
    // over from a recycled row.
    if (url == null) return
    var uri: Uri
    // First treats url as a local file path and maps it to a content Uri under the provider
    // authority. getUriForFile throws when the path is outside the provider's configured roots,
    // and the string is then parsed as an ordinary Uri, such as an http address.
    try {
        uri = FileProvider.getUriForFile(
                imageView.context, "demo.rtds.team.fileprovider", File(url)
        )
    } catch (e: Exception) {
        uri = Uri.parse(url)
    }
    Picasso.get().load(uri).into(imageView)
}

@BindingAdapter("bind:attachmentDataPreview")
fun setAttachmentDataPreview(imageView: ImageView, data: AttachmentData) {
    // A local uri wins over the remote url whenever both are present.
    if (data.uri != null)
        setImageUri(imageView, data.uri)
    else
        setUrlPreview(imageView, data.url)
}

@BindingAdapter("bind:urlPreview")
fun setUrlPreview(imageView: ImageView, url: String?) {
    imageView.background = null

    // The check matches "mp4" anywhere in the string, not only as an extension. A query such as
    // "?f=mp4" also takes the video path, and a null url goes to the plain Picasso branch.
    if (url != null && url.contains("mp4")) {
        // Extracts a video frame off the main thread
        val singleResponse = Single.create<Bitmap> { emitter ->
            var mediaMetadataRetriever: MediaMetadataRetriever? = null
            // Whether extraction succeeds or throws, the retriever is released in finally.
            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                // Uses the network-source overload with an empty header map.
                mediaMetadataRetriever.setDataSource(url, HashMap<String, String>())
                // The time is in microseconds, so 1 asks for the frame nearest the very start.
                // OPTION_CLOSEST allows a non-keyframe.
                emitter.onSuccess(
                        mediaMetadataRetriever.getFrameAtTime(
                                1L,
                                MediaMetadataRetriever.OPTION_CLOSEST
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A throw inside Single.create is delivered as onError, so it reaches the error
                // Consumer below instead of crashing the io thread.
                throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
            } finally {
                mediaMetadataRetriever?.release()
            }
        }

        // Frame retrieval runs on the io scheduler, and the bitmap is applied on the main thread
        // because views may only be touched there.
        singleResponse.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    imageView.setImageBitmap(it)
                }, Consumer {
                    it.printStackTrace()
                })
    } else {
        // fit() makes Picasso wait until the view has been measured, and centerCrop then fills its
        // bounds.
        Picasso.get().load(url).fit().centerCrop().into(imageView)
    }
}

@BindingAdapter("bind:imageUri")
fun setImageUri(imageView: ImageView, uri: Uri?) {
    // A shared Picasso instance with the video handler is used only for content whose MIME type
    // contains "video". A null or unknown type is loaded as an image.
    var picasso = Picasso.get()
    // A null uri skips the MIME lookup and keeps the default Picasso.
    uri?.let {
        // The content resolver answers with the provider's MIME type, or null when it does not
        // know one.
        val type = imageView.context.contentResolver.getType(uri)
        if (type != null && type.contains("video")) {
            picasso = videoPicasso(imageView.context)
        }
    }
    // Scaled into a square box of the support_image_size_resized dimension; centerInside keeps the
    // aspect ratio inside that box.
    picasso
            .load(uri)
            .resizeDimen(
                    R.dimen.support_image_size_resized, R.dimen.support_image_size_resized
            )
            .centerInside()
            .into(imageView)
}

@BindingAdapter("bind:colorBackground")
fun setColorBackground(view: View, color: String?) {
    // Color.parseColor takes forms such as "#RRGGBB" and "#AARRGGBB" and throws
    // IllegalArgumentException on other strings. A null color leaves the background unchanged.
    color?.let {
        view.setBackgroundColor(Color.parseColor(color))
    }
}

@BindingAdapter("bind:tint")
fun setTint(view: ImageView, colorRes: Int) {
    // colorRes is a color resource id and is resolved through the theme-aware ContextCompat. The
    // tintColor attribute below takes an already resolved ARGB int.
    view.setColorFilter(ContextCompat.getColor(view.context, colorRes))
}

@BindingAdapter("bind:tintColor")
fun setTintColor(view: ImageView, color: Int) {
    view.setColorFilter(color)
}

@BindingAdapter("bind:recyclerItemsMeasure")
fun setRecyclerItemsMeasure(view: RecyclerView, list: List<TaskMeasureDataItem>?) {
    // Copies the list into a new ObservableArrayList and installs a fresh adapter each time the
    // binding runs. Later changes to the source list show up only after the next rebind; a null
    // list leaves the current adapter in place.
    list?.also {
        val observableList = ObservableArrayList<TaskMeasureDataItem>()
        observableList.addAll(list)

        view.adapter = BaseObservableAdapter<TaskMeasureDataItem, ViewDataBinding>(observableList, R.layout.item_measure)
        view.layoutManager = LinearLayoutManager(view.context)
    }
}

@BindingAdapter("bind:srcFromFilePath")
fun setImageFromImagePath(view: ImageView, path: String?) {
    path?.let {
        // Decodes at full size on the calling thread. decodeFile returns null for an unreadable
        // file, which clears the image.
        val bitmap = BitmapFactory.decodeFile(it)
        view.setImageBitmap(bitmap)
    }
}

@BindingAdapter("bind:recyclerItemsDimension")
fun setRecyclerItemsDimensions(view: RecyclerView, list: List<TaskDimensionDataItem>?) {
    list?.also {
        val observableList = ObservableArrayList<TaskDimensionDataItem>()
        observableList.addAll(list)

        view.adapter = BaseObservableAdapter<TaskDimensionDataItem, ViewDataBinding>(observableList, R.layout.item_dimension)
        view.layoutManager = LinearLayoutManager(view.context)
    }
}

@BindingAdapter("bind:textItemsMeasure")
fun setTestItemsMeasure(view: TextView, list: List<TaskMeasureDataItem>?) {
    // Each item becomes one line "name: value", trailing newline included. For example, two items
    // give "A: 1\nB: 2\n", and a null entityName yields ": 1".
    list?.also {
        val stringBuilder = StringBuilder()
        for (item in list) {
            stringBuilder.apply {
                append(item.entityName ?: "")
                append(": ")
                append(item.formatedValue)
                append("\n")
            }
        }
        view.text = stringBuilder.toString()
    }
}

@BindingAdapter("bind:textItemsMeasureWithCoordinates")
fun setTestItemsMeasureWithCoordinates(view: TextView, taskData: TaskItem?) {
    // Same line format as textItemsMeasure, built from the task's measures. A null task or null
    // measures leaves the text unchanged.
    taskData?.measures?.toMutableList()?.also {
        val stringBuilder = StringBuilder()
        for (item in it) {
            stringBuilder.apply {
                append(item.entityName ?: "")
                append(": ")
                append(item.formatedValue)
                append("\n")
            }
        }
        view.text = stringBuilder.toString()
    }
}

@BindingAdapter("bind:iconToExtension")
fun setIconToExtention(view: ImageView, extension: String) {
    // The comparisons are exact and case-sensitive, so "PDF" misses the first branch and is judged
    // only by the FileExtensions checks before falling back to the error icon.
    view.setImageResource(
            when {
                extension == "pdf" -> R.drawable.ic_pdf_extension
                extension == "doc" || extension == "docx" -> R.drawable.ic_doc_extension
                extension == "txt" -> R.drawable.ic_txt_extension
                extension == "xls" || extension == "xlsx" -> R.drawable.ic_xls_extension
                FileExtensions.isImageExtension(extension) -> R.drawable.ic_image_extension
                FileExtensions.isVideoFormatExtension(extension) -> R.drawable.ic_video_extension
                else -> R.drawable.ic_error_extension
            }
    )
}

@BindingAdapter("bind:downloadIcon")
fun setDownloadIcon(view: ImageView, isDownloaded: Boolean) {
    view.setImageResource(
            if (isDownloaded) R.drawable.ic_downloaded_file
            else R.drawable.ic_download_file
    )
}

@BindingAdapter("bind:stringColorToDrawable")
fun stringColorToDrawable(view: ImageView, color: String?) {
    // mutate() gives this view its own drawable state, so the tint does not spread to other users
    // of the same resource. A null color tints white.
    val unwrappedDrawable = view.context.resources.getDrawable(R.drawable.bg_circle_solid_green).mutate()
    val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color ?: "#FFFFFF"))
    view.setImageDrawable(wrappedDrawable)
}

@BindingAdapter("bind:textItemsDimension")
fun setTextItemsDimensions(view: TextView, list: List<TaskDimensionDataItem>?) {
    list?.also {
        val stringBuilder = StringBuilder()
        for (item in list) {
            stringBuilder.apply {
                append(item.entityName ?: "")
                append(": ")
                // Unlike the measure text, the value part here is entityValueName, and null
                // becomes empty.
                append(item.entityValueName ?: "")
                append("\n")
            }
        }
        view.text = stringBuilder.toString()
    }
}

@BindingAdapter("bind:dueDateText")
fun setDueDateText(view: TextView, time: Long?) {
    time ?: return
    val currentTime = Date().time
    // time is in epoch seconds and the remainder is clamped at zero. Example: 7530 s left gives
    // mins 125, hours 2, secs 330 and minutes 330/60 = 5, shown as "02:05". Hours above 99 print
    // in full.
    var seconds = (Date(time * 1000).time - currentTime) / 1000
    if (seconds < 0) seconds = 0
    val mins = (seconds / 60)
    val hours = mins / 60
    val secs = (seconds - (hours * 60 * 60))
    val numberFormat = DecimalFormat("00")
    view.text = "${view.context.getString(R.string.until_work_completion)} ${numberFormat.format(hours)}:${
        numberFormat.format(secs / 60)
    } "
}

@BindingAdapter("bind:priorityIconColor")
fun setPriorityColor(view: ImageView, color: String?) {
    // A null or empty color falls back to gray. The view must already have a background, since
    // view.background is dereferenced directly.
    if (color.isNullOrEmpty()) {
        view.background.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_IN)
    } else {
        view.background.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
    }
}

@BindingAdapter("bind:colorBackgroundHalf")
fun setColorBackgroundHalf(view: View, color: String?) {
    // A null color falls back to the gray resource, and either color is then passed through
    // adjustAlpha with 0.2.
    val colorLoc = color?.let { Color.parseColor(color) } ?: view.resources.getColor(R.color.gray)
    view.setBackgroundColor(TopUtils.adjustAlpha(colorLoc, 0.2f))
}

@BindingAdapter("bind:colorBackgroundOrWhite")
fun setColorBackgroundOrWhite(view: View, color: String?) {
    if (color.isNullOrEmpty()) {
        // The safe call means a view without a background is left untouched. Null or empty input
        // tints it white.
        view.background?.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
    } else {
        view.background?.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
    }
    view.requestLayout()
}

@BindingAdapter("bind:colorTextOrWhite")
fun setColorTextOrWhite(view: TextView, color: String?) {
    if (color.isNullOrEmpty()) {
        view.setTextColor(Color.parseColor("#FFFFFF"))
    } else {
        view.setTextColor(Color.parseColor(color))
    }
}

@BindingAdapter("bind:textColorOrGray")
fun setTextColor(view: TextView, color: String?) {
    // A null color falls back to the gray resource; any other string goes through parseColor.
    view.setTextColor(color?.let { Color.parseColor(it) } ?: view.resources.getColor(R.color.gray))
}

/**
 * from and to are epoch seconds. Multiplying by 1000L widens them to Long, since the Int product
 * would overflow for any present-day timestamp. The result reads "с yyyy.MM.dd HH:mm до yyyy.MM.dd
 * HH:mm", and if either bound is null the text is cleared.
 */
@BindingAdapter("bind:textTimeInterval")
fun setTextTimeInterval(view: TextView, from: Int?, to: Int?) {
    val stringBuilder = StringBuilder()
    if (from != null && to != null) {
        val textFormatTo = SimpleDateFormat(
                "до yyyy.MM.dd HH:mm", Locale.getDefault()
        )
                .format(Date(to * 1000L))

        stringBuilder.append(
                        SimpleDateFormat(
                                "с yyyy.MM.dd HH:mm", Locale.getDefault()
                        )
                                .format(Date(from * 1000L))
                )
                .append(" ")
                .append(textFormatTo)
    }

    view.text = stringBuilder.toString()
}


@BindingAdapter("bind:questionsList")
fun setQuestionsList(view: RecyclerView, list: List<QuestionItem>) {
    // Each run builds a fresh snapshot list and adapter, as in the measure and dimension lists
    // above.
    val observableList = ObservableArrayList<QuestionItem>()
    observableList.addAll(list)
    view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = BaseObservableAdapter<QuestionItem, ViewDataBinding>(observableList, R.layout.item_task_question)
}

@BindingAdapter("bind:toggleImageViewColored")
fun setToggleImageViewDrawable(view: ImageView, item: ChainInComponentItem) {
    // Builds whose flavor name contains "inspect" show a colored validity circle with an image.
    // Every other flavor falls back to the two-state green/gray toggle.
    if (BuildConfig.FLAVOR.contains("inspect")) {
        if (item.validColor != null) {
            // The drawable is mutated first, so the MULTIPLY filter with validColor changes only
            // this view's copy of the circle.
            val drawable = ContextCompat.getDrawable(view.context, R.drawable.bg_circle_solid)?.mutate()
            drawable?.setColorFilter(
                    item.validColor!!,
                    PorterDuff.Mode.MULTIPLY
            )
            view.background = drawable
            Picasso.get().load(item.validImage).into(view)
        } else {
            // Without validColor only the background changes; any image already in the view stays.
            view.setBackgroundResource(R.drawable.bg_circle_countour_gray)
        }
    } else {
        setOldToggleImageViewDrawable(view, item.isValid())
    }
}

@BindingAdapter("bind:toggleImageView")
fun setOldToggleImageViewDrawable(view: ImageView, isValid: Boolean) {
    // Valid gives a green filled circle with a white arrow; otherwise a gray outline with a gray
    // arrow.
    if (isValid) {
        view.setBackgroundResource(R.drawable.bg_circle_solid_green)
        view.setImageResource(R.drawable.ic_down_white)
    } else {
        view.setBackgroundResource(R.drawable.bg_circle_countour_gray)
        view.setImageResource(R.drawable.ic_down_gray)
    }
}

@BindingAdapter("bind:cloudImageView")
fun setCloudImageViewDrawable(view: ImageView, isDownloaded: Boolean) {
    view.setImageResource(if (isDownloaded) R.drawable.ic_cloud_blue else R.drawable.ic_cloud_gray)

}

@BindingAdapter("bind:questionsListInText")
fun setQuestionsListInText(view: TextView, list: List<QuestionItem>) {
    // One title per line, including a trailing newline after the last.
    val text = StringBuilder().apply {
        for (item in list) {
            append(item.title)
            append("\n")
        }
    }
            .toString()
    view.text = text
}

@BindingAdapter("bind:time")
fun setTimeInText(view: EditText, calendar: Calendar?) {
    // A null calendar leaves the field as it is. Otherwise the time is written in 24-hour "HH:mm"
    // as an editable buffer, so the user can keep typing into it.
    calendar ?: return
    val text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.timeInMillis)
    view.setText(text, TextView.BufferType.EDITABLE)
}

@BindingAdapter("bind:day")
fun setDayInText(view: EditText, calendar: Calendar?) {
    calendar ?: return
    // Same as the time adapter, but formatted as "dd.MM.yyyy".
    val text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.timeInMillis)
    view.setText(text, TextView.BufferType.EDITABLE)
}


@BindingAdapter("bind:planningInterval")
fun setPlanningInterval(view: TextView, item: TaskItem?) {
    item ?: return
    // isPlanned() guards the !! on both planned times. The output looks like "dd.MM.yyyy С HH:mm
    // По HH:mm", giving the date only once, from the start time; an unplanned task clears the
    // text.
    if (item.isPlanned()) {
        val dateAndTimeFormat = SimpleDateFormat("dd.MM.yyyy " + "С HH:mm ", Locale.getDefault())
        val timeFormat = SimpleDateFormat("По HH:mm", Locale.getDefault())
        view.text = dateAndTimeFormat.format(item.plannedStartTime!!) +
                timeFormat.format(item.plannedFinishTime!!)
    } else view.text = ""
}

/**
 * An overload on the same attribute; data binding picks it when the bound value is an EventItem.
 * Unlike the TaskItem version, it takes no null check.
 */
@BindingAdapter("bind:planningInterval")
fun setPlanningInterval(view: TextView, item: EventItem) {
    if (item.isPlanned) {
        val dateAndTimeFormat = SimpleDateFormat("dd.MM.yyyy " + "С HH:mm ", Locale.getDefault())
        val timeFormat = SimpleDateFormat("По HH:mm", Locale.getDefault())
        view.text = dateAndTimeFormat.format(item.plannedStartTime!!) +
                timeFormat.format(item.plannedFinishTime!!)
    } else view.text = ""
}

@BindingAdapter("bind:attachmentFileCompressed")
fun setAttachmentFileCompressed(view: ImageView, item: AttachmentItem) {
    var uri: Uri
    try {
        // Uses a FileProvider Uri when a local path exists, and otherwise the server path. If
        // getUriForFile throws, the raw filePath is parsed instead.
        uri = if (item.filePath != null) {
            FileProvider.getUriForFile(
                    view.context, "demo.rtds.team.fileprovider", File(item.filePath)
            )
        } else {
            Uri.parse(item.serverPath)
        }

    } catch (e: Exception) {
        uri = Uri.parse(item.filePath)
    }
    var picasso = Picasso.get()
    // Only VIDEO attachments go through the video-capable Picasso; everything else uses the
    // default instance.
    if (item.type == ComponentType.VIDEO) {
        picasso = videoPicasso(view.context)
    }
    picasso
            .load(uri)
            .resizeDimen(
                    R.dimen.high_view_width, R.dimen.high_view_height
            )
            .centerInside()
            .into(view)
}

@BindingAdapter("bind:inputType")
fun setComponentInputType(view: EditText, inputType: String?) {
    // Maps the type name strings to InputType flags. The decimal flag is combined with
    // TYPE_CLASS_NUMBER because a flag alone names no input class, and null or unknown names give
    // plain text.
    view.inputType = inputType?.let {
        when (it) {
            "TYPE_NUMBER_FLAG_DECIMAL" -> {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            "TYPE_CLASS_PHONE" -> {
                InputType.TYPE_CLASS_PHONE
            }
            "TYPE_CLASS_NUMBER" -> {
                InputType.TYPE_CLASS_NUMBER
            }
            "TYPE_CLASS_TEXT" -> {
                InputType.TYPE_CLASS_TEXT
            }
            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    } ?: InputType.TYPE_CLASS_TEXT
}

@BindingAdapter("bind:answerStatus")
fun setComponentHeaderBackgroundByStatus(view: ViewGroup, answerStatus: String?) {
    // Only "correct" sets a background. Other values leave the previous color, so a recycled
    // header keeps its green.
    if (answerStatus == "correct") {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.correct_answer_green))
    }
}

/**
 * Applies wherever a Boolean is bound to an Int visibility. false maps to GONE rather than
 * INVISIBLE, so the hidden view takes no space.
 */
@BindingConversion
fun convertBooleanToVisibility(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
