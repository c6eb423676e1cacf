/*
 * Turns a snapshot's children into AppInfo objects added to a list the caller owns.
 */
package com.galmerix.animetvhd;

import app.model.AppInfo;

import d.d.c.e.DataSnapshot;
import d.d.c.e.ValueEventListener;

import java.util.ArrayList;

/**
 * Reads each entry under "store" into an AppInfo and adds it to the list.
 */
public class StoreDataListener implements ValueEventListener {
    public final ReadActivity activity;
    public final ArrayList<AppInfo> apps;

    public StoreDataListener(ReadActivity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Children are appended in snapshot order and the list is not emptied first, so each
        // delivered snapshot adds all of its entries.
        for (DataSnapshot child : snapshot.getChildren()) {
            apps.add(child.getValue(AppInfo.class));
        }
    }
}
