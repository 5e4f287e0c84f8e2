/*
 * Replacement for ir.hamsaa's PersianDatePickerDialog, which no registry here serves: a dialog with
 * year, month and day pickers in the Persian calendar. It starts at the init date; the positive
 * button reports the chosen date to the listener, the today button moves the pickers to today
 * (Android's own Persian calendar), and dismissing calls onDismissed. setMaxYear(-1) means the
 * current Persian year.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

public class PersianDatePickerDialog {
    private final Context context;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private String todayText = "Today";
    private boolean todayVisible;
    private int minYear = 1300;
    private int maxYear = -1;
    private int initYear;
    private int initMonth = 1;
    private int initDay = 1;
    private int actionTextColor;
    /**
     * Stored but never read: show ignores the title type, whereas the library uses it to format
     * the dialog's title.
     */
    private int titleType;
    /**
     * Stored but never read: show always builds a plain AlertDialog, whereas the library can show
     * the picker in a bottom sheet.
     */
    private boolean showInBottomSheet;
    private boolean cancelable = true;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int type) {
        titleType = type;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean show) {
        showInBottomSheet = show;
        return this;
    }

    public PersianDatePickerDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    private static int[] today() {
        Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public AlertDialog show() {
        int lastYear = maxYear == -1 ? today()[0] : maxYear;
        NumberPicker year = picker(minYear, lastYear, Math.max(minYear, Math.min(lastYear, initYear)));
        NumberPicker month = picker(1, 12, initMonth);
        NumberPicker day = picker(1, 31, initDay);
        NumberPicker.OnValueChangeListener monthLength = (p, oldValue, newValue) ->
                day.setMaxValue(month.getValue() <= 6 ? 31 : 30);
        month.setOnValueChangedListener(monthLength);
        monthLength.onValueChange(month, 0, month.getValue());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(year);
        layout.addView(month);
        layout.addView(day);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSelected(date(year.getValue(), month.getValue(), day.getValue()));
                    }
                })
                .setNegativeButton(negativeText, null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayVisible) {
            builder.setNeutralButton(todayText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        if (todayVisible) {
            // The today button moves the pickers and keeps the dialog open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                int[] now = today();
                year.setValue(now[0]);
                month.setValue(now[1]);
                monthLength.onValueChange(month, 0, now[1]);
                day.setValue(now[2]);
            });
        }
        if (actionTextColor != 0) {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(actionTextColor);
                }
            }
        }
        return dialog;
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static PersianPickerDate date(int year, int month, int day) {
        return new PersianPickerDate() {
            @Override
            public int getPersianYear() {
                return year;
            }

            @Override
            public int getPersianMonth() {
                return month;
            }

            @Override
            public int getPersianDay() {
                return day;
            }
        };
    }
}
