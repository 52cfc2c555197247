/*
 * Results an ad request can report; loadAndShowAd reports only Done.
 */
package app.module.enums

enum class AdState {
    Close, Done, Timeout, Error
}
