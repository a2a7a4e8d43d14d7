/*
 * Collects stateless extension helpers for activities, views, dialogs, bitmaps, threads and
 * LiveData, and many SimpleDateFormat conversions between "yyyy-MM-dd" or "HH:mm" text, Calendar,
 * Date and epoch milliseconds. Each conversion builds a new formatter in the device's default
 * locale and time zone, so both parsed and printed text follow them. Parsers throw ParseException
 * on text that does not match their pattern. The Calendar setters near the end change their
 * receiver in place rather than working on a copy.
 */
package com.selvolor.sleeptic.helper

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvolor.sleeptic.SelvoLor
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import java.util.Locale

fun Activity.screenWidth():Int{
    val displayMetrics =  DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * Runs block only when the Activity found by unwrapping the receiver is not finishing. A null
 * receiver counts as finishing, so nothing runs. Any exception from the check or from block is
 * caught and logged rather than rethrown.
 */
fun Activity?.withContext(block : () -> Unit){
    try {
        val _activity = this?.getActivity()
        // Prefers the unwrapped Activity's isFinishing flag, falls back to the receiver's own
        // flag, and uses true when the receiver is null.
        val finishing = if (_activity != null) _activity.isFinishing else this?.isFinishing ?: true
        if (!finishing){
            block()
        }
    }catch (e:Exception){
        Log.e(e.localizedMessage,"Has Context Error!")
    }
}

fun Context?.getActivity(): Activity? {
    var context: Context? = this
    // Walks baseContext while the context is a ContextWrapper, which every Activity is. A context
    // that wraps no Activity ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Activity.screenHeight():Int{
    val displayMetrics =  DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * Assigns the changed params back so the view requests a new layout. The view must already have
 * layout params, since a null value fails the non-null declaration.
 */
fun View.setHeight(height: Int){
    val layoutParams: ViewGroup.LayoutParams = layoutParams
    layoutParams.height = height
    setLayoutParams(layoutParams)
}
/**
 * Posting through runOnUiThread lets background threads call this, and it shows at once when
 * already on the main thread.
 */
fun Activity.toast(message: String){
    runOnUiThread { Toast.makeText(this,message,Toast.LENGTH_SHORT).show() }
}

fun Activity.callTo(clazz : Class<out Activity>){
    startActivity(Intent(this,clazz))
}

/**
 * With show true, focus is requested first and the keyboard is shown only if focus was granted.
 * With false, the keyboard is hidden through the view's window token.
 */
fun View.showKeyboard(show  : Boolean){
    val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show){
        if (requestFocus()){
            inputManager.showSoftInput(this, 0)
        }
    }else{
        inputManager.hideSoftInputFromWindow(this.windowToken,0)
    }
}

/**
 * Parses "yyyy-MM-dd" text and returns that date's abbreviated weekday name.
 */
fun String.today(): String{
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
    return SimpleDateFormat("EEE", Locale.getDefault()).format(date.time)
}

/**
 * Asks the dialog's window to open the soft keyboard when it gains focus, and does nothing while
 * the window is null.
 */
fun Dialog.showKeyboard(){
    this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
}

/**
 * setValue must run on the main thread. Returning the same LiveData lets this be chained where the
 * property is declared.
 */
fun <T> MutableLiveData<T>.default_(initialValue  : T ) = apply { setValue(initialValue) }

/**
 * Keeps at most 23 characters, the log tag limit on older Android versions, so a 30-character
 * class name keeps its first 23.
 */
fun getTag(clazz  : Class<*>) = clazz.simpleName.let {
    if (it.length > 23) it.substring(0, 23) else it
}

fun Bitmap.rotate(degrees:Float):Bitmap{
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this,0,0,width,height,matrix,true)
}

fun Bitmap.rotatedMatrix(matrix : Matrix):Bitmap {
    return Bitmap.createBitmap(this,0,0,width,height,matrix,true)
}

