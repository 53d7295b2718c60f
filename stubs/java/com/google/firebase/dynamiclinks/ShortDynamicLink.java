/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink: the short link and its preview page.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
