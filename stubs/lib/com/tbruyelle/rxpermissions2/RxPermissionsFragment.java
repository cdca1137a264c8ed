// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: the headless
// fragment that asks the system for permissions and reports whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private final List<Callback> mCallbacks = new ArrayList<>();

    interface Callback {
        void onResult(boolean granted);
    }

    void request(String[] permissions, Callback callback) {
        mCallbacks.add(callback);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallbacks.isEmpty()) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // This stub gives each result to the oldest waiting callback, while the library matches
        // results to requests by permission name.
        mCallbacks.remove(0).onResult(granted);
    }
}
