/*
 * Lists saved search strings in a RecyclerView and handles taps on them. The history is a Gson
 * JSON list of JustAddedMessages stored under "searchHistory" in the "PDFUpgradeAllValues"
 * preferences. Tapping a row's text hides the suggestion layout, shows the result list, puts the
 * title-cased text in the search field, and shows the first movie in SearchActivity.productList
 * whose name matches it, ignoring case. Tapping the cross removes the entry at that position from
 * the stored list, writes the list back, updates SearchActivity.MessageList and installs a new
 * adapter built from the result. Each holder keeps the lists and views it was created with.
 */
package infomation.document.pdfupgrade.Movies.Search;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Adapter.MoreListAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This Class is used to set Search History
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.RecyclerViewHolder> {
    //    List for movie details
    private final List<JustAddedMessages> list;
    //    Activity Context
    private final Activity activity;
    //    List for original movie details
    private final List<JustAddedMessages> orginialTextList;
    //    layout for text suggestion
    private final LinearLayout layout;
    //    textview
    private final AutoCompleteTextView textView;
    //    recyclerviews for results
    private final RecyclerView searchRecyclerView, recyclerView;

    /**
     * list is what the rows show, while orginialList is what a click reads its
     * search text from; the two are indexed by the same adapter position.
     */
    public SearchHistoryAdapter(Activity activity, List<JustAddedMessages> orginialList,
                                List<JustAddedMessages> list, RecyclerView searchRecyclerView,
                                RecyclerView recyclerView, LinearLayout layout, AutoCompleteTextView textView) {
        // The lists are kept by reference. A null list makes getItemCount report 0, so
        // onBindViewHolder is never called on it.
        this.list = list;
        this.activity = activity;
        this.orginialTextList = orginialList;
        this.searchRecyclerView = searchRecyclerView;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.textView = textView;
    }


    /**
     * Each holder gets the adapter's lists and views so that its click listeners can work on their
     * own, without calling back into the adapter.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Defines the xml file for the viewholder

        //      inflates the layout for recyclerview and initialise its views
        View mView = LayoutInflater.from(activity).inflate(R.layout.search_history_layout, parent, false);
        return new RecyclerViewHolder(mView, activity, orginialTextList, list, searchRecyclerView, recyclerView, layout, textView);
    }

    /**
     * Only the text is set here; the click handling is fixed once in the holder's constructor.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        // This method is used to enter custom details in the row of recyclerview,

        //        get single movie details
        JustAddedMessages message = list.get(position);
        // set the search in row
        holder.searchName.setText(message.getSearchText());
    }

    @Override
    public int getItemCount() {
        // This method is used to tell the length for the List(Arraylist)

        return (list == null) ? 0 : list.size();
    }

    /**
     * The listeners call getAdapterPosition when a click happens, not when the holder is built.
     * During a removal it returns -1, and the resulting IndexOutOfBoundsException is caught by
     * each handler.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //      Declare widget variables
        private final TextView searchName;

        //        Viewholder
        public RecyclerViewHolder(View v, final Activity ctx, final List<JustAddedMessages> orginialTextList,
                                  final List<JustAddedMessages> list, final RecyclerView searchRecyclerView, final RecyclerView recyclerView,
                                  final LinearLayout searchLayout, final AutoCompleteTextView searchText) {
            super(v);

            //      Initialise widgets
            searchName = v.findViewById(R.id.searchText); // get search
            RelativeLayout crossButton = v.findViewById(R.id.crossButton); // get cross(delete) button

            searchName.setOnClickListener(new View.OnClickListener() {
                //        On search click, find the matching movie and show it in the result list
                @Override
                public void onClick(View view) {
                    // The stored history is read only to check that it is non-empty; the search
                    // text itself comes from orginialTextList.
                    List<JustAddedMessages> MessageList = null;
                    try {
                        SharedPreferences perferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Activity.MODE_PRIVATE);
                        Gson gson = new Gson();
                        // A missing key returns null, so MessageList falls back to an empty list
                        // and the tap changes nothing.
                        String json = perferences.getString("searchHistory", null);
                        Type type = new TypeToken<List<JustAddedMessages>>() {
                        }.getType();
                        if (json != null)
                            try {
                                // Malformed JSON throws JsonSyntaxException, which is printed, and
                                // the list stays null.
                                MessageList = gson.fromJson(json, type);
                            } catch (NullPointerException | IllegalArgumentException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                    } catch (NullPointerException | NoSuchMethodError nl) {
                        nl.printStackTrace();
                    }

                    if (MessageList == null)
                        MessageList = new ArrayList<>();

                    // With no stored history the tap leaves every view unchanged, even though the
                    // row shows text.
                    if (MessageList.size() > 0) {
                        try {
                            searchLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // This runs after the visibility changes, so a bad position or a null
                            // entry throws here and is caught, leaving the layouts already
                            // switched but no results set.
                            String SearchValue = orginialTextList.get(getAdapterPosition()).getSearchText();
                            searchText.setText(toCamelCase(SearchValue));
                            // list for the matching movie
                            List productList = new ArrayList<>();

                            // This linear scan stops at the first name that matches, so the result
                            // adapter gets zero or one movie. A null SearchValue throws
                            // NullPointerException, which is caught.
                            for (int i = 0; i < SearchActivity.productList.size(); i++) {
                                // search list for the movie
                                if (SearchValue.equalsIgnoreCase(SearchActivity.productList.get(i).getMovieName())) {
                                    try {
                                        productList.add(SearchActivity.productList.get(i));
                                        break;
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            try {
                                // show the single movie
                                MoreListAdapter moreListAdapter = new MoreListAdapter(ctx, productList, 22);
                                recyclerView.setAdapter(moreListAdapter);
                            } catch (NullPointerException npe) {
                                npe.printStackTrace();
                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // This click listener is to remove the search
            crossButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cross handler re-reads the stored history, so the removal acts on the
                    // saved list rather than on the list this adapter displays.
                    List<JustAddedMessages> MessageStore = null;
                    try {
                        SharedPreferences perferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Activity.MODE_PRIVATE);
                        Gson gson = new Gson();
                        String json = perferences.getString("searchHistory", null);
                        Type type = new TypeToken<List<JustAddedMessages>>() {
                        }.getType();
                        if (json != null)
                            try {
                                MessageStore = gson.fromJson(json, type);
                            } catch (NullPointerException | IllegalArgumentException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                    } catch (NullPointerException | NoSuchMethodError nl) {
                        nl.printStackTrace();
                    }

                    if (MessageStore == null)
                        MessageStore = new ArrayList<>();

                    try {
                        if (MessageStore.size() > 0) {
                            //                            remove the search from list
                            searchLayout.setVisibility(View.VISIBLE);
                            // The entry is removed by its current adapter position, which relies
                            // on the stored order matching the row order. For example, stored [a,
                            // b, c] with the cross tapped on row 1 gives [a, c].
                            MessageStore.remove(getAdapterPosition());
                            // set the list without the removed search back to historysearch
                            SharedPreferences.Editor editor = ctx.getSharedPreferences("PDFUpgradeAllValues", Activity.MODE_PRIVATE).edit();
                            Gson gson = new Gson();
                            try {
                                String json = gson.toJson(MessageStore);
                                editor.putString("searchHistory", json);
                                editor.apply();
                            } catch (ClassCastException | IndexOutOfBoundsException ignored) {
                                ignored.printStackTrace();
                            }
                            // Points the shared static field at the same list object that was just
                            // saved.
                            SearchActivity.MessageList = MessageStore;

                            // If the last entry was removed, the suggestion layout is hidden
                            // again, just after being made visible above.
                            if (MessageStore.size() > 0) {
                                searchLayout.setVisibility(View.VISIBLE);
                            } else searchLayout.setVisibility(View.GONE);
                            // set this adapter to recyclerview to notify about the change
                            SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(ctx, MessageStore, MessageStore, searchRecyclerView, recyclerView, searchLayout, searchText);
                            // The new adapter uses MessageStore for both the shown list and the
                            // click-lookup list, so both stay aligned after the removal. Swapping
                            // the adapter redraws every row.
                            searchRecyclerView.setAdapter(searchHistoryAdapter);
                        } else {
                            // The history is already empty here, yet an empty list is still
                            // written back and the suggestion layout is hidden.
                            SearchActivity.MessageList = MessageStore;
                            SharedPreferences.Editor editor = ctx.getSharedPreferences("PDFUpgradeAllValues", Activity.MODE_PRIVATE).edit();
                            Gson gson = new Gson();
                            try {
                                String json = gson.toJson(MessageStore);
                                editor.putString("searchHistory", json);
                                editor.apply();
                            } catch (ClassCastException ignored) {
                                ignored.printStackTrace();
                            }
                            searchLayout.setVisibility(View.GONE);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
        }

        /**
         * Splits on single spaces, upper-cases each word's first character and lower-cases the
         * rest. A space is added after a word only while the output is shorter than the input. For
         * "the DARK knight" (15 chars), the output reaches 4 after "The ", 9 after "Dark " and 15
         * after "Knight", giving "The Dark Knight".
         */
        private String toCamelCase(final String init) {
            //        return toCamelCase
            if (init == null)
                return null;

            final StringBuilder ret = new StringBuilder(init.length());

            for (final String word : init.split(" ")) {
                // Runs of spaces produce empty words. These add no letters, but they still get a
                // space, so "a  b" becomes "A  B".
                if (!word.isEmpty()) {
                    ret.append(Character.toUpperCase(word.charAt(0)));
                    ret.append(word.substring(1).toLowerCase());
                }
                // When the case changes keep each word's length, output and input lengths match
                // after the last word, which stops a trailing space from being added.
                if (ret.length() != init.length())
                    ret.append(" ");
            }

            return ret.toString();
        }
    }
}
