// Stand-in for the material date picker library (not served by any registry): a dialog around the
// platform date picker that keeps its minimum date and hands the picked date to the listener.
package com.shagi.materialdatepicker.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DatePickerFragmentDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private long minDate = -1;
    private Integer accentColor;

    public static DatePickerFragmentDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setAccentColor(String color) {
        this.accentColor = Color.parseColor(color);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The picker shown is the platform DatePickerDialog, unlike the library, which draws its
        // own material calendar, so the accent colour here only tints the two buttons.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                (picker, y, m, d) -> listener.onDateSet(this, y, m, d), year, month, day);
        if (minDate >= 0) dialog.getDatePicker().setMinDate(minDate);
        if (accentColor != null) {
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
            });
        }
        return dialog;
    }
}
