/*
 * Shows the daily panchangam one record at a time from the string array resource panchaangam, each
 * entry a "~"-separated string whose field 0 is a dd/MM/yyyy date. onCreate and todayPressed pick
 * the entry matching today's date, the date picker opened by tapping tvDate picks the entry
 * matching the chosen date, and the step handlers move by one or seven records. Each of these
 * stores the index in the shared position field and calls showData. showData splits the chosen
 * entry, joins groups of fields into the thithi, star, yogam and karanam lines, and fills the
 * remaining text views one field each.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
THis is to display the daily panchangam*/
public class PanchangamActivity extends ActionBarActivity {
	String[] mPanchangStr;
	TextView mDate, mMonth,Tdate,mDay,Amir,Vsulai,Sthithi,SpecialEvents,
	Thithi,thithi2,Star,Star2,Yogam,Yogam2,Karanam,Karanam2;
	
	
	
	SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    String dateInString = "14/04/2016";
	
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	Date date = new Date();
    /**
     * Fixed when the activity object is built, zero-padded like field 0 of the records, e.g. 14
     * April 2016 gives "14/04/2016"; both onCreate and todayPressed compare against this same
     * value.
     */
    String findToday = dateFormat.format(date);
    
    static final int DATE_PICKER_ID = 1111;
    DatePicker picker;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * year, month and day seed the date picker dialog and are overwritten with the picked date in
     * pickerListener.
     */
    private int year;
    private int month;
    private int day; 

	int position=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Resources res = getResources();

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#348E00")));
		
