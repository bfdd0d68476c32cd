/*
 * Fixed string values for the native, interstitial and reward placements.
 */
package com.ralteza.handheldtachograph.commd

/** Ad placement keys. */
object AdKeys {
    const val Native = "native"
    const val Interstitial = "interstitial"
    const val Reward = "reward"
}
