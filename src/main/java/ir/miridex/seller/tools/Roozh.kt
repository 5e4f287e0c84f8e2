package ir.miridex.seller.tools

/**
 * Converts dates between the Gregorian and the Persian (Solar Hijri) calendars. Each conversion
 * leaves its result in year, month (counted from 1) and day.
 */
class Roozh {
    var year = 0
    var month = 0
    var day = 0

    /**
     * Month must be 1 to 12, or the table lookup throws; days are not checked.
     */
    fun GregorianToPersian(gYear: Int, gMonth: Int, gDay: Int) {
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        // Leap days are counted through the end of February of gYear.
        val leapYear = if (gMonth > 2) gYear + 1 else gYear
        var days = 355666 + 365 * gYear + (leapYear + 3) / 4 - (leapYear + 99) / 100 +
            (leapYear + 399) / 400 + gDay + daysBeforeMonth[gMonth - 1]
        // 12053 days make 33 Persian years, 1461 days make 4.
        var pYear = -1595 + 33 * (days / 12053)
        days %= 12053
        pYear += 4 * (days / 1461)
        days %= 1461
        // The first year of each four-year block has 366 days, hence the shift by one.
        if (days > 365) {
            pYear += (days - 1) / 365
            days = (days - 1) % 365
        }
        // The first six months have 31 days, the next five 30, the last 29 or 30.
        if (days < 186) {
            // Days count from 0: 185 gives month 6, day 31; 186 gives month 7, day 1.
            month = 1 + days / 31
            day = 1 + days % 31
        } else {
            month = 7 + (days - 186) / 30
            day = 1 + (days - 186) % 30
        }
        year = pYear
    }

    fun PersianToGregorian(pYear: Int, pMonth: Int, pDay: Int) {
        val y = pYear + 1595
        var days = -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + pDay +
            if (pMonth < 7) (pMonth - 1) * 31 else (pMonth - 7) * 30 + 186
        var gYear = 400 * (days / 146097)
        days %= 146097
        // Only the first century of each 400-year cycle has 36525 days; the others have 36524.
        if (days > 36524) {
            days--
            gYear += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++
        }
        gYear += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            gYear += (days - 1) / 365
            days = (days - 1) % 365
        }
        val leap = (gYear % 4 == 0 && gYear % 100 != 0) || gYear % 400 == 0
        val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var gDay = days + 1
        var gMonth = 0
        // Example: day index 59 in a leap year gives gDay 60, which ends as February 29.
        while (gMonth < 12 && gDay > monthDays[gMonth]) {
            gDay -= monthDays[gMonth]
            gMonth++
        }
        year = gYear
        month = gMonth + 1
        day = gDay
    }
}
