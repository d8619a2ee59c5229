/*
 * Stand-ins for the LevelPlay ad info and ad error that the SDK's ad listeners receive (the SDK is
 * not served here, and no listener is ever called).
 */
package com.unity3d.mediation

class LevelPlayAdInfo

class LevelPlayAdError
