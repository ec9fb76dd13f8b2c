/*
 * Lists saved notes in a swipeable RecyclerView, with banner-ad rows mixed in, and supports search
 * and swipe-to-delete. setItems parses the notes JSON from PrefUtils and inserts ad rows.
 * mOriginalValues and the notes field point to that same list, and so does mDisplayedValues until
 * a filter runs. Each Note's view type chooses the holder: 1 is a note row, 2 is an ad row. The
 * Filter swaps mDisplayedValues for a filtered copy. A delete edits notes, saves it back to
 * preferences, then calls setItems again so the ad rows are rebuilt.
 */
package com.norvonex.myphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvonex.myphone.utils.PrefUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * RecyclerSwipeAdapter supplies mItemManger, which tracks which SwipeLayouts are open and is used
 * by bind and delete.
 */
public class RecyclerViewAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> implements Filterable {

    MainActivity context;
    /**
     * Holder for note rows; lookups are skipped when the item view is an AdView, leaving those
     * fields null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textNote, textdate, textDeleteNote;
        public View divider;
        public SwipeLayout swipeLayout;

        public ViewHolder(View view) {
            super(view);
            if (!(itemView instanceof AdView)) {
                divider = view.findViewById(R.id.divider);
                textNote = view.findViewById(R.id.textNote);
                textdate = view.findViewById(R.id.textdate);
                swipeLayout = itemView.findViewById(R.id.swipe);
                textDeleteNote = itemView.findViewById(R.id.textDeleteNote);
            }
        }

    }

    /**
     * Builds a banner AdView in code and places it in the row's adView FrameLayout. The ad unit is
     * picked at random from five entries, and the ad starts loading as soon as the holder is
     * created.
     */
    public static class ViewHolderAdMob extends RecyclerView.ViewHolder {
        Random random = new Random();
        public FrameLayout frameLayout;
        public AdView mAdView;

        public ViewHolderAdMob(View view, Context mContext) {
            super(view);
            String[] adUnits = {"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002",
                    "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004",
                    "ca-app-pub-0000000000000000/0000000005"};
            String AD_UNIT_ID;
            mAdView = new AdView(mContext);
            mAdView.setAdSize(AdSize.BANNER);
            Log.d(MainActivity.TAG, "ViewHolderAdMob: " + adUnits[random.nextInt(5)]);
            AD_UNIT_ID = adUnits[random.nextInt(5)];
            mAdView.setAdUnitId(AD_UNIT_ID);
            frameLayout = view.findViewById(R.id.adView);
            frameLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }

    }

    /**
     * Bold face for note text; font1 is the regular face used for dates, the delete label and the
     * empty-list text.
     */
    Typeface font;
    Typeface font1;
    private ArrayList<Note> mDisplayedValues;
    private ArrayList<Note> mOriginalValues;

    ArrayList<Note> notes;
    /**
     * The TypeToken keeps the generic List<Note> type so Gson can deserialize the stored array.
     */
    Type type = new TypeToken<List<Note>>() {
    }.getType();
    Gson gson = new Gson();

    public RecyclerViewAdapter(MainActivity context) {
        this.context = context;
        font = Typeface.createFromAsset(context.getAssets(), "fonts/helveticaBold.ttf");
        font1 = Typeface.createFromAsset(context.getAssets(), "fonts/helveticaRegular.ttf");
        setItems();
    }

    /**
     * Rebuilds the list from preferences and toggles the empty-state text; an empty stored string
     * yields a fresh empty list. When the "addid" preference is non-empty, an ad row is inserted
     * whenever the index is a multiple of 7. Because notes.size() grows as rows are inserted, for
     * eight notes ads land at 0 and 7, giving ten rows.
     */
    public void setItems() {
        context.textNoNotes.setTypeface(font1);
        if (!PrefUtils.getNotes(context).equals("")) {
            notes = gson.fromJson(PrefUtils.getNotes(context), type);
            Log.d(MainActivity.TAG, "setItems: -=-=-=-=-=-=-=-=-=-=-=" + notes);
            if (notes.size() == 0) {
                context.textNoNotes.setVisibility(View.VISIBLE);
                // Both references alias notes, so later edits to notes also show in the displayed
                // list.
                mOriginalValues = notes;
                mDisplayedValues = mOriginalValues;
            } else {
                context.textNoNotes.setVisibility(View.GONE);
                mOriginalValues = notes;
                mDisplayedValues = mOriginalValues;
                for (int i = 0; i < notes.size(); i++) {
                    // Clears an existing ad row at this index before the insert check, so rows
                    // already of type 2 are not doubled.
                    if (notes.get(i).getViewType() == 2) {
                        notes.remove(i);
                    }
                    if (!PrefUtils.getFromUserDefaults(context, "addid").equals("") && i % 7 == 0) {
                        Note note = new Note();
                        note.setViewType(2);
                        notes.add(i, note);
                    }
                }
            }
        } else {
            notes = new ArrayList<>();
            context.textNoNotes.setVisibility(View.VISIBLE);
            mOriginalValues = notes;
            mDisplayedValues = mOriginalValues;
        }


    }

