/*
 * Builds the message bubble of a guide: a vertical, centred layout that holds a title and a
 * content text over a rounded rectangle filled with the colour passed to setColor. Callers set the
 * texts, fonts, sizes and colour through the setters. Each draw paints the background first and
 * the children on top of it.
 */
package ru.zenlelix.topcontrol.utils.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

class GuideMessageView(context: Context) : LinearLayout(context) {

    private val rect: RectF = RectF()
    /**
     * Fill paint for the background; until setColor is called it keeps Paint's default opaque
     * black.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Refilled with the view's screen x and y on every draw.
     */
    var location = IntArray(2)
    /**
     * Scale used to turn the dp padding and margin below into pixels.
     */
    var density = context.resources.displayMetrics.density
    private val titleTextView: TextView
    private val contentTextView: TextView

    init {
        // A ViewGroup skips onDraw by default, so without this the rounded background would never
        // be painted.
        setWillNotDraw(false)
        paint.strokeCap = Paint.Cap.ROUND
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // At density 2 this gives 20 px of padding and 6 px of margin; the title's bottom and the
        // content's top each use the margin, so the two texts sit 6 dp apart.
        val padding = (10 * density).toInt()
        val margin = (3 * density).toInt()
        titleTextView = TextView(context).apply {
            setPadding(padding, padding, padding, margin)
            gravity = Gravity.CENTER
            // The starting sizes are in dp, while setTitleTextSize and setContentTextSize use sp,
            // which also follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(Color.BLACK)
        }
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            addView(titleTextView, it)
        }

        contentTextView = TextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setPadding(
                padding,
                margin,
                padding,
                padding
            )
            gravity = Gravity.CENTER
        }
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            addView(contentTextView, it)
        }
    }


    /**
     * A null title removes the title view, leaving only the content; a non-null title only
     * replaces the text.
     */
    fun setTitle(title: String?) {
        if (title == null) {
            removeView(titleTextView)
        } else {
            titleTextView.text = title
        }
    }
    fun setContentText(content: String) {
        contentTextView.text = content
    }
    /**
     * Keeps the spans, so styled content shows its styling.
     */
    fun setContentSpan(content: Spannable) {
        contentTextView.text = content
    }

    fun setContentTypeFace(typeFace: Typeface) {
        contentTextView.typeface = typeFace
    }

    fun setTitleTypeFace(typeFace: Typeface) {
        titleTextView.typeface = typeFace
    }

    fun setTitleTextSize(size: Int) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setContentTextSize(size: Int) {
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }
    /**
     * Assigning color also sets the alpha from the given value, so a translucent colour stays
     * translucent; invalidate repaints with the new fill.
     */
    fun setColor(@ColorInt color: Int) {
        paint.alpha = 255
        paint.color = color
        invalidate()
    }

    /**
     * super.onDraw runs before the children are drawn, so the rectangle painted here lies beneath
     * the title and content.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLocationOnScreen(location)
        // Inset from the canvas edges by the view's padding; with no padding it covers the whole
        // canvas.
        rect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (canvas.width - paddingRight).toFloat(),
            (canvas.height - paddingBottom).toFloat()
        )
        // Corner radii are 15 pixels and are not scaled by density.
        canvas.drawRoundRect(rect, 15f, 15f, paint)
    }
}
