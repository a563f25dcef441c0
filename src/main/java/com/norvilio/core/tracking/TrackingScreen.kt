/*
 * Pairs each screen with a fixed name string in screenName, which does not always match the
 * constant's casing.
 */
package com.norvilio.core.tracking

enum class TrackingScreen(val screenName: String) {
    Start("StartScreen"),
    Search("SearchScreen"),
    Map("MapScreen"),
    MapList("MapListScreen"),
    Filter("FilterScreen"),
    Info("InfoScreen"),
    BuyCard("BuyCardScreen"),
    PreLogin("PreLoginScreen"),
    Login("LoginScreen"),
    Favorites("FavoritesScreen"),
    /**
     * MyCard maps to "MYCardScreen", so valueOf and screenName differ in more than the suffix; Faq
     * and QrCode behave the same way.
     */
    MyCard("MYCardScreen"),
    Settings("SettingsScreen"),
    AddCard("AddCardScreen"),
    CardInfo("CardInfoScreen"),
    QrCode("QRCodeScreen"),
    MyPurchases("MYPurchasesScreen"),
    Agb("AGBScreen"),
    Privacy("PrivacyScreen"),
    ActivityDetail("ActivityDetailScreen"),
    Register("RegisterScreen"),
    Faq("FAQScreen"),
}
