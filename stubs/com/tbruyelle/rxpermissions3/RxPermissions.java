// Stand-in for the Rx permissions helper: checks and requests runtime permissions for a fragment.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.AsyncSubject;

public class RxPermissions {
    private final Fragment fragment;
    private final ActivityResultLauncher<String[]> launcher;
    private AsyncSubject<Boolean> pending;

    // Must be built no later than the fragment's onCreate
    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            AsyncSubject<Boolean> s = pending;
            pending = null;
            if (s != null) {
                s.onNext(!result.isEmpty() && !result.containsValue(false));
                s.onComplete();
            }
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Emits whether all the permissions are granted, asking the user for the missing ones
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            AsyncSubject<Boolean> s = pending;
            if (s == null) {
                pending = s = AsyncSubject.create();
                launcher.launch(permissions);
            }
            return s;
        });
    }
}
