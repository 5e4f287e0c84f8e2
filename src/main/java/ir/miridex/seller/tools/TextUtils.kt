/*
 * Formats numbers and short identifier strings for display. Each numeric helper builds a new
 * US-locale DecimalFormat on every call, applies a pattern that fixes the grouping size and the
 * number of fraction digits, and formats the value, so no formatter is kept between calls and the
 * helpers can be called in any order. The Number overload widens its argument to Double and passes
 * it to the Double version. The two string helpers pick a fixed layout by input length, cut the
 * input into one-character slices and rejoin them with String.format, putting separators at set
 * positions. The card layout falls back to chunking for other lengths, while the other layout
 * returns an empty string outside one to twenty-four characters.
 */
package ir.miridex.seller.tools

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Has no fields. Every method reads only its argument and builds its own formatter or string, so
 * the object carries no state between calls.
 */
object TextUtils {

    /**
     * JvmStatic lets Java callers write TextUtils.thousandSeparator(x). The methods without it,
     * from thousandSeparatorFloat on, are reached from Java only through TextUtils.INSTANCE.
     */
    @JvmStatic
     fun thousandSeparator(input: Double): String {
        // Locale.US fixes the symbols to a comma for grouping and a period for the decimal point,
        // whatever the device locale is. getInstance hands back a new formatter on each call, so
        // applyPattern below only alters this local one.
        val nf: NumberFormat = NumberFormat.getInstance(Locale.US)
        // The cast gives access to applyPattern, which NumberFormat lacks. Kotlin's as throws
        // ClassCastException if the locale's formatter is some other NumberFormat subclass.
        val decimalFormat = nf as DecimalFormat
        // DecimalFormat keeps one grouping size, the digit count between the last comma and the
        // end of the integer part, here three, so the extra commas in the pattern change nothing.
        // With no fraction part, the maximum fraction digits is zero and the default HALF_EVEN
        // rounding applies: 1234567.5 gives "1,234,568", 2.5 gives "2" and 3.5 gives "4".
        decimalFormat.applyPattern("#,###,###,###,###,###,###,###,###")
        // Grouping is counted from the right, so 999.0 prints as "999" and 1000.0 as "1,000". A
        // value below one half, such as 0.4, rounds down and prints as "0".
        return decimalFormat.format(
            input
        )
    } //31,739,000

    @JvmStatic
    fun thousandSeparator(input: Number): String = thousandSeparator(input.toDouble())

    /**
     * Groups the integer part in pairs of digits and drops the fraction, using the same per-call
     * US-locale formatter as thousandSeparator.
     */
    @JvmStatic
     fun twoSeparator(input: Double): String {
        val nf: NumberFormat = NumberFormat.getInstance(Locale.US)
        val decimalFormat = nf as DecimalFormat
        // Only the last interval of a pattern sets the grouping size, so every group is two digits
        // rather than a mixed layout: 1234567.0 gives "1,23,45,67" and 12345.0 gives "1,23,45". No
        // fraction digits are kept and HALF_EVEN rounding applies, so 12.5 gives "12" and 13.5
        // gives "14".
        decimalFormat.applyPattern("#,##,##,##")
        // The pattern is applied again on every call because the formatter comes fresh from
        // getInstance each time. Nothing from an earlier call carries over.
        return decimalFormat.format(
            input
        )
    }

    /**
     * Always prints eight fraction digits, padding with zeros, whereas thousandSeparatorDouble
     * drops trailing zeros. For 1234.5 this gives "1,234.50000000" here against "1,234.5" there.
     */
    fun thousandSeparatorFloat(input: Double): String {
        val nf: NumberFormat = NumberFormat.getInstance(Locale.US)
        val decimalFormat = nf as DecimalFormat
        // The '0' before the '.' writes the integer digit of a value below 1, negative ones too:
        // 0.5 as "0.50000000", -0.5 as "-0.50000000".
        decimalFormat.applyPattern("#,###,###,##0.00000000")
        // The last interval, "##0" before the point, gives groups of three. Digits past the eighth
        // fraction place are rounded HALF_EVEN, so 0.123456789 gives "0.12345679" and 2.000000004
        // gives "2.00000000".
        return decimalFormat.format(
            input
        ) //31,739,000.00000000
    }

