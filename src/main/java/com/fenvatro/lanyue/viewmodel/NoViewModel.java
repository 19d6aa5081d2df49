/*
 * Holds only the `Application` it is given, adding no state or behaviour to `AndroidViewModel`.
 */
package com.fenvatro.lanyue.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public class NoViewModel extends AndroidViewModel {

    public NoViewModel( @NonNull @NotNull Application application) {
        super(application);
    }

}
