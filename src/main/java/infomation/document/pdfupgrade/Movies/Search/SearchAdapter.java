/*
 * Supplies the rows of a list widget from a list of SearchList entries, each row showing the
 * entry's name and an image. getView builds the row, first asks Glide to load getDriveImageUrl
 * and, only if that load fails, hands the same ImageView to Picasso with getImageUrl. Touching a
 * row's root layout hides the soft keyboard through hideSoftKeyboard, which reads the activity's
 * currently focused view.
 */
package infomation.document.pdfupgrade.Movies.Search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * This Class is used to set Search List
 */
public class SearchAdapter extends BaseAdapter {
    //    Activity context
    private final Activity context;
    //    ArrayList to store movie details
    private final ArrayList<SearchList> arrayList;

    /**
     * Both references are stored as given, so arrayList must be non-null because getCount calls
     * size() on it.
     */
    public SearchAdapter(Activity context, ArrayList<SearchList> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // list size
        return arrayList.size();
    }

    /**
     * Returns the boxed position, not the SearchList entry, so callers wanting the entry must
     * index the list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * convertView is ignored and a new row is inflated on every call, so each call also creates a
     * new touch listener and a new image request.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // inflate the layout for each list row
        convertView = LayoutInflater.from(context)
                .inflate(R.layout.search_customer_row, parent, false);
        // initialise views
        TextView textView = convertView.findViewById(R.id.tvCustomer);
        // Declared final because the Glide failure listener captures it to give Picasso the same
        // target.
        final ImageView imageView = convertView.findViewById(R.id.image);
        LinearLayout layout = convertView.findViewById(R.id.rootLayout);
        //        hide softkeyboard on layout touch
        layout.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch unconsumed, so the row's other touch and click
            // handling still receive it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard(context);
                return false;
            }
        });

        if (textView != null) {
            // get movie name and set to textview
            textView.setText(arrayList.get(position).getName());
        }
        // load movie image
        if (imageView != null) {
            // If starting the Glide request throws IllegalArgumentException or
            // NullPointerException, the trace is printed and the row is returned without an image
            // load.
            try {
                // try to load by Glide
                Glide.with(context)
                        .load(arrayList.get(position).getDriveImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.bannerimage))
                        .listener(new RequestListener<Drawable>() {
                            // Returning true marks the failure as handled, so Glide does not apply
                            // its own failure handling to the target and the ImageView is left to
                            // Picasso.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                try {
                                    // if glide is not able to load, fall back to Picasso with the other image url
                                    Picasso.get()
                                            .load(arrayList.get(position).getImageUrl())
                                            .error(R.drawable.bannerimage)
                                            .resize(200, 200)
                                            .placeholder(R.drawable.bannerimage)
                                            .into(imageView);
                                } catch (IllegalArgumentException | NullPointerException illegalArgumentException) {
                                    illegalArgumentException.printStackTrace();
                                }
                                return true;
                            }

                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView as usual.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
            } catch (IllegalArgumentException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Context.getColor(int) exists from API 23; on older devices NoSuchMethodError is caught
        // and the row keeps its layout background.
        try {
            // set row background
            convertView.setBackgroundColor(context.getColor(R.color.holo_light_primary));
        } catch (NoSuchMethodError | NullPointerException ignored) {
            ignored.printStackTrace();
        }

        return convertView;
    }

    /**
     * The id equals the position, so ids change when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //    method to hide softkeyboard
    private void hideSoftKeyboard(Activity activity) {
        // Nothing is hidden below KITKAT. If no view has focus, requireNonNull throws a
        // NullPointerException that is caught, and the keyboard stays as it is.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    //Find the currently focused view, so we can grab the correct window token from it.
                    View view = activity.getCurrentFocus();
                    Objects.requireNonNull(view);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
