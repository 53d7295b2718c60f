/*
 * Drives a RecyclerView in one of two modes chosen by the constructor's flag: with 0 it shows each
 * string of the list in a message_list_layout row, and with any other value it shows a fixed set
 * of loading-placeholder rows. onCreateViewHolder picks the row layout from flag, onBindViewHolder
 * fills text only in mode 0, and getItemCount returns either the list size or the fixed count, so
 * all three depend on the same flag.
 */
package infomation.document.pdfupgrade.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import infomation.document.pdfupgrade.R;

import java.util.ArrayList;

public class ExpandableListAdapter extends RecyclerView.Adapter<ExpandableListAdapter.RecyclerViewHolder> {
    private final ArrayList<String> arrayList;
    private final int flag;

    public ExpandableListAdapter(ArrayList<String> arrayList, Activity activity, int flag) {
        this.arrayList = arrayList;
        this.flag = flag;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listItem;
        // Flag 1 gives searchloadinglayout and 2 gives shortmovieloadinglayout; 0 and any other
        // value, e.g. 3, give message_list_layout.
        if (flag == 0) {
            listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_list_layout, viewGroup, false);
        } else if (flag == 1) {
            listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.searchloadinglayout, viewGroup, false);
        } else if (flag == 2) {
            listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shortmovieloadinglayout, viewGroup, false);
        } else {
            listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_list_layout, viewGroup, false);
        }
        return new RecyclerViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Placeholder rows are never bound, so they show whatever the layout defines; with flag 3
        // the message rows appear without text.
        if (flag == 0) {
            holder.textView.setText(arrayList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // loading placeholders always show five rows
        if (this.flag != 0) {
            return 5;
        } else {
            // In mode 0 the count tracks the list as it stands, so changes to the list only appear
            // after the adapter is notified.
            return arrayList.size();
        }
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public RecyclerViewHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row needs no further view search.
            textView = view.findViewById(R.id.textView);
        }
    }
}
