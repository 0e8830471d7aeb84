// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (com.google.firebase:firebase-config,
// not served); only the members the app calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    int getSource();
}
