/*
 * Draws a 100 by 100 bitmap with an optional full background fill and an optional colored circle
 * that holds centered white text. Colors come from strings passed to setColor and
 * setBackgroundColor. Each part whose color was never set is skipped, so with neither set the
 * bitmap stays fully transparent. Each call to generateIconForCalendar makes a new bitmap.
 */
package ru.zenlelix.topcontrol.ui.planning.views.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class CalendarIconGenerator(private val iconText: String) {
    private val generatorPaint: Paint
    private val backgroundPaint: Paint
    private var backgroundColor: Int? = null
    private var generatorColor: Int? = null

    init {
        generatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        generatorPaint.style = Paint.Style.FILL

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    @Throws(IllegalArgumentException::class)
    fun setColor(colorCodeToParse: String) {
        // If parsing throws, neither the field nor the paint changes, so the earlier color stays.
        generatorColor = Color.parseColor(colorCodeToParse)
        generatorPaint.color = generatorColor!!
    }

    @Throws(IllegalArgumentException::class)
    fun setBackgroundColor(colorCodeToParse: String) {
        backgroundColor = Color.parseColor(colorCodeToParse)
        backgroundPaint.color = backgroundColor!!
    }

    fun generateIconForCalendar(): Bitmap {
        // Setup bitmap
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (backgroundColor != null) {
            canvas.drawPaint(backgroundPaint)
        }

        // Draw icon
        if (generatorColor != null) {
            // A circle centered at (75, 25) with radius 20 spans x 55 to 95 and y 5 to 45, so it
            // fits inside the bitmap.
            val x = 75f
            val y = 25f
            // The color is set again because the text step below leaves the paint white from the
            // previous call.
            generatorPaint.color = generatorColor!!
            canvas.drawCircle(x, y, 20f, generatorPaint)
            generatorPaint.color = Color.WHITE
            generatorPaint.textSize = 24f
            generatorPaint.textAlign = Paint.Align.CENTER
            // This moves the baseline so the text's middle sits on y. For example, with ascent -22
            // and descent 6, yPos = 25 - (-16 / 2) = 33.
            val yPos = y - (generatorPaint.descent() + generatorPaint.ascent()) / 2
            canvas.drawText(iconText, x, yPos, generatorPaint)
        }

        return result
    }

    companion object {
        private const val width = 100
        private const val height = 100
    }
}
