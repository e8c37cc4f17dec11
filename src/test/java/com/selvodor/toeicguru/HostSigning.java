package com.selvodor.toeicguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

/** Gives the installed package a signing certificate, as a device gives every app. */
public final class HostSigning {
    public static void sign(Application app) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082016a30820113a003020102".getBytes())};
    }
}