/**
 * Writes a PNG into app-private storage under fileName and replaces any file of that name. PNG is
 * lossless, so the quality value 100 has no effect. Failures are printed, not rethrown.
 */
fun Bitmap.writeInternal(context : Context,fileName: String){
    try {
        val fos = context.openFileOutput(fileName,Context.MODE_PRIVATE)
        compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * A new thread runs backgroundUnit and then posts uiUnit to the activity's main thread, so uiUnit
 * sees the finished background work. If backgroundUnit throws, uiUnit never runs.
 */
fun Thread.runAndUiRun(activity: Activity,backgroundUnit: ()-> Unit,uiUnit: () -> Unit){
    object : Thread(){
        override fun run() {
            backgroundUnit()
            activity.runOnUiThread(uiUnit)
        }
    }.start()
}

// Seconds elapsed since this timestamp
fun Long.differenceTime(): Int = ((System.currentTimeMillis() - this).also { Logger.log("bright:: secondTime: firstTime: $this = ${it/1000}") } / 1000).toInt()


/**
 * Turns off only change animations (the cross-fade on item updates), while insert, remove and move
 * animations still play. Animators of other types are left unchanged.
 */
fun RecyclerView.itemAnimationOff(){
    val itemAnimator = itemAnimator
    if (itemAnimator is SimpleItemAnimator){
        itemAnimator.supportsChangeAnimations = false
    }
}

@Throws(Resources.NotFoundException::class)
fun Uri.getUriToResource(resId: Int): Uri {
    val resources: Resources = SelvoLor.instance.applicationContext.resources
    return Uri.parse(
        (ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resId) + "/"
                + resources.getResourceTypeName(resId) + "/"
                + resources.getResourceEntryName(resId) ))
}

/**
 * Emits true once and completes when the active network is connected. Otherwise the filter drops
 * false, so subscribers get only completion and never a false value.
 */
fun Activity.isInternetOn():Observable<Boolean>{
    val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    return Observable.just(activeNetwork != null && activeNetwork.isConnected).filter { it == true }
}

fun String.dateToStringConvert(): String{
    val dateF = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
    return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(dateF)
}
@Throws(ParseException::class)
fun String.stringToDateConvert(): Calendar{
    val calendar = Calendar.getInstance()
    val dateF = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
        calendar.time =  dateF
    return calendar
}
@Throws(ParseException::class)
fun String.stringToTimeConvert(): Calendar{
    val calendar = Calendar.getInstance()
    val dateF = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this)
    calendar.time =  dateF
    return calendar
}
@Throws(ParseException::class)
fun String.stringToHourTimeConvert(): Calendar{
    val calendar = Calendar.getInstance().apply { time =  SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this@stringToHourTimeConvert) }
    val now = Calendar.getInstance().apply {
        set(HOUR_OF_DAY,calendar[HOUR_OF_DAY])
        set(MINUTE, calendar[MINUTE])
        set(SECOND, 0)
        set(MILLISECOND, 0)
    }
    return now
}

/**
 * Text that does not match "yyyy-MM-dd HH:mm" throws ParseException, as in the annotated parsers.
 */
fun String.stringToDateTimeConvert(): Calendar{
    val calendar = Calendar.getInstance()
    val dateF = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(this)
    calendar.time =  dateF
    return calendar
}

fun Date.toConvertString(): String = SimpleDateFormat("dd MMM yyyy",Locale.getDefault()).format(this)

/**
 * Formats the two-digit hour and parses it back, giving 0 to 23 in the default time zone.
 */
fun Date.toHourStringType(): Int = SimpleDateFormat("HH",Locale.getDefault()).format(this).toInt()

fun Date.toMinuteStringType(): Int = SimpleDateFormat("mm",Locale.getDefault()).format(this).toInt()

fun Calendar.toDateExt(): String = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(time)
/**
 * Returns the start of that day, midnight in the default time zone, as epoch milliseconds.
 */