    /**
     * Prints up to eight fraction digits and drops trailing zeros. The point is dropped too when
     * no fraction digit is left after it.
     */
    fun thousandSeparatorDouble(input: Double): String {
        val nf: NumberFormat = NumberFormat.getInstance(Locale.US)
        val decimalFormat = nf as DecimalFormat
        // "#" after the point marks optional digits: 1234.5 gives "1,234.5" and 3.0 gives "3",
        // because the point is shown only when fraction digits follow. 0.000000001 rounds at the
        // eighth place and prints as "0".
        decimalFormat.applyPattern("#,###,###,##0.########")
        // Rounding is HALF_EVEN at the eighth fraction place, so 0.123456789 gives "0.12345679",
        // the same digits thousandSeparatorFloat prints for that value but without padding.
        return decimalFormat.format(
            input
        )
    }

    // Groups card digits in blocks of four separated by " - "
    fun setCardView(text: String): String {
        // Inside each branch text.length is fixed, so text.length-(text.length-k) is just k. The
        // arguments are subSequence(0,1), subSequence(1,2) and so on, each one character, with the
        // last slice running from n-1 to n, and the format string decides where " - " goes.
        // Characters are not checked, so letters pass through as well as digits: "abcde" gives
        // "abcd - e".
        return when(text.length){
            // "12" is cut into "1" and "2" and rejoined as "12". No separator is added until a
            // fifth character exists.
            2-> {
                // Locale.ENGLISH only matters for locale-sensitive conversions. With %s alone,
                // each piece is printed unchanged by its toString.
                String.format(Locale.ENGLISH, "%s%s",
                    text.subSequence(0, text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length))
            }
            // "123" becomes "1", "2" and "3" through subSequence(0,1), (1,2) and (2,3), and comes
            // back as "123".
            3-> {
                String.format(Locale.ENGLISH, "%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length))
            }
            // "1234" fills the first block exactly and is returned as "1234", with no trailing
            // separator.
            4-> {
                String.format(Locale.ENGLISH, "%s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length))
            }
            // "12345" gives "1234 - 5". The separator first appears once a fifth character is
            // present.
            5-> {
                // The %s count must match the number of slices. String.format ignores surplus
                // arguments but throws MissingFormatArgumentException when one is missing, so
                // editing a branch means changing both together.
                String.format(Locale.ENGLISH, "%s%s%s%s - %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length))
            }
            // "123456" gives "1234 - 56", one full block and a two-character tail.
            6-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length))
            }
            // "1234567" gives "1234 - 567". The output length is the input length plus three for
            // each separator, here 7 + 3 = 10.
            7-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length))
            }
            // "12345678" gives "1234 - 5678": two full blocks, one separator between them and none
            // at the end.
            8-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length))
            }
            // "123456789" gives "1234 - 5678 - 9". The second separator sits after the eighth
            // character.
            9-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length))
            }
            // "1234567890" gives "1234 - 5678 - 90", 10 + 6 = 16 characters.
            10-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length))
            }
            // "12345678901" gives "1234 - 5678 - 901".
            11-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length))
            }
            // "123456789012" gives "1234 - 5678 - 9012": three blocks and two separators, 18
            // characters in all.
            12-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length))
            }
            // "1234567890123" gives "1234 - 5678 - 9012 - 3", with the third separator after the
            // twelfth character.
            13-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s%s - %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length))
            }
            // "12345678901234" gives "1234 - 5678 - 9012 - 34".
            14-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s%s - %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length))
            }
            // "123456789012345" gives "1234 - 5678 - 9012 - 345", 15 + 9 = 24 characters.
            15-> {
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s%s - %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length))
            }
            // "1234567890123456" gives "1234 - 5678 - 9012 - 3456", 16 + 9 = 25 characters. The
            // last slice is subSequence(15, 16). A seventeenth character moves the input to the
            // else branch, which gives "1234 - 5678 - 9012 - 3456 - 7".
            16-> {
                // The " - " text is written out in every format string here and again in the else
                // branch. Changing the separator means changing all of them, or lengths 0, 1 and
                // above 16 will be laid out differently from lengths 2 to 16.
                String.format(Locale.ENGLISH, "%s%s%s%s - %s%s%s%s - %s%s%s%s - %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length))
            }
            // Any other length, none or one character or more than sixteen, is grouped the same way.
            else -> text.chunked(4).joinToString(" - ")
        }
    }

    // Groups the first two characters, then blocks of four separated by spaces
    fun setShabaView(text: String):String{
        // Uses the same slicing as setCardView, where text.length-(text.length-k) equals k so each
        // argument is one character. Here a single space goes after the second character and then
        // after every fourth one, at offsets 2, 6, 10, 14, 18 and 22. Only lengths 1 to 24 are
        // laid out; an empty string or anything longer falls to the else branch and yields "", not
        // a truncated layout.
        return when (text.length) {
            // "A" is returned as "A"; subSequence(0, text.length) covers the whole one-character
            // input.
            1->{
                // "%s" with a CharSequence prints its toString, so this branch returns the input
                // text as it is.
                String.format(Locale.ENGLISH, "%s",
                    text.subSequence(0, text.length)
                )
            }
            // "AB" gives "AB". The first space only appears once a third character follows.
            2-> {
                String.format(Locale.ENGLISH, "%s%s",
                    text.subSequence(0, text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length))
            }
            // "ABC" gives "AB C". The space after the leading pair is the only one until the
            // seventh character.
            3-> {
                String.format(Locale.ENGLISH, "%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length))
            }
            // "ABCD" gives "AB CD".
            4-> {
                String.format(Locale.ENGLISH, "%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length))
            }
            // "ABCDE" gives "AB CDE".
            5-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length))
            }
            // "ABCDEF" gives "AB CDEF": the pair and one full block, with no trailing space.
            6-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length))
            }
            // "ABCDEFG" gives "AB CDEF G". The second space follows the sixth character.
            7-> {
                // Each format string here holds as many %s as the branch length, plus one space
                // for each group started after the leading pair. For 7 characters there are seven
                // %s and two spaces, giving 9 characters.
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length))
            }
            // "ABCDEFGH" gives "AB CDEF GH".
            8-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length))
            }
            // "ABCDEFGHI" gives "AB CDEF GHI".
            9-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length))
            }
            // "ABCDEFGHIJ" gives "AB CDEF GHIJ", two full blocks after the pair.
            10-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length))
            }
            // "ABCDEFGHIJK" gives "AB CDEF GHIJ K". The third space follows the tenth character.
            11-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length))
            }
            // "ABCDEFGHIJKL" gives "AB CDEF GHIJ KL".
            12-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length))
            }
            // "ABCDEFGHIJKLM" gives "AB CDEF GHIJ KLM".
            13-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length))
            }
            // "ABCDEFGHIJKLMN" gives "AB CDEF GHIJ KLMN", 14 characters plus 3 spaces.
            14-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length))
            }
            // "ABCDEFGHIJKLMNO" gives "AB CDEF GHIJ KLMN O". The fourth space follows the
            // fourteenth character.
            15-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length))
            }
            // "ABCDEFGHIJKLMNOP" gives "AB CDEF GHIJ KLMN OP".
            16-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length))
            }
            // "ABCDEFGHIJKLMNOPQ" gives "AB CDEF GHIJ KLMN OPQ".
            17-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length))
            }
            // "ABCDEFGHIJKLMNOPQR" gives "AB CDEF GHIJ KLMN OPQR", four full blocks after the
            // pair.
            18-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length))
            }
            // "ABCDEFGHIJKLMNOPQRS" gives "AB CDEF GHIJ KLMN OPQR S". The fifth space follows the
            // eighteenth character.
            19-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length))
            }
            // "ABCDEFGHIJKLMNOPQRST" gives "AB CDEF GHIJ KLMN OPQR ST".
            20-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length-(text.length-19))
                    ,text.subSequence(text.length-(text.length-19),text.length))
            }
            // "ABCDEFGHIJKLMNOPQRSTU" gives "AB CDEF GHIJ KLMN OPQR STU".
            21-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length-(text.length-19))
                    ,text.subSequence(text.length-(text.length-19),text.length-(text.length-20))
                    ,text.subSequence(text.length-(text.length-20),text.length))
            }
            // "ABCDEFGHIJKLMNOPQRSTUV" gives "AB CDEF GHIJ KLMN OPQR STUV", 22 characters plus 5
            // spaces.
            22-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length-(text.length-19))
                    ,text.subSequence(text.length-(text.length-19),text.length-(text.length-20))
                    ,text.subSequence(text.length-(text.length-20),text.length-(text.length-21))
                    ,text.subSequence(text.length-(text.length-21),text.length))
            }
            // "ABCDEFGHIJKLMNOPQRSTUVW" gives "AB CDEF GHIJ KLMN OPQR STUV W". The sixth and last
            // space follows the twenty-second character.
            23-> {
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length-(text.length-19))
                    ,text.subSequence(text.length-(text.length-19),text.length-(text.length-20))
                    ,text.subSequence(text.length-(text.length-20),text.length-(text.length-21))
                    ,text.subSequence(text.length-(text.length-21),text.length-(text.length-22))
                    ,text.subSequence(text.length-(text.length-22),text.length))
            }
            // This is the longest input handled. "ABCDEFGHIJKLMNOPQRSTUVWX" gives "AB CDEF GHIJ
            // KLMN OPQR STUV WX": a pair, five blocks of four and a closing pair, 30 characters. A
            // twenty-fifth character sends the input to the else branch and the result is "".
            24-> {
                // This string has twenty-four %s and six spaces. A new length branch must grow its
                // format string and its argument list by the same count, since String.format
                // throws MissingFormatArgumentException when a %s has no argument.
                String.format(Locale.ENGLISH, "%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s",
                    text.subSequence(0,text.length-(text.length-1))
                    ,text.subSequence(text.length-(text.length-1),text.length-(text.length-2))
                    ,text.subSequence(text.length-(text.length-2),text.length-(text.length-3))
                    ,text.subSequence(text.length-(text.length-3),text.length-(text.length-4))
                    ,text.subSequence(text.length-(text.length-4),text.length-(text.length-5))
                    ,text.subSequence(text.length-(text.length-5),text.length-(text.length-6))
                    ,text.subSequence(text.length-(text.length-6),text.length-(text.length-7))
                    ,text.subSequence(text.length-(text.length-7),text.length-(text.length-8))
                    ,text.subSequence(text.length-(text.length-8),text.length-(text.length-9))
                    ,text.subSequence(text.length-(text.length-9),text.length-(text.length-10))
                    ,text.subSequence(text.length-(text.length-10),text.length-(text.length-11))
                    ,text.subSequence(text.length-(text.length-11),text.length-(text.length-12))
                    ,text.subSequence(text.length-(text.length-12),text.length-(text.length-13))
                    ,text.subSequence(text.length-(text.length-13),text.length-(text.length-14))
                    ,text.subSequence(text.length-(text.length-14),text.length-(text.length-15))
                    ,text.subSequence(text.length-(text.length-15),text.length-(text.length-16))
                    ,text.subSequence(text.length-(text.length-16),text.length-(text.length-17))
                    ,text.subSequence(text.length-(text.length-17),text.length-(text.length-18))
                    ,text.subSequence(text.length-(text.length-18),text.length-(text.length-19))
                    ,text.subSequence(text.length-(text.length-19),text.length-(text.length-20))
                    ,text.subSequence(text.length-(text.length-20),text.length-(text.length-21))
                    ,text.subSequence(text.length-(text.length-21),text.length-(text.length-22))
                    ,text.subSequence(text.length-(text.length-22),text.length-(text.length-23))
                    ,text.subSequence(text.length-(text.length-23),text.length))
            }
            else -> ""
        }
    }

}
