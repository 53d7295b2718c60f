/*
 * Feeds a ViewPager with one banner page per JustAddedMessages entry: each page inflates
 * own_ad_layout, loads the entry's image with Glide and opens the entry's advertisement URL when
 * the image is tapped. The pager calls instantiateItem to build and attach a page and destroyItem
 * to detach it. The page View itself is the key object, which is why isViewFromObject compares by
 * identity. The Activity and list passed to the constructor are kept by reference and read on each
 * call, so getCount follows the list's current size.
 */
package infomation.document.pdfupgrade.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.R;

import java.util.List;
import java.util.Objects;

public class AdlayoutPageAdapter extends PagerAdapter {
    private final Activity context;
    private final List<JustAddedMessages> productList;

    public AdlayoutPageAdapter(Activity context, List<JustAddedMessages> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view as the page key, so a page matches its key
        // only when both are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false so layout params come from container, but the view is attached by
        // addView below, only after binding.
        View view = Objects.requireNonNull(inflater).inflate(R.layout.own_ad_layout, container, false);

        try {
            RoundRectCornerImageView imageView = view.findViewById(R.id.imageView);
            final JustAddedMessages newlist = productList.get(position);

            // A URL containing ".gif" anywhere, e.g. ".../banner.gif?v=1", takes the asGif branch
            // so Glide decodes an animation; any other URL loads as a static image, and both show
            // banner_hoirzontal_image until loading finishes.
            if (newlist.getImageUrl().contains(".gif")) {
                try {
                    Glide.with(context).asGif().load(newlist.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image)).into(imageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Glide.with(context).load(newlist.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image)).into(imageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The URL is read from the captured entry at tap time, not when the page is
                    // built.
                    String url = newlist.getAdverstimentUrl();

                    // Store links go out as a plain ACTION_VIEW so the system picks the handler;
                    // if none exists the tap only logs the exception.
                    if (url.contains("play.google.com")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Other links are pinned to one browser package, and NEW_TASK lets that
                        // activity start in its own task.
                        intent.setPackage("com.UCMobile.intl");
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // UC Browser missing, fall back to Chrome
                            intent.setPackage("com.android.chrome");
                            // If the second package is missing too, the link is not opened at all.
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            // Even when binding fails the page is still added below, showing the bare layout with
            // no image or tap handling, so every position gets a page.
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of own_ad_layout to be a RelativeLayout; any other root type
        // would throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