fun String.toDateMillis(): Long = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).parse(this).time
fun String.toDateTimeMillis(): Long = SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).parse(this).time
fun Calendar.toDateDayName(): String = SimpleDateFormat("EEEE",Locale.getDefault()).format(time)

/**
 * Uses underscores in place of separators. hh is the 12-hour field, giving 01 to 12.
 */
fun Calendar.toFileNameFormat(): String = SimpleDateFormat("yyyy_MM_dd_hh_mm",Locale.getDefault()).format(time)

fun Calendar.toTimeStr(): String = SimpleDateFormat("HH:mm",Locale.getDefault()).format(time)

fun Long.longToTimeStr(): String {
    val calendar =  Calendar.getInstance().also { it.timeInMillis = this }
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
}

fun Calendar.toDateTimeStr(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(time)
}
fun Calendar.toDateTimeTypeLong(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(time)
}

/**
 * These patterns end at seconds, and none prints a millisecond field.
 */
fun Calendar.toHourWithMillis(): String = SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(time)
fun Calendar.toMinuteWithMillis(): String = SimpleDateFormat("mm:ss",Locale.getDefault()).format(time)
fun Calendar.toSecondWithMillis(): String = SimpleDateFormat("ss",Locale.getDefault()).format(time)

/** A duration as "HH:mm:ss" or "mm:ss", counted from the milliseconds, not read as a time of day. */
fun Long.toDurationText(withHours: Boolean): String =
    if (withHours) String.format("%02d:%02d:%02d", this / 3600000, this / 60000 % 60, this / 1000 % 60)
    else String.format("%02d:%02d", this / 60000, this / 1000 % 60)

/**
 * Four M letters select the full month name (five select the one-letter form on Android).
 */
fun Calendar.toMonthName(): String = SimpleDateFormat("MMMM",Locale.getDefault()).format(time)

/**
 * Moves the receiver to midnight of its own day and returns that instant as decimal
 * epoch-millisecond text.
 */
fun Calendar.getDefaultSleepTime(): String {
    set(HOUR_OF_DAY, 0)
    set(MINUTE, 0)
    set(SECOND, 0)
    set(MILLISECOND, 0)
    return time.time.toString()
}

/**
 * Moves the receiver to 07:00:00.000 of its day and returns the epoch milliseconds as text.
 */
fun Calendar.getDefaultWakeupTime(): String {
    set(HOUR_OF_DAY, 7)
    set(MINUTE, 0)
    set(SECOND, 0);
    set(MILLISECOND, 0);
    return time.time.toString()
}

/**
 * Zeroes the time of day on the receiver itself and returns it for chaining.
 */
fun Calendar.getCalender():Calendar{
    set(HOUR_OF_DAY,0)
    set(MINUTE,0)
    set(SECOND,0)
    set(MILLISECOND,0)
    return this
}


@Throws(ParseException::class)
fun String.toTime(): Date = SimpleDateFormat("HH:mm",Locale.getDefault()).parse(this)

@Throws(ParseException::class)
fun String.toCalendar(): Calendar{
    val calendar = Calendar.getInstance()
    val dateF = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this)
    calendar.timeInMillis = dateF.time
    return calendar
}

/**
 * Reads the text as decimal epoch milliseconds, and non-numeric text throws NumberFormatException.
 */
fun String.strMillisToCalendar(): Calendar{
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.toLong()
    return calendar
}

/**
 * Overwrites the receiver's time with the parsed milliseconds before returning the matching Date.
 */
fun Calendar.getDateIsMillis(millis:String): Date {
    timeInMillis = millis.toLong()
    return time
}

/**
 * Only 1 maps to true, and 0, 2 and negative values give false.
 */
fun Int.toBoolean():Boolean = this == 1

/**
 * Returns the share of maxProgress, so 30 with 120f gives 0.25. A maxProgress of 0f gives
 * Infinity, or NaN for 0.
 */
fun Int.toFloatValue(maxProgress:Float):Float = (this/maxProgress)
