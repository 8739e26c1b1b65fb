/*
 * afterTextChanged formats the text through the parsed tokens, replaces the field's content when
 * it differs (the formatting flag stops that replacement from formatting again), moves the cursor
 * to the end and reports to the listener. Slots skip characters they reject, literals are inserted
 * when the typed text lacks them, and the walk stops where the text runs out: with mask [00]-[00],
 * typing 1234 gives 12-34, extracted value 1234 and a filled mask.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Stand-in for MaskedTextChangedListener of redmadrobot's input-mask-android, which no registry
 * serves. It formats what is typed into the field by the mask: characters outside brackets are
 * inserted as they are, `[0]` takes a digit, `[9]` an optional digit, `[A]`/`[a]` a letter,
 * `[_]`/`[-]` a letter or digit, `{x}` a fixed character that is also kept in the extracted value.
 * The listener hears whether every mandatory place is filled, the extracted and the formatted text.
 */
class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private sealed class Token {
        class Free(val char: Char) : Token()
        class Fixed(val char: Char) : Token()
        class Slot(val accepts: (Char) -> Boolean, val mandatory: Boolean) : Token()
    }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private val tokens: List<Token> = parse(primaryFormat)
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val result = apply(s.toString())
        if (result.formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, result.formatted)
            formatting = false
            field.setSelection(field.text?.length ?: 0)
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    private fun apply(text: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        var complete = true
        for ((position, token) in tokens.withIndex()) {
            when (token) {
                is Token.Free, is Token.Fixed -> {
                    val char = if (token is Token.Free) token.char else (token as Token.Fixed).char
                    if (index < text.length && text[index] == char) {
                        index++
                    } else if (index >= text.length) {
                        complete = complete && tokens.drop(position).none { it is Token.Slot && it.mandatory }
                        break
                    }
                    formatted.append(char)
                    if (token is Token.Fixed) extracted.append(char)
                }
                is Token.Slot -> {
                    while (index < text.length && !token.accepts(text[index])) index++
                    if (index < text.length) {
                        formatted.append(text[index])
                        extracted.append(text[index])
                        index++
                    } else {
                        complete = complete && tokens.drop(position).none { it is Token.Slot && it.mandatory }
                        break
                    }
                }
            }
        }
        return Result(formatted.toString(), extracted.toString(), complete)
    }

    companion object {

        fun installOn(
            editText: EditText,
            primaryFormat: String,
            valueListener: ValueListener? = null
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }

        private fun parse(format: String): List<Token> {
            val tokens = mutableListOf<Token>()
            var i = 0
            while (i < format.length) {
                when (val c = format[i]) {
                    '[' -> {
                        val end = format.indexOf(']', i)
                        for (k in format.substring(i + 1, end)) tokens.add(slot(k))
                        i = end
                    }
                    '{' -> {
                        val end = format.indexOf('}', i)
                        for (k in format.substring(i + 1, end)) tokens.add(Token.Fixed(k))
                        i = end
                    }
                    else -> tokens.add(Token.Free(c))
                }
                i++
            }
            return tokens
        }

        private fun slot(kind: Char): Token = when (kind) {
            '0' -> Token.Slot(Char::isDigit, true)
            '9' -> Token.Slot(Char::isDigit, false)
            'A' -> Token.Slot(Char::isLetter, true)
            'a' -> Token.Slot(Char::isLetter, false)
            '_' -> Token.Slot(Char::isLetterOrDigit, true)
            else -> Token.Slot(Char::isLetterOrDigit, false)
        }
    }
}