		Calendar c = Calendar.getInstance();
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);
		
        mDate = (TextView) findViewById(R.id.tvDate);
        // Tapping the date text opens the dialog that onCreateDialog builds for DATE_PICKER_ID.
        mDate.setOnClickListener( new View.OnClickListener(){

    	public void onClick(View v){

    		showDialog(DATE_PICKER_ID);

    		}

        });
		
		ArrayList<String> _alPanchang = new ArrayList<String>(); 
		
		Log.d("VC","Today is "+findToday);
		
		mPanchangStr = res.getStringArray(R.array.panchaangam);
		for(int i=0; i < mPanchangStr.length ; i++)
		{
			_alPanchang.add(mPanchangStr[i]);
						
			String mStr[] = mPanchangStr[i].split("~");

				Log.d("VC","Today is "+findToday+" mstr[0] is "+mStr[0]);
				
			// No break: the last record with today's date wins, and if none matches position stays
			// 0 and the first record is shown.
			if(mStr[0].equals(findToday))
			{
				position = i;
				Log.d("VC","Found date match to "+position);
			
			}
			
		}
		
		showData(position);
		findViewById(R.id.relLayout);
		Log.d("Before", "Before new code");

	}
	
	/**
	 * Builds "Current Date: M/D/YYYY" from picker without zero padding; getMonth is zero-based and
	 * the + 1 is int addition done before the string join, so April (3) gives "4/" rather than
	 * "31/".
	 */
	public String getCurrentDate(){
	    //getting day, month and year from the date picker
	    String month = picker.getMonth() + 1+"/";
	    String day =picker.getDayOfMonth()+"/";
	    
	    String year =  "" + picker.getYear();

	    

	    //to set currentDate String
	    return "Current Date: " + month + day + year; 
	}
	
	public void showData(int position)
	{
			
			// String.split drops only trailing empty fields, so inner empty fields such as 9, 17,
			// 24 and 30 survive, but every record must still split into at least 35 parts for
			// indices 0 to 34.
			String _mPanchangStr[] = mPanchangStr[position].split("~");
			Log.d("VC","Size of position is "+_mPanchangStr.length);
			
			Log.d("VC","Position is "+position);
			mDate = (TextView) findViewById(R.id.tvDate);
			mDate.setText(_mPanchangStr[0]);
			
			mMonth = (TextView) findViewById(R.id.tvMonth);
			mMonth.setText(_mPanchangStr[1]);
			
			Tdate = (TextView) findViewById(R.id.tvTDate);
			Tdate.setText(_mPanchangStr[2]);
			
			mDay = (TextView) findViewById(R.id.tvDay);
			mDay.setText(_mPanchangStr[3]);
		
			
		
			Thithi = (TextView) findViewById(R.id.tvThithi1);
			// Joins field 4, two spaces, fields 5 and 6 around a hyphen, then field 7; trim
			// removes the spaces left when outer fields are empty.
			Thithi.setText((_mPanchangStr[4]+"  "+_mPanchangStr[5]+"-"+_mPanchangStr[6]+" "+_mPanchangStr[7]).trim());
			thithi2 = (TextView) findViewById(R.id.tvThithi2);
			// When field 9 is empty the hyphen is replaced by a space so no bare hyphen shows:
			// fields a, "", b, c give "a   b c" instead of "a  -b c".
			if(_mPanchangStr[9].length() > 0)
			{
				thithi2.setText((_mPanchangStr[8]+"  "+_mPanchangStr[9]+"-"+_mPanchangStr[10]+" "+_mPanchangStr[11]).trim());
			}
			else
			{
				thithi2.setText((_mPanchangStr[8]+"  "+_mPanchangStr[9]+" "+_mPanchangStr[10]+" "+_mPanchangStr[11]).trim());
			}

			
			Star = (TextView) findViewById(R.id.tvStar1);
			Star.setText((_mPanchangStr[12]+"  "+_mPanchangStr[13]+"-"+_mPanchangStr[14]+" "+_mPanchangStr[15]).trim());
			Star2 = (TextView) findViewById(R.id.tvStar2);
			// Same hyphen rule as the second thithi line, keyed on field 17.
			if(_mPanchangStr[17].length() > 0)
			{
				Star2.setText((_mPanchangStr[16]+"  "+_mPanchangStr[17]+"-"+_mPanchangStr[18]+" "+_mPanchangStr[19]).trim());
			}
			else
			{
				Star2.setText((_mPanchangStr[16]+"  "+_mPanchangStr[17]+" "+_mPanchangStr[18]+" "+_mPanchangStr[19]).trim());
			}
			
			Yogam = (TextView) findViewById(R.id.tvYogam1);
			// Yogam and karanam lines join three fields, not four: the first, two spaces, then the
			// next two around a hyphen, with the same empty-field rule on their second lines.
			Yogam.setText((_mPanchangStr[20]+"  "+_mPanchangStr[21]+"-"+_mPanchangStr[22]).trim());
			Yogam2 = (TextView) findViewById(R.id.tvYogam2);
			if(_mPanchangStr[24].length() > 0)
			{
				Yogam2.setText((_mPanchangStr[23]+"  "+_mPanchangStr[24]+"-"+_mPanchangStr[25]).trim());
			}
			else
			{
				Yogam2.setText((_mPanchangStr[23]+"  "+_mPanchangStr[24]+" "+_mPanchangStr[25]).trim());
			}
					
			Karanam = (TextView) findViewById(R.id.tvKaranam1);
			Karanam.setText((_mPanchangStr[26]+"  "+_mPanchangStr[27]+"-"+_mPanchangStr[28]).trim());
			
			Karanam2 = (TextView) findViewById(R.id.tvKaranam2);
			if(_mPanchangStr[30].length() > 0)
			{
			Karanam2.setText((_mPanchangStr[29]+"  "+_mPanchangStr[30]+"-"+_mPanchangStr[31]).trim());
			}
			else
			{
				Karanam2.setText((_mPanchangStr[29]+"  "+_mPanchangStr[30]+" "+_mPanchangStr[31]).trim());
			}
			Amir = (TextView) findViewById(R.id.tvAmit);
			Amir.setText(_mPanchangStr[32]);
			
			Vsulai = (TextView) findViewById(R.id.tvSoolai);
			Vsulai.setText(_mPanchangStr[33]);
			
			Sthithi = (TextView) findViewById(R.id.tvSthithi);
			Sthithi.setText(_mPanchangStr[34]);

			SpecialEvents = (TextView) findViewById(R.id.tvSplEvents);
			// Exactly 36 parts means field 35 is present and non-empty; otherwise the text is
			// cleared so an event from the previous record does not remain.
			if(_mPanchangStr.length==36) // Special event string exists
			{
				SpecialEvents.setText(_mPanchangStr[35]);
			}
			else
			{
				SpecialEvents.setText("");
			}

			findViewById(R.id.relLayout);
		
	}
	
	public void nextPressed(View view)
	{
		// At the last index the handler wraps to the first record instead of stopping.
		if(position < (mPanchangStr.length-1))
		{
			position++;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	
	public void forwardPressed(View view)
	{
		// The jump of 7 is taken while position + 7 is still a record, up to the last index.
		// Otherwise it goes to record 0. With 365 records, position 357 moves to 364 and 358 wraps.
		if(position < (mPanchangStr.length-7))
		{
			position=position+7;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	public void prevPressed(View view)
	{
		// Previous does not wrap: at index 0 it stays at 0.
		if(position > 0)
		{
			position--;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	
	public void backPressed(View view)
	{
		// Going back 7 happens only from index 8 up, so 10 goes to 3; from 7 or below it lands on
		// record 0 and never wraps to the end.
		if(position > 7)
		{
			position=position-7;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	
	public void todayPressed(View view)
	{
		// If no record matches findToday, position keeps its current value rather than returning
		// to 0, and the current record is redisplayed.
		for(int i=0; i < mPanchangStr.length ; i++)
		{
						
			String mStr[] = mPanchangStr[i].split("~");
			Log.d("VC","mStr="+mStr[0]);
			Log.d("VC","findToday is "+findToday);
			
			if(mStr[0].equals(findToday))
			{
				position = i;
				Log.d("VC","position is "+position);
			}
			
		}
		showData(position);
		
	}
	
	public void datePressed(View view)
	{
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getSupportFragmentManager(), "datePicker");
		
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The About item starts the About activity and reports the click handled; every other item
		// goes to the superclass.
		boolean result;

		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.

		if (item.getItemId() == R.id.action_about) {
			
			Intent mStartActivity = new Intent(this, About.class);
			
			startActivity(mStartActivity);
			
			result = true;
		} else
			result = super.onOptionsItemSelected(item);

		return result;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		// This case falls through to default, which only breaks; any other id returns null.
		case DATE_PICKER_ID:
		dialog = new DatePickerDialog(this, pickerListener, year, month,day);
		default:
		break;
		}
		return dialog;
		}

	DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {

		// Show selected date
		year  = selectedYear;
		// DatePicker months are zero-based, so adding 1 gives the calendar month; mTxt is
		// unpadded, e.g. 14 April 2016 gives "14/4/2016".
		month = selectedMonth + 1;
		day   = selectedDay;
		String mTxt = day+"/"+month+"/"+year;
		mDate.setText(mTxt);
		// getPosition returns 0 when no record has the picked date, so the first record is shown.
		position = getPosition(mTxt);
		showData(position);
	
		}
		};
		
		/**
		 * Pads day and month to two digits so "14/4/2016" becomes "14/04/2016", matching field 0's
		 * dd/MM/yyyy form; it returns the last matching index, or 0 when none match.
		 */
		private int getPosition(String dateSelected)
		{
			
			String [] dateSplit = dateSelected.split("/");
			
			String vYear = dateSplit[2];
			
			String vDay = dateSplit[0];
			if(vDay.length() < 2)
				vDay="0"+vDay;
		
			String vMonth = dateSplit[1];
			if(vMonth.length() < 2)
				vMonth="0"+vMonth;
		
			String dateFormed = vDay+"/"+vMonth+"/"+vYear;
			int position=0;
			
			for(int i=0; i < mPanchangStr.length ; i++)
			{
							
				String mStr[] = mPanchangStr[i].split("~");
					Log.d("VC","Date selected through calendar is "+dateSelected);
					Log.d("VC","Date Formed through calendar is "+dateFormed);
				
				if(mStr[0].equals(dateFormed))
				{
					position = i;
					Log.d("VC","From calender position is "+position);
				}
			}
			return position;
		
		}

	
}
