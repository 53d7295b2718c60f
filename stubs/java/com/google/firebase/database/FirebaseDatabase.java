/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase, which no package registry serves:
 * only the members the app calls. References hand their writes on to the served legacy client.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance(String url) {
        // This stub gives a new instance on each call, unlike Firebase, which keeps one per url.
        return new FirebaseDatabase(url);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
