/*
 * Covers the target's root view with a dimmed layer that has a rounded transparent hole over the
 * target, and places a message view next to the hole. show adds the guide to the target's root
 * view. Each layout pass recomputes the hole from the window positions of the target and the
 * guide, then positions the message. Drawing fills the whole view and then clears the hole. Every
 * touch is consumed; a finger lifted outside the message removes the guide and passes the target
 * to the listener.
 */
package ru.zenlelix.topcontrol.utils.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A hint over the whole window: the window is dimmed but for its target view, and a
 * GuideMessageView with the text stands next to the target. It goes away on a touch outside the
 * message (DismissType.OUTSIDE), then tells its GuideListener.
 */
@SuppressLint("ViewConstructor")
class GuideView private constructor(
    context: Context,
    private val target: View,
    contentText: String?,
    private val dismissType: DismissType,
    private val listener: GuideListener?
) : FrameLayout(context) {

    /**
     * OUTSIDE is the only dismiss type, and the only one onTouchEvent acts on.
     */
    enum class DismissType { OUTSIDE }

    interface GuideListener {
        fun onDismiss(view: View?)
    }

    private val density = context.resources.displayMetrics.density
    private val dimPaint = Paint().apply { color = BACKGROUND_COLOR }
    /**
     * CLEAR erases the pixels under the round rect to transparent. Together with the software
     * layer set in init, this makes the hole show the window beneath.
     */
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val targetRect = RectF()
    private val messageView = GuideMessageView(context).apply {
        setTitle(null)
        setContentText(contentText ?: "")
        setColor(Color.WHITE)
    }

    init {
        // A FrameLayout skips onDraw unless this flag is cleared, so without this line neither the
        // dim nor the hole would be drawn.
        setWillNotDraw(false)
        // The view draws into its own layer, so CLEAR erases only the dim drawn just before it,
        // not the window behind.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The message is added with wrap-content size so it measures itself; its position is then
        // set by hand in onLayout.
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun show() {
        // If the target's root view is not a ViewGroup, nothing is shown and no listener is
        // called.
        val root = target.rootView as? ViewGroup ?: return
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        // The listener receives the target view, not the guide.
        listener?.onDismiss(target)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both positions are taken in window coordinates, and subtracting them gives the target's
        // place inside this view. For example, with the target at (100, 300), size 200×50, this
        // view at (0, 0) and density 2, the padding is 12 px and the hole is (88, 288, 312, 362).
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        val padding = HOLE_PADDING_DP * density
        targetRect.set(
            targetLocation[0] - ownLocation[0] - padding,
            targetLocation[1] - ownLocation[1] - padding,
            targetLocation[0] - ownLocation[0] + target.width + padding,
            targetLocation[1] - ownLocation[1] + target.height + padding
        )
        // Below the target when it is in the upper half, else above it; centred on it, kept on
        // screen.
        val margin = MESSAGE_MARGIN_DP * density
        // super.onLayout has already laid the message out, so its width and height hold its
        // measured size here. Example: hole centre x 200, message width 300, view width 1080: 200
        // − 150 = 50. A centre of 100 would give −50, clamped to 0. If the view is narrower than
        // the message, both bounds are 0.
        val messageLeft = (targetRect.centerX() - messageView.width / 2f)
            .coerceIn(0f, (width - messageView.width).coerceAtLeast(0).toFloat())
        // With the example hole, the centre y is 325. In a view 2000 px high that is the upper
        // half, so the message top is 362 + 24 = 386. Only the horizontal position is clamped.
        val messageTop = if (targetRect.centerY() < height / 2f) targetRect.bottom + margin
        else targetRect.top - margin - messageView.height
        messageView.layout(
            messageLeft.toInt(), messageTop.toInt(),
            messageLeft.toInt() + messageView.width, messageTop.toInt() + messageView.height
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        // The corner radius is converted from dp to pixels with the same density as the padding.
        canvas.drawRoundRect(targetRect, HOLE_RADIUS_DP * density, HOLE_RADIUS_DP * density, holePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // getHitRect gives the message's bounds in this view's coordinates, the same coordinates
        // as event.x and event.y. Returning true, including for ACTION_DOWN, is what lets this
        // view receive the later ACTION_UP. It also keeps every touch away from the views beneath.
        if (event.action == MotionEvent.ACTION_UP && dismissType == DismissType.OUTSIDE) {
            val messageRect = Rect().also { messageView.getHitRect(it) }
            if (!messageRect.contains(event.x.toInt(), event.y.toInt())) dismiss()
        }
        return true
    }

    class Builder(private val context: Context) {
        private var target: View? = null
        private var contentText: String? = null
        private var dismissType = DismissType.OUTSIDE
        private var listener: GuideListener? = null

        fun setTargetView(view: View) = apply { target = view }
        fun setContentText(text: String) = apply { contentText = text }
        fun setDismissType(type: DismissType) = apply { dismissType = type }
        fun setGuideListener(listener: GuideListener) = apply { this.listener = listener }

        /**
         * A builder without a target throws here. A missing text becomes an empty message in
         * messageView's setup.
         */
        fun build(): GuideView = GuideView(
            context,
            target ?: throw IllegalStateException("GuideView needs a target view"),
            contentText, dismissType, listener
        )
    }

    private companion object {
        const val BACKGROUND_COLOR = -0x50000000
        const val HOLE_PADDING_DP = 6
        const val HOLE_RADIUS_DP = 8
        const val MESSAGE_MARGIN_DP = 12
    }
}
