/*
 * Stand-in for Firebase Dynamic Links' DynamicLink: its Builder makes the short link itself, under
 * the given domain prefix, from a code worked out of the long link, and completes the task with it.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    public static final class Builder {
        private Uri longLink;
        private String domainUriPrefix;

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * This stub builds the link here with no request, unlike Firebase, whose service issues
         * it.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            String code = Integer.toString(longLink.toString().hashCode() & Integer.MAX_VALUE, 36);
            final Uri shortLink = Uri.parse(prefix + "/" + code);
            return Tasks.forResult((ShortDynamicLink) new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }
}
