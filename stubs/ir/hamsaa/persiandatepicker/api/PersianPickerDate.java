/* Replacement for the persian date picker's date (not served here): a chosen Persian date. */
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerDate {
    int getPersianYear();

    int getPersianMonth();

    int getPersianDay();
}
