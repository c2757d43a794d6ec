/*
 * Stand-in for firebase-storage's ListResult: the files of one folder.
 */
package com.google.firebase.storage;

import java.util.List;

/**
 * Unlike Firebase, there is no getPrefixes here, so sub-folders are dropped.
 */
public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
