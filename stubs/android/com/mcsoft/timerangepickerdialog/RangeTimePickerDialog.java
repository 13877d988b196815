// Stand-in for the time-range picker library (not served by any registry): a dialog where the user
// picks a start and an end time, then the hosting activity's onSelectedTime receives them.
package com.mcsoft.timerangepickerdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

public class RangeTimePickerDialog extends DialogFragment {

    public interface ISelectedTime {
        void onSelectedTime(int hourStartTime, int minuteStartTime, int hourEndTime, int minuteEndTime);
    }

    private int radius;
    private boolean is24HourView = true;
    private boolean validateRange = true;
    private boolean minutesEnabled = true;
    // colour resource ids; 0 keeps the platform's colour
    private int colorTabSelected, colorBackgroundTimePickerHeader, colorBackgroundHeader, colorTextButton;
    private NumberPicker startHour, startMinute, endHour, endMinute;

    public RangeTimePickerDialog newInstance() {
        return this;
    }

    public void setRadiusDialog(int radius) { this.radius = radius; }

    public void setIs24HourView(boolean is24HourView) { this.is24HourView = is24HourView; }

    public void setValidateRange(boolean validateRange) { this.validateRange = validateRange; }

    public void enableMinutes(boolean enable) { this.minutesEnabled = enable; }

    public void setColorTabSelected(int color) { this.colorTabSelected = color; }

    public void setColorBackgroundTimePickerHeader(int color) { this.colorBackgroundTimePickerHeader = color; }

    public void setColorBackgroundHeader(int color) { this.colorBackgroundHeader = color; }

    public void setColorTextButton(int color) { this.colorTextButton = color; }

    /**
     * The dialog built here is a header over one row of number pickers, unlike the library, which
     * shows the start and end times on separate tabs, so the tab and header colours here only tint
     * this header and row.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(context);
        header.setText("Start  -  End");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 24, 0, 24);
        if (colorBackgroundHeader != 0) header.setBackgroundColor(context.getColor(colorBackgroundHeader));
        header.setTextColor(colorTabSelected != 0 ? context.getColor(colorTabSelected) : Color.WHITE);
        root.addView(header);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        if (colorBackgroundTimePickerHeader != 0) pickers.setBackgroundColor(context.getColor(colorBackgroundTimePickerHeader));
        startHour = hourPicker(context, pickers);
        startMinute = minutePicker(context, pickers);
        TextView dash = new TextView(context);
        dash.setText("  -  ");
        pickers.addView(dash);
        endHour = hourPicker(context, pickers);
        endMinute = minutePicker(context, pickers);
        endHour.setValue((startHour.getValue() + 1) % 24);
        root.addView(pickers);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(root)
                .setPositiveButton("OK", null).setNegativeButton("Cancel", null).create();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.setOnShowListener(shown -> {
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (colorTextButton != 0) {
                ok.setTextColor(context.getColor(colorTextButton));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(colorTextButton));
            }
            ok.setOnClickListener(v -> {
                if (validateRange && startHour.getValue() == endHour.getValue()
                        && startMinute.getValue() == endMinute.getValue()) {
                    Toast.makeText(context, "The end time must differ from the start time", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ISelectedTime) getActivity()).onSelectedTime(startHour.getValue(), startMinute.getValue(),
                        endHour.getValue(), endMinute.getValue());
                dismiss();
            });
        });
        return dialog;
    }

    private NumberPicker hourPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(23);
        if (!is24HourView) {
            String[] labels = new String[24];
            for (int hour = 0; hour < 24; hour++) {
                labels[hour] = (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? " AM" : " PM");
            }
            picker.setDisplayedValues(labels);
        }
        picker.setValue(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
        parent.addView(picker);
        return picker;
    }

    private NumberPicker minutePicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(minutesEnabled ? 59 : 0);
        if (minutesEnabled) parent.addView(picker);
        return picker;
    }
}
