/*
 * Stand-in for com.google.firebase.database.DatabaseReference, which no package registry serves:
 * only the members the app calls. Each write or removal is done by the served legacy client
 * (com.firebase.client.Firebase) at the same url and path, and the task ends with its result.
 */
package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DatabaseReference {
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * This stub takes any child name, unlike Firebase, which rejects keys holding '.', '#', '$',
     * '[' or ']'.
     */
    public DatabaseReference child(String child) {
        return new DatabaseReference(url, path + "/" + child);
    }

    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Firebase(url + path).setValue(value, completion(source));
        return source.getTask();
    }

    public Task<Void> removeValue() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Firebase(url + path).removeValue(completion(source));
        return source.getTask();
    }

    private static Firebase.CompletionListener completion(final TaskCompletionSource<Void> source) {
        return new Firebase.CompletionListener() {
            @Override
            public void onComplete(FirebaseError error, Firebase firebase) {
                if (error == null) {
                    source.setResult(null);
                } else {
                    source.setException(error.toException());
                }
            }
        };
    }
}
