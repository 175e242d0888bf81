/*
 * Gathers stateless helpers held in the companion object: conversions between the app's date
 * string patterns, unit and screen-density conversions, number display formatting, keyboard
 * hiding, file and asset access, and a decimal input filter. Picker values arrive as year,
 * zero-based month and day. Formatting of month or weekday names, and decimal separators, follows
 * the device locale.
 */
package com.mimerio.engine

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.format.DateFormat
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.mimerio.ebt.models.Measurement
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class UtilityManager {
    companion object {
        /**
         * Returns only a handle in the app-private files directory, named from the current
         * millisecond; an existing file at that path is deleted, but no new file is created here.
         */
        fun createFile(activity : Activity) : File {
            val fileName = "CAMERA_" + System.currentTimeMillis() + ".jpg"
            val storageDir = activity.filesDir
            val image = File(storageDir, fileName)
            Log.d("mydata", "Camera Saving image path: " + image.absolutePath)
            if (image.exists()) {
                image.delete()
            }
            return image
        }

        fun displayDouble(value: Double): String {
            // Building the BigDecimal from the string form rounds the printed decimal rather than
            // its binary value, so 2.675 becomes 2.68. Whole results drop the fraction: 3.999
            // gives "4", and 2.50 gives "2.5".
            val bigDecimal = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP)
            val roundedValue = bigDecimal.toDouble()
            return if (roundedValue % 1 == 0.0) {
                roundedValue.toInt().toString()
            } else {
                roundedValue.toString()
            }
        }

        fun dpToPixel(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
            // 26.25, plus 0.5, giving 26.
            return (dp * density + 0.5f).toInt()
        }

        fun encodeToBase64(inputText: String): String {
            var data = ByteArray(0)
            try {
                data =
                    inputText.toByteArray(charset = Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // NO_WRAP keeps the output on one line with no trailing newline.
            return Base64.encodeToString(data, Base64.NO_WRAP)
        }

        fun formatDate(selectedDate: String): String {
            var date = ""

            val sdf = SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault())
            // A string not in dd-MM-yyyy form throws ParseException out of this method, unlike the
            // converters below that return an empty string.
            val newDate: Date = sdf.parse(selectedDate)
            val sdf2 = SimpleDateFormat("dd MMM, yyyy",
                Locale.getDefault())
            date = sdf2.format(newDate)
            return date
        }

        fun formatDisplayDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
            val calendar: Calendar = Calendar.getInstance()
            // Calendar months are zero-based, so monthOfYear 0 means January; the time of day
            // stays at now, but the pattern drops it.
            calendar.set(year, monthOfYear, dayOfMonth)
            val dateFormat = SimpleDateFormat("dd MMM yy",
                Locale.getDefault()
            )
            return dateFormat.format(calendar.time)
        }

        fun formatDisplayDayDate(date: String): String {
            val inputFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            val outputFormat = SimpleDateFormat(
                "EEEE, dd MMM yyyy",
                Locale.getDefault()
            )

            // Any parse failure is caught and returns an empty string, so callers must treat "" as
            // invalid input.
            return try {
                val d: Date = inputFormat.parse(date)!!
                outputFormat.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun formatFDDate(date: String): String {
            val inputFormat = SimpleDateFormat(
                "EEE, d MMM, yyyy",
                Locale.getDefault()
            )
            val outputFormat = SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            )

            // Turns text shaped like "EEE, d MMM, yyyy" into dd-MM-yyyy, returning "" on failure.
            return try {
                val d: Date = inputFormat.parse(date)!!
                outputFormat.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun formatServerDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
            val calendar: Calendar = Calendar.getInstance()
            // Same zero-based month rule as formatDisplayDate.
            calendar.set(year, monthOfYear, dayOfMonth)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()
            )
            return dateFormat.format(calendar.time)
        }

        fun formatServerDate(date: String): String {
            // Accepts the dd MMM yy text that formatDisplayDate produces, so a shown date can be
            // turned back into yyyy-MM-dd.
            val inputFormat = SimpleDateFormat(
                "dd MMM yy",
                Locale.getDefault()
            )
            val outputFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )

            return try {
                val d: Date = inputFormat.parse(date)!!
                outputFormat.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Mutates the passed calendar and leaves it one day past the week's Saturday.
         */
        fun getCurrentWeek(mCalendar: Calendar): ArrayList<Any> {
            val today = Date()
            mCalendar.time = today
            val dayOfTheWeek = mCalendar[Calendar.DAY_OF_WEEK]
            // DAY_OF_WEEK runs from Sunday (1) to Saturday (7), so 1 - day steps back to this
            // week's Sunday: Wednesday (4) moves by -3.
            val monToday = if (dayOfTheWeek == 1) {
                0
            } else {
                1 - dayOfTheWeek
            }
            mCalendar.add(Calendar.DAY_OF_YEAR, monToday)
            val weekDate = mCalendar.time
            mCalendar.add(Calendar.DAY_OF_YEAR, 6)
            val monthDate = mCalendar.time
            val formatter = SimpleDateFormat("dd MMM")
            val weekDateString = formatter.format(weekDate)
            val monthDateString = formatter.format(monthDate)
            val result: ArrayList<Any> = ArrayList<Any>()
            result.add("WEEK $weekDateString - $monthDateString")
            mCalendar.time = weekDate
            // The loop walks the calendar from weekDate through monthDate, so the list holds the
            // title and seven Calendar copies.
            while (!mCalendar.time.after(monthDate) && result.size < 9) {
                result.add(mCalendar.clone())
                mCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return result
        }

        fun getDateFromMillies(millies: Long): String {
            val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = millies
            // Writes month, day and four-digit year with no separators, the form
            // getTimeStampFromDate parses back.
            return DateFormat.format("MMddyyyy", calendar).toString()
        }

        /**
         * Keys follow the fixed order of fieldsToCheck; a field holding a non-Double value is left
         * out as well.
         */
        fun getMeasurementFieldsAsMap(measurement: Measurement): LinkedHashMap<String, Double> {
            val resultMap = LinkedHashMap<String, Double>()
            val fieldsToCheck = listOf("neck", "shoulders", "chest", "biceps", "forearms", "waist", "hips", "thighs", "calf")
            for (fieldName in fieldsToCheck) {
                try {
                    // Reflectively get the field from the Measurement class
                    val field: Field = Measurement::class.java.getDeclaredField(fieldName)
                    // isAccessible lets the read reach the private field behind each Kotlin
                    // property.
                    field.isAccessible = true
                    // Get the value of the field if it has one, or default to null
                    val value = field.get(measurement) as? Double
                    // Add to the result map if the value is not null
                    value?.let { resultMap[fieldName] = it }
                } catch (e: NoSuchFieldException) {
                    // Field does not exist, we simply continue
                }
            }
            return resultMap
        }

        @Throws(ParseException::class)
        fun getTimeStampFromDate(date: String): Long {
            // Parsing uses the default time zone, so the result is the millisecond at local
            // midnight of that day.
            val sdf = SimpleDateFormat("MMddyyyy")
            val parsedDate = sdf.parse(date)
            return parsedDate!!.time
        }

        fun getTimeZone(): String {
            val tz = TimeZone.getDefault()
            // Returns a zone ID such as Europe/London and also prints it to standard output.
            val timeZone = tz.id
            println("Current Time Zone: $timeZone")
            return timeZone
        }

        fun getTimeZoneDelta(): String {
            val mCalendar = GregorianCalendar()
            val mTimeZone = mCalendar.timeZone
            val mGMTOffset = mTimeZone.rawOffset

            // rawOffset is in milliseconds and excludes daylight saving. The next line rebuilds
            // the same minute count: +5:30 gives 330, 5 * 60 + 30; -3:30 gives -210, -180 + -30,
            // because division truncates and the remainder keeps the sign.
            var timeZone = mGMTOffset / 60000
            val gmtOffsetInloop: Int = (mGMTOffset / 60000) / 60 * 60 + (timeZone % 60)
            return gmtOffsetInloop.toString()
        }

        fun hideKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            // When nothing has focus, a fresh View stands in, so the token lookup never
            // dereferences a null focus.
            inputMethodManager.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
            )
        }

        fun hideSoftKeyboard(activity: Activity, view : View) {
            val imm = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            imm.hideSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        fun inchToCm(value : String) : String {
            // Other non-numeric text throws NumberFormatException; "1" gives "2.54".
            if (value.isEmpty()) {
                return ""
            }
            val cmValue = value.toFloat() * 2.54
            return "$cmValue"
        }

        fun lbToKg(value : String) : String {
            // An empty or non-numeric string throws NumberFormatException; "1" gives "0.453592".
            val kgValue = value.toFloat() * 0.453592
            return "$kgValue"
        }

        fun loadJSONFromAsset(activity: Activity, fileNameWithExtension: String): String? {
            var json: String? = null
            // The buffer is sized from available(), filled with one read and decoded as UTF-8; an
            // IOException returns null.
            json = try {
                val inputStream: InputStream = activity.assets.open(fileNameWithExtension)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(
                    buffer,
                    charset("UTF-8")
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            }
            return json
        }

        // Helper function to normalize weight value
        fun normalizeWeight(value: String?): String? {
            // null stays null, "70.0" gives "70", "70.456" gives "70.46" in the default locale,
            // and text that is not a number comes back unchanged.
            return value?.let {
                // Check if the value can be parsed to a double
                val weightAsDouble = try {
                    it.toDoubleOrNull()
                } catch (e: NumberFormatException) {
                    null // Value is not a valid number
                }

                weightAsDouble?.let {
                    // Remove unnecessary .00 for whole numbers
                    if (it % 1.0 == 0.0) it.toInt().toString() else String.format("%.2f", it)
                } ?: value // Return the original value if it's not a valid number
            }
        }

        fun pixelToDp(context: Context, px: Int): Int {
            val density = context.resources.displayMetrics.density
            // Same half-up rounding in the other direction: 26 px at density 2.625 is about 9.9,
            // giving 10.
            return (px / density + 0.5f).toInt()
        }

        fun pixelToSP(context: Context, px: Float): Float {
            // scaledDensity includes the user's font-size setting, and the result is not rounded.
            val density = context.resources.displayMetrics.scaledDensity
            return px / density
        }

        fun showRounded(value: Int?): String {
            val formatter: DecimalFormat = DecimalFormat("##.#")
            return formatter.format(value)
        }

        fun showRoundedToTwo(value: Float): String {
            // Up to two decimals, with trailing zeros dropped, so 3.5 gives "3.5".
            val formatter: DecimalFormat = DecimalFormat("##.##")
            return formatter.format(value)
        }

        fun showRounded(value: Double?): String {
            // At most one decimal under DecimalFormat's HALF_EVEN rounding, so 2.25 gives "2.2";
            // the integer part is not cut to two digits.
            val formatter: DecimalFormat = DecimalFormat("##.#")
            return formatter.format(value)
        }

        fun decimalNumberFilter() = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {

                var pattern = Pattern.compile("^(?!\\.)(\\d*\\.?\\d*)$")
                var builder = StringBuilder()
                // Rebuilds the text the field would hold after this edit: the kept prefix, the
                // incoming characters, then the kept suffix.
                builder.append(dest?.subSequence(0, dstart))
                    .append(source?.subSequence(start, end))
                    .append(dest?.subSequence(dend, dest.length))

                // Returning null accepts the edit, and "" drops the incoming characters. "12.34"
                // passes; "12.3.", ".5" and anything over six characters fail.
                return if (builder.length <= 6 && pattern.matcher(builder).matches()) {
                    null
                } else
                    ""
            }
        }

        fun isValidUrl(url: String?): Boolean {
            // A null url gives false; otherwise the whole string must match WEB_URL.
            return url != null && Patterns.WEB_URL.matcher(url).matches()
        }
    }
}
