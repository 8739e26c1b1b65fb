package ru.zenlelix.topcontrol.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object MeasureUtils {
    /**
     * A numeric value with its thousands grouped and at most two decimals ("1234567.891" gives
     * "1 234 567.89"); anything else is returned as it is.
     */
    fun formatAsNumber(value: String): String {
        val number = value.trim().replace(',', '.').toDoubleOrNull() ?: return value
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        return DecimalFormat("#,##0.##", symbols).format(number)
    }
}
