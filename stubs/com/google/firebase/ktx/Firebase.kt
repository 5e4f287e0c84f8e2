/* Stand-in for Firebase's Kotlin entry point, on which the messaging extension hangs. */
package com.google.firebase.ktx

object Firebase
