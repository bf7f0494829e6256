package eclass.vaishnavism.com.tamil.garudanpanchangam;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/*
The date dialog of the Date button. It opens on today, and the chosen date goes to the day screen's
pickerListener, which shows that day's record.*/
public class DatePickerFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), ((PanchangamActivity) getActivity()).pickerListener,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}
}
