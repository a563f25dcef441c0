/*
 * Two singleton connectivity states, connected or not, forming a closed set.
 */
package com.norvilio.core

sealed class NetworkState{
    object Connected: NetworkState()
    object NotConnected: NetworkState()
}