    /**
     * viewType comes from getItemViewType: 1 inflates the swipe note row, 2 inflates the ad row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case 1:

                View v = inflater.inflate(R.layout.swipe_row_item_notes, parent, false);
                viewHolder = new ViewHolder(v);
                break;

            case 2:

                v = inflater.inflate(R.layout.list_item_admob, parent, false);
                viewHolder = new ViewHolderAdMob(v, context);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Note note = mDisplayedValues.get(position);
        switch (viewHolder.getItemViewType()) {
            case 1:
                try {
                    final ViewHolder h = (ViewHolder) viewHolder;
                    h.textNote.setTypeface(font);
                    h.textdate.setTypeface(font1);
                    h.textDeleteNote.setTypeface(font1);
                    // Hides the divider under the last row only.
                    if (position == mDisplayedValues.size() - 1) {
                        h.divider.setVisibility(View.GONE);
                    } else {
                        h.divider.setVisibility(View.VISIBLE);
                    }
                    h.textNote.setText(note.getNoteText());
                    // If the stored date fails to parse, date stays 0 and getFormattedDate falls
                    // to its last branch, showing the date of the epoch.
                    long date = 0;
                    try {
                        date = new SimpleDateFormat("dd MM yy hh:mm a", Locale.getDefault()).parse(note.getNoteCreatedDate()).getTime();
                    } catch (ParseException ignored) {
                    }
                    h.textdate.setText(getFormattedDate(context, date));

                    h.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                    // The bottom_wrapper, which holds the delete label, is pulled out when
                    // dragging from the right edge.
                    h.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, h.swipeLayout.findViewById(R.id.bottom_wrapper));
                    h.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                        @Override
                        public void onStartOpen(SwipeLayout layout) {
                        }

                        @Override
                        public void onOpen(SwipeLayout layout) {
                        }

                        @Override
                        public void onStartClose(SwipeLayout layout) {
                        }

                        @Override
                        public void onClose(SwipeLayout layout) {
                        }

                        @Override
                        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                        }

                        @Override
                        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                        }
                    });
                    // Tapping a note opens NoteActivity with the Note as an extra, fades the
                    // transition, then asks AdManager to create and show a full-screen ad.
                    h.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NoteActivity.class);
                            intent.putExtra("note", note);
                            context.startActivity(intent);
                            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            AdManager adManager = AdManager.getInstance();
                            adManager.createAd(context);
                            adManager.showFullAd(context, 1);
                        }
                    });


                    // Deletes by finding the displayed note in the full notes list with indexOf,
                    // so the match follows Note's equality and still works when a filter is
                    // active. Ad rows are removed before saving, so only notes are persisted.
                    // setItems then reinserts them, and the search query is cleared so the whole
                    // list shows again.
                    h.textDeleteNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Drops this layout from the open set before the list is rebuilt.
                            mItemManger.removeShownLayouts(h.swipeLayout);
                            try {
                                if (notes.indexOf(mDisplayedValues.get(position)) != -1) {
                                    int pos = notes.indexOf(mDisplayedValues.get(position));
                                    notes.remove(pos);

                                    for (int i = 0; i < notes.size(); i++) {

                                        if (notes.get(i).getViewType() == 2) {
                                            notes.remove(i);
                                        }
                                    }

                                    PrefUtils.setNotes(context, gson.toJson(notes));
                                    setItems();
                                    notifyDataSetChanged();
                                    mItemManger.closeAllItems();
                                    if (context.searchView != null) {
                                        context.searchView.setQuery("", false);
                                        if (!context.searchView.isIconified()) {
                                            context.searchView.setIconified(true);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    // Lets the swipe manager restore or close this row's open state for the
                    // position.
                    mItemManger.bindView(viewHolder.itemView, position);
                } catch (Exception e) {
                }
                break;

            case 2:
                // Ad rows need no binding; the holder already loaded its ad when it was created.
                break;

        }

    }

    @Override
    public int getItemCount() {
        return mDisplayedValues.size();
    }

    @Override
    public Filter getFilter() {
        // Runs as an android.widget.Filter: performFiltering builds the results and publishResults
        // applies them.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces only the displayed list; mOriginalValues and notes are left as they
                // were.
                mDisplayedValues = (ArrayList<Note>) results.values; // has the filtered values
                notifyDataSetChanged(); // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Note> FilteredArrList = new ArrayList<Note>();

                // Only reached when no list has been set, since setItems always assigns
                // mOriginalValues.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<Note>(mDisplayedValues); // saves the original data in mOriginalValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    constraint = constraint.toString().toLowerCase();
                    // Matches case-insensitively as a substring of the note text and skips ad
                    // rows, so results never contain ads; a query of "Milk" matches "buy milk".
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        if (mOriginalValues.get(i).getViewType() == 1) {
                            String data = mOriginalValues.get(i).getNoteText().toLowerCase();
                            if (data.contains(constraint.toString())) {
                                // Adds a new Note built from the original's fields instead of the
                                // original object.
                                FilteredArrList.add(new Note(mOriginalValues.get(i).getNoteText(), mOriginalValues.get(i).getNoteCreatedDate(), mOriginalValues.get(i).getNoteId(), mOriginalValues.get(i).getViewType(), mOriginalValues.get(i).isEdited(), mOriginalValues.get(i).getTitle()));
                            }
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Supplies the type that onCreateViewHolder switches on and that onBindViewHolder reads
        // back.
        return mDisplayedValues.get(position).getViewType();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row reports the same swipe id, including ad rows.
        return R.id.swipe;
    }

    /**
     * Picks the label by calendar day: "Today" or "Yesterday" plus the time, the weekday, month
     * and day for other dates in the current year, and month, day and year otherwise. The
     * yesterday check uses a copy of now moved back one date, so it handles year boundaries.
     */
    public String getFormattedDate(Context context, long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);

        final String timeFormatString = "h:mm aa";
        final String dateTimeFormatString = "EEEE, MMMM d";
        if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + DateFormat.format(timeFormatString, smsTime);
        } else if (yesterday.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday " + DateFormat.format(timeFormatString, smsTime);
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            return DateFormat.format("MMMM dd yyyy", smsTime).toString();
        }
    }
}
