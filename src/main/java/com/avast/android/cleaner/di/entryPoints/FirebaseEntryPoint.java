package com.avast.android.cleaner.di.entryPoints;

import com.avast.android.cleaner.tracking.firebase.FirebaseManager;
import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point that hands the Firebase manager to code outside the graph (service starts record
 * the last started service with it).
 */
@EntryPoint
public interface FirebaseEntryPoint {

    FirebaseManager getFirebaseManager();
}
