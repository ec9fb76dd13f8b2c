/*
 * Runs a single-note editor screen. It opens in read-only view mode when the launching intent
 * carries a serialized NoteOld under "note", and in edit mode for a new note otherwise. Three save
 * paths apply the same steps: the done action view's click, the done menu item and back
 * navigation. Each reloads the JSON note list from PrefUtils, updates or appends a note, and
 * writes the whole list back. The fields note, note1 and stringNote carry which note this screen
 * owns between those saves. Deleting goes through an action sheet, then reopens this screen empty.
 */
package com.norvonex.myphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvonex.myphone.common.ad.AdmobAdManager;
import com.norvonex.myphone.data.model.NoteOld;
import com.norvonex.myphone.presentation.ui.activity.InterAdCloseListener;
import com.norvonex.myphone.utils.Constant;
import com.norvonex.myphone.utils.PrefUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NoteActivity extends AppCompatActivity implements ActionSheet.ActionSheetListener {

	CoordinatorLayout coordinate_layout;
	Handler handler;
	Runnable runnable;
	Gson gson = new Gson();
	/**
	 * note is the note received through the intent; note1 is the note this screen creates for new
	 * text, set on its first save.
	 */
	private NoteOld note, note1;
	private EditText editNote;
	/**
	 * Stays null until a new note is first saved; once set, later saves update note1 instead of
	 * appending another note.
	 */
	private String stringNote;
	private RelativeLayout relativeBottomPanel;
	private ImageView imageNew, imageDelete, imageShare;
	private FrameLayout frameNote;
	private TextView textDate;
	/**
	 * Not kept live: every save and delete replaces it with a fresh copy parsed from preferences.
	 */
	private ArrayList<NoteOld> notes;
	/**
	 * Gson needs the full generic type to turn the stored JSON back into a list of NoteOld.
	 */
	private Type type = new TypeToken<List<NoteOld>>() {
	}.getType();
	/**
	 * Captured in onCreateOptionsMenu, which may run after onCreate, so click handlers check it
	 * for null.
	 */
	private Menu menu;
	boolean navigationBarVisibility = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_note);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.ic_back);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					 onBackPressed();
					overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);

				}
			});
		}

		coordinate_layout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
		textDate = (TextView) findViewById(R.id.textDate);
		relativeBottomPanel = (RelativeLayout) findViewById(R.id.relativeBottomPanel);
		imageNew = (ImageView) findViewById(R.id.imageNew);
		imageDelete = (ImageView) findViewById(R.id.imageDelete);
		imageShare = (ImageView) findViewById(R.id.imageShare);
		editNote = (EditText) findViewById(R.id.editNote);
		frameNote = (FrameLayout) findViewById(R.id.frameNote);

		// The date label and the note text share one regular font loaded from the app's assets.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/helveticaRegular.ttf");
		textDate.setTypeface(typeface);
		editNote.setTypeface(typeface);

		try {
			// The presence of the "note" extra is the mode switch; the menu, save and delete code
			// repeat this same check.
			if (getIntent().getSerializableExtra("note") != null) {

				note = (NoteOld) getIntent().getSerializableExtra("note");

				String ndate = null;

				// Stored dates use the short pattern written by the save paths (numeric month,
				// two-digit year); this reformats one for display with the full month name and
				// four-digit year. If parsing fails, ndate stays null and the label shows no text.
				try {
					Date date = new SimpleDateFormat("dd MM yy hh:mm a",
							Locale.getDefault()).parse(note.getNoteCreatedDate());
					ndate = new SimpleDateFormat("dd MMMM yyyy - hh:mm a",
							Locale.getDefault()).format(date);
				} catch (Exception e) {
				}

				textDate.setText(ndate);
				relativeBottomPanel.setVisibility(View.VISIBLE);
				// In view mode the editor is disabled and the frameNote overlay is shown over it
				// to catch the tap that starts editing.
				editNote.setEnabled(false);
				editNote.setText(note.getNoteText());
				frameNote.setVisibility(View.VISIBLE);
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				editNote.requestFocus();

			} else { 
				// A new note shows the current time in the display pattern; the stored pattern is
				// only produced on save.
				String date = new SimpleDateFormat("dd MMMM yyyy - hh:mm a",
						Locale.getDefault()).format(new Date());
				textDate.setText(date);
				editNote.setEnabled(true);
				relativeBottomPanel.setVisibility(View.GONE);
				frameNote.setVisibility(View.GONE);
				editNote.requestFocus();
			}
		} catch (Exception e) {

		}

		// The overlay tap enables the editor, puts the cursor after the last character and asks
		// for the keyboard. performClick then runs the editor's own listener so the done action
		// appears.
		frameNote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editNote.setEnabled(true);
				editNote.setSelection(editNote.getText().length());
				frameNote.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editNote, InputMethodManager.SHOW_IMPLICIT);
				editNote.performClick();
			}
		});

		// Switches the screen into editing: the done action appears and the bottom panel hides.
		// Before the menu exists, this does nothing.
		editNote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (menu != null) {
					MenuItem mi = menu.findItem(R.id.action_done);
					mi.setVisible(true);
					relativeBottomPanel.setVisibility(View.GONE);
				}
			}
		});

		// The theme and a 200-pixel bottom padding are applied only while the sheet is open;
		// onDismiss and onOtherButtonClick set the padding back to zero. This activity is the
		// listener, so "Delete Note" arrives in onOtherButtonClick.
		imageDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setTheme(R.style.ActionSheetStyleiOS7);
				getWindow().getDecorView().setPadding(0, 0, 0, 200);

				ActionSheet.createBuilder(getApplicationContext(),getSupportFragmentManager())
						.setCancelButtonTitle("Cancel")
						.setOtherButtonTitles("Delete Note")
						.setCancelableOnTouchOutside(false).setListener(NoteActivity.this)
						.show();
			}
		});

		// Only switches to editing like a tap on the editor; it neither clears the text nor starts
		// a separate note.
		imageNew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (menu != null) {
					MenuItem mi = menu.findItem(R.id.action_done);
					mi.setVisible(true);
					relativeBottomPanel.setVisibility(View.GONE);
				}
			}
		});

		imageShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The shared text is the date label, a colon and line break, the trimmed note,
				// then a line with a store link built from this package name.
				String shareBody = textDate.getText().toString().trim()
						+ ":" + "\n"
						+ editNote.getText().toString().trim()
						+ "\n"
						+ "You can also have a app that note on the go..."
						+ "http://play.google.com/store/apps/details?id=" + getPackageName();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, 
						getResources().getString(R.string.share_using)));

			}
		});
		
		Random random = new Random(System.currentTimeMillis());
		// nextInt(8000) gives 0 to 7999, so the runnable fires between 3000 and 10999 ms after
		// creation.
		int delay = 3000 + random.nextInt(8000);
		
		handler = new Handler();
		runnable = new Runnable() {
			public void run() {
				// The runnable only acts when the value stored under Constant.AddId1 is non-empty.
				if (!PrefUtils.getFromUserDefaults(getApplicationContext(), Constant.AddId1).equals(""))
					showInterstitial();
			}
		};
		
		// onDestroy removes this callback, so it does not run once the screen is gone.
		handler.postDelayed(runnable, delay);
		
	}
	
	/**
	 * Keeps the menu for later visibility changes. It hides done when an existing note is opened
	 * and shows it for a new one. It also attaches a save handler to the done item's custom action
	 * view, because taps on that view go to its own listener rather than to onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		
		getMenuInflater().inflate(R.menu.menu_done, menu);
		if (getIntent().getSerializableExtra("note") != null) {
			menu.findItem(R.id.action_done).setVisible(false);
		} else {
			menu.findItem(R.id.action_done).setVisible(true);
		}
		MenuItem menuItem = menu.findItem(R.id.action_done);

		final LinearLayout action_done = (LinearLayout) MenuItemCompat.getActionView(menuItem);

		action_done.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AdmobAdManager instance = AdmobAdManager.INSTANCE;
				instance.loadInterstitialAd(NoteActivity.this, getString(R.string.interstitial_id));
				instance.loadInterstitialAd(NoteActivity.this, getString(R.string.interstitial_id), 1, new InterAdCloseListener());
				

				// Text that is empty or only whitespace is not saved, and the screen stays in edit
				// mode.
				if (editNote.getText().toString().trim().length() != 0) {
					menuItem.setVisible(false);
					relativeBottomPanel.setVisibility(View.VISIBLE);
					editNote.setEnabled(false);
					frameNote.setVisibility(View.VISIBLE);

					// The list is reloaded on every save. indexOf finds a note only if NoteOld.equals
					// matches the field against the deserialized copy; on -1 the text is not
					// stored.
					if (!PrefUtils.getNotes(getApplicationContext()).equals(
							"")) {
						notes = gson.fromJson(
								PrefUtils.getNotes(getApplicationContext()),
								type);
					} else {
						notes = new ArrayList<NoteOld>();
					}

					// This short pattern is the one onCreate parses back when showing a stored
					// note.
					String date = new SimpleDateFormat("dd MM yy hh:mm a",
							Locale.getDefault()).format(new Date());
					// The title is the first space-separated token of the untrimmed text, so text
					// starting with a space, like " hi", splits to ["", "hi"] and gives an empty
					// title.
					String contentWords[] = editNote.getText().toString()
							.split(" ");

					// An opened note gets new text and title, the edited flag, and its date
					// replaced by now. note is then pointed at the list copy so the next indexOf
					// searches with the updated values.
					if (getIntent().getSerializableExtra("note") != null) {
						if (notes.indexOf(note) != -1) {
							int index = notes.indexOf(note);
							notes.get(index).setNoteText(
									editNote.getText().toString().trim());
							notes.get(index).setTitle(
									contentWords[0]);
							notes.get(index).setEdited(true);
							notes.get(index).setNoteCreatedDate(
									date);
							note = notes.get(index);
						}
					} else if (stringNote == null) {
						// First save of new text takes the stored counter plus one as its id and
						// stores that value back. For example, a counter of 7 gives id 8 and
						// leaves 8 stored.
						note1 = new NoteOld();

						int pref = PrefUtils
								.getAutoNumber(getApplicationContext());

						pref++;

						note1.setNoteId(pref);
						note1.setViewType(1);
						PrefUtils.setAutoNumber(getApplicationContext(), pref);
						note1.setNoteCreatedDate(date);
						stringNote = editNote.getText().toString().trim();
						note1.setTitle(contentWords[0]);
						note1.setNoteText(stringNote);
						notes.add(note1);
					} else {
						if (notes.indexOf(note1) != -1) {
							notes.get(notes.indexOf(note1)).setNoteText(
									editNote.getText().toString().trim());
							notes.get(notes.indexOf(note1)).setTitle(
									contentWords[0]);
						}
					}

					// The full list is serialized and replaces the stored JSON string in one
					// write.
					PrefUtils.setNotes(getApplicationContext(),
							gson.toJson(notes));

				}
			}
		});

		return true;
	}

	/**
	 * Runs the same save as the action view when the done item is selected with non-blank text.
	 * Any other item, or blank text, goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();

		if (editNote.getText().toString().trim().length() != 0) {
			if (id == R.id.action_done) {
				
				AdmobAdManager instance = AdmobAdManager.INSTANCE;
				instance.loadInterstitialAd(NoteActivity.this, getString(R.string.interstitial_id));
				instance.loadInterstitialAd(NoteActivity.this, getString(R.string.interstitial_id), 1, new InterAdCloseListener());
				

				item.setVisible(false);
				relativeBottomPanel.setVisibility(View.VISIBLE);
				editNote.setEnabled(false);
				frameNote.setVisibility(View.VISIBLE);

				if (!PrefUtils.getNotes(getApplicationContext()).equals("")) {
					notes = gson.fromJson(PrefUtils.getNotes
							(getApplicationContext()), type);
				} else {
					notes = new ArrayList<NoteOld>();
				}

				String date = new SimpleDateFormat("dd MM yy hh:mm a",
						Locale.getDefault()).format(new Date());
				String contentWords[] = editNote.getText().toString()
						.split(" ");

				if (getIntent().getSerializableExtra("note") != null) {
					if (notes.indexOf(note) != -1) {
						int index = notes.indexOf(note);
						notes.get(index).setNoteText(
								editNote.getText().toString().trim());
						notes.get(index).setTitle(
								contentWords[0]);
						notes.get(index).setEdited(true);
						notes.get(index)
								.setNoteCreatedDate(date);
					}
				} else if (stringNote == null) {
					note1 = new NoteOld();

					int pref = PrefUtils.
							getAutoNumber(getApplicationContext());

					pref++;

					note1.setNoteId(pref);
					note1.setViewType(1);
					PrefUtils.setAutoNumber(getApplicationContext(), pref);
					note1.setNoteCreatedDate(date);
					stringNote = editNote.getText().toString().trim();
					note1.setTitle(contentWords[0]);
					note1.setNoteText(stringNote);
					notes.add(note1);
				} else {
					if (notes.indexOf(note1) != -1) {
						notes.get(notes.indexOf(note1)).setNoteText(
								editNote.getText().toString().trim());
						notes.get(notes.indexOf(note1))
								.setTitle(contentWords[0]);
					}
				}

				PrefUtils.setNotes(getApplicationContext(), gson.toJson(notes));

				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Undoes the bottom padding added when the sheet opened.
	 */
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

		getWindow().getDecorView().setPadding(0, 0, 0, 0);
	}

	/**
	 * The sheet has one other button, so index is not checked. It removes the opened note, or the
	 * new note if it was saved, then closes and reopens this screen without the "note" extra,
	 * which gives an empty new-note editor. An unsaved new note leaves the stored list unchanged.
	 */
	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {

		getWindow().getDecorView().setPadding(0, 0, 0, 0);

		if (!PrefUtils.getNotes(getApplicationContext()).equals("")) {
			notes = gson.fromJson(PrefUtils.getNotes(getApplicationContext()), type);
		} else {
			notes = new ArrayList<NoteOld>();
		}

		if (getIntent().getSerializableExtra("note") != null) {
			if (notes.indexOf(note) != -1)
				notes.remove(notes.indexOf(note));
		} else {
			if (stringNote != null) {
				if (notes.indexOf(note1) != -1)
					notes.remove(notes.indexOf(note1));
			}
		}

		PrefUtils.setNotes(getApplicationContext(), gson.toJson(notes));

		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		Intent intent1 = new Intent(getApplicationContext(),
				NoteActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
		// context rather than an activity.
		intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent1);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}


	/**
	 * Sets the menu item's title as a span covering its full length with the bold font from
	 * assets.
	 */
	private void applyFontToMenuItem(MenuItem mi) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/helveticaBold.ttf");
		SpannableString mNewTitle = new SpannableString(mi.getTitle());
		mNewTitle.setSpan(new CustomTypefaceSpan("", typeface), 0,
				mNewTitle.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mi.setTitle(mNewTitle);
	}

	/**
	 * Cancels the delayed runnable posted in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		handler.removeCallbacks(runnable);
	}

	private void showInterstitial() {
	}

	/**
	 * The toolbar's back arrow also lands here. Non-blank text is saved with the same steps as the
	 * done action. Any exception is swallowed, so the default back handling still runs.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (editNote.getText().toString().trim().length() != 0) {
				relativeBottomPanel.setVisibility(View.VISIBLE);
				editNote.setEnabled(false);
				frameNote.setVisibility(View.VISIBLE);

				if (!PrefUtils.getNotes(getApplicationContext()).equals("")) {
					notes = gson.fromJson(
							PrefUtils.getNotes(getApplicationContext()), type);
				} else {
					notes = new ArrayList<NoteOld>();
				}

				String date = new SimpleDateFormat("dd MM yy hh:mm a",
						Locale.getDefault()).format(new Date());
				String contentWords[] = editNote.getText().toString()
						.split(" ");

				
				if (getIntent().getSerializableExtra("note") != null) {
					if (notes.indexOf(note) != -1) {
						int index = notes.indexOf(note);
						notes.get(index).setNoteText(editNote.getText().toString().trim());
						notes.get(index).setTitle(contentWords[0]);
						notes.get(index).setEdited(true);
						notes.get(index).setNoteCreatedDate(date);
						
						
					}
				} else if (stringNote == null) {
					note1 = new NoteOld();

					int pref = PrefUtils.getAutoNumber(getApplicationContext());

					pref++;

					note1.setNoteId(pref);
					note1.setViewType(1);
					PrefUtils.setAutoNumber(getApplicationContext(), pref);
					note1.setNoteCreatedDate(date);
					stringNote = editNote.getText().toString().trim();
					note1.setTitle(contentWords[0]);
					note1.setNoteText(stringNote);
					notes.add(note1);
				} else {
					if (notes.indexOf(note1) != -1) {
						notes.get(notes.indexOf(note1)).setNoteText(
								editNote.getText().toString().trim());
						notes.get(notes.indexOf(note1)).setTitle(
								contentWords[0]);
					}
				}

				PrefUtils.setNotes(getApplicationContext(), gson.toJson(notes));
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}
}
