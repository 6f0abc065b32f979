// Stand-in for Firebase's FirebaseOptions: only used as a parameter type.
package com.google.firebase;

/**
 * Empty, unlike Firebase's.
 */
public class FirebaseOptions {
}
