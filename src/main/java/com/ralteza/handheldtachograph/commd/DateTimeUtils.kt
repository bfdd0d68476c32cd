package com.ralteza.handheldtachograph.commd

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 工具类，对日期时间处理
 */
object DateTimeUtils {

    //region 日期格式定义
    // 公元纪年的日期时间
    //"yyyy:MM:dd HH/mm/ss"
    const val FORMAT_COLON_DATE_SLASH_TIME = "yyyy:MM:dd HH/mm/ss"
    //"yyyy:MM:dd HH-mm-ss"
    const val FORMAT_COLON_DATE_DASH_TIME = "yyyy:MM:dd HH-mm-ss"

    // 中文中文
    //"yyyy年MM月dd日 HH:mm:ss"
    const val FORMAT_CN_DATE_DAY_COLON_TIME = "yyyy年MM月dd日 HH:mm:ss"
    //"yyyy年MM月dd日 HH/mm/ss"
    const val FORMAT_CN_DATE_DAY_SLASH_TIME = "yyyy年MM月dd日 HH/mm/ss"
    //"yyyy年MM月dd日 HH-mm-ss"
    const val FORMAT_CN_DATE_DAY_DASH_TIME = "yyyy年MM月dd日 HH-mm-ss"
    //"yyyy年MM月dd HH:mm:ss"
    const val FORMAT_CN_DATE_COLON_TIME = "yyyy年MM月dd HH:mm:ss"
    //"yyyy年MM月dd HH/mm/ss"
    const val FORMAT_CN_DATE_SLASH_TIME = "yyyy年MM月dd HH/mm/ss"
    //"yyyy年MM月dd HH-mm-ss"
    const val FORMAT_CN_DATE_DASH_TIME = "yyyy年MM月dd HH-mm-ss"

    //"MM月dd HH:mm:ss"
    const val FORMAT_CN_MONTH_DAY_COLON_TIME = "MM月dd HH:mm:ss"
    //"MM月dd HH/mm/ss"
    const val FORMAT_CN_MONTH_DAY_SLASH_TIME = "MM月dd HH/mm/ss"
    //"MM月dd HH-mm-ss"
    const val FORMAT_CN_MONTH_DAY_DASH_TIME = "MM月dd HH-mm-ss"

    //"yyyy年MM月dd日"
    const val FORMAT_CN_DATE_DAY_LONG = "yyyy年MM月dd日"
    //"yyyy年MM月dd日"
    const val FORMAT_CN_DATE_DAY_ALT = "yyyy年MM月dd日"
    //"yyyy年MM月dd日"
    const val FORMAT_CN_DATE_DAY_ALT2 = "yyyy年MM月dd日"
    //"yyyy年MM月dd"
    const val FORMAT_CN_YEAR_MONTH_DAY = "yyyy年MM月dd"
    //"yyyy年MM月dd"
    const val FORMAT_CN_YEAR_MONTH_DAY_ALT = "yyyy年MM月dd"
    //"yyyy年MM月dd"
    const val FORMAT_CN_YEAR_MONTH_DAY_ALT2 = "yyyy年MM月dd"


    // 描述周的几
    const val KEY_ONE_CE_WEEK = "oneCeWeek"
    /**
     * Keys that getWeekName compares against the first element of each WEEK_NAMES pair.
     */
    const val KEY_NUM_WEEK = "numWeek"
    const val KEY_CN_WEEK = "cnWeek"
    @JvmField
    val WEEK_NAMES_ONE_CE = KEY_ONE_CE_WEEK to arrayOf("日", "一", "二", "三", "四", "五", "六")
    @JvmField
    val WEEK_NAMES_NUM = KEY_NUM_WEEK to arrayOf("0", "1", "2", "3", "4", "5", "6")
    @JvmField
    val WEEK_NAMES_CN = KEY_CN_WEEK to arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")


    // 公元纪年的时间
    //"HH:mm"
    const val FORMAT_COLON_TIME_HM = "HH:mm"
    //"HH/mm"
    const val FORMAT_SLASH_TIME_HM = "HH/mm"
    //"HH-mm"
    const val FORMAT_DASH_TIME_HM = "HH-mm"
    //"HH:mm:ss"
    const val FORMAT_COLON_TIME_HMS = "HH:mm:ss"
    //"HH/mm/ss"
    const val FORMAT_SLASH_TIME_HMS = "HH/mm/ss"
    //"HH-mm-ss"
    const val FORMAT_DASH_TIME_HMS = "HH-mm-ss"


    // 公元纪年的日期
    //"yyyy-MM-dd"
    const val FORMAT_DASH_DATE = "yyyy-MM-dd"
    //"yyyy:MM:dd"
    const val FORMAT_COLON_DATE = "yyyy:MM:dd"
    //"yyyy/MM/dd"
    const val FORMAT_SLASH_DATE = "yyyy/MM/dd"


//region 组合公元纪年的日期+时间
    // 公元纪年的日期 + 时间（时分）
    //"yyyy-MM-dd HH-mm"
    const val FORMAT_DASH_DATE_DASH_HM = "yyyy-MM-dd HH-mm"
    //"yyyy-MM-dd HH:mm"
    const val FORMAT_DASH_DATE_COLON_HM = "yyyy-MM-dd HH:mm"
    //"yyyy-MM-dd HH/mm"
    const val FORMAT_DASH_DATE_SLASH_HM = "yyyy-MM-dd HH/mm"
    //"yyyy/MM/dd HH/mm"
    const val FORMAT_SLASH_DATE_SLASH_HM = "yyyy/MM/dd HH/mm"
    //"yyyy/MM/dd HH:mm"
    const val FORMAT_SLASH_DATE_COLON_HM = "yyyy/MM/dd HH:mm"
    //"yyyy/MM/dd HH-mm"
    const val FORMAT_SLASH_DATE_DASH_HM = "yyyy/MM/dd HH-mm"
    //"yyyy:MM:dd HH:mm"
    const val FORMAT_COLON_DATE_COLON_HM = "yyyy:MM:dd HH:mm"
    //"yyyy:MM:dd HH-mm"
    const val FORMAT_COLON_DATE_DASH_HM = "yyyy:MM:dd HH-mm"
    //"yyyy:MM:dd HH/mm"
    const val FORMAT_COLON_DATE_SLASH_HM = "yyyy:MM:dd HH/mm"
    // 公元纪年的日期 + 时间（时分秒）
    //"yyyy-MM-dd HH-mm-ss"
    const val FORMAT_DASH_DATE_DASH_HMS = "yyyy-MM-dd HH-mm-ss"
    //"yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DASH_DATE_COLON_HMS = "yyyy-MM-dd HH:mm:ss"
    //"yyyy-MM-dd HH/mm/ss"
    const val FORMAT_DASH_DATE_SLASH_HMS = "yyyy-MM-dd HH/mm/ss"
    //"yyyy/MM/dd HH/mm/ss"
    const val FORMAT_SLASH_DATE_SLASH_HMS = "yyyy/MM/dd HH/mm/ss"
    //"yyyy/MM/dd HH:mm:ss"
    const val FORMAT_SLASH_DATE_COLON_HMS = "yyyy/MM/dd HH:mm:ss"
    //"yyyy/MM/dd HH-mm-ss"
    const val FORMAT_SLASH_DATE_DASH_HMS = "yyyy/MM/dd HH-mm-ss"
    //"yyyy:MM:dd HH:mm:ss"
    const val FORMAT_COLON_DATE_COLON_HMS = "yyyy:MM:dd HH:mm:ss"
//endregion


    //endregion

    /** 根据输入时间和要返回的日期格式，获得该格式的日期字符串
     * @param time 要转换成字符串时间，如不传入或为0则为当前时间
     * @param timeFormatType 日期时间格式，如:"yyyy-MM-dd HH-mm-ss"
     */
    fun formatTime(
        time: Long = 0L,
        timeFormatType: String = FORMAT_CN_DATE_DASH_TIME
    ): String {
        // A time of 0 means "now", so the epoch instant itself cannot be formatted. A new
        // SimpleDateFormat is built per call because one instance is not safe to share across
        // threads.
        val showTime = if (time == 0L) System.currentTimeMillis() else time
        // 创建日期格式化实例
        return SimpleDateFormat(timeFormatType, Locale.CHINA).format(showTime)
    }


    /**
     * The default is evaluated on every call, so omitting the argument gives the current moment.
     */
    fun getCalendar(time: Long = System.currentTimeMillis()): Calendar =
        Calendar.getInstance().apply { timeInMillis = time }


    /**
     *  按参数格式的给定日期字符串生成日历实例
     *
     * @param timeString 输入的日期字符串
     * @param inTimeFormatType 输入日期字符串的格式
     * @return 日历实例
     */
    fun parseCalendar(timeString: String, inTimeFormatType: String): TimeFormatter {
        // 创建日期格式化实例
        val date = SimpleDateFormat(inTimeFormatType, Locale.CHINA).parse(timeString)
            ?: Date(System.currentTimeMillis())
        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern.
        // The current-time fallback only covers a null result.
        return TimeFormatter(Calendar.getInstance().apply { timeInMillis = date.time })
    }

    /**
     *  按参数格式的给定日期字符串得到毫秒时间
     *
     * @param timeString 输入的日期字符串
     * @param inTimeFormatType 输入日期字符串的格式
     * @return 毫秒时间
     */
    fun parseMillis(timeString: String, inTimeFormatType: String): Long {
        // 创建日期格式化实例
        return (SimpleDateFormat(inTimeFormatType, Locale.CHINA).parse(timeString)
            ?: Date(System.currentTimeMillis())).time
    }


    /** 返回日期时间所表示的某一周的名称
     * @param inTime 获取它所在星期（月，日）的日期时间
     * @param weekFormatType 周名称格式，如:"cnWeek"
     */
    fun getWeekName(inTime: Long? = null, weekFormatType: String): String {
        val calendar = Calendar.getInstance()

        // Both null and 0 fall back to the current time.
        val time = if (inTime == 0L || inTime == null) System.currentTimeMillis() else inTime

        // Any key other than the two matched here, including an unknown one, selects the "星期X"
        // names.
        val names = when {
            weekFormatType == WEEK_NAMES_ONE_CE.first -> WEEK_NAMES_ONE_CE.second
            weekFormatType == WEEK_NAMES_NUM.first -> WEEK_NAMES_NUM.second
            else -> WEEK_NAMES_CN.second
        }
        calendar.timeInMillis = time
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this yields 0..6. For example,
        // Wednesday is 4 - 1 = 3, giving "三", "3" or "星期三".
        val weekCode = calendar[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
        return names[weekCode]
    }


}
