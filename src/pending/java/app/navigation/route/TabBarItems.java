/*
 * Builds two fixed five-entry bottom-bar lists once, in a static initializer that runs on first
 * use of the class. Each entry pairs a string resource, a drawable resource and a destination
 * route, and both lists follow the same order of start, activities, middle tab, shop and card.
 */
package app.navigation.route;

import com.brainbehind.AlnoRio.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TabBarItems {
    public static final List tabs;
    public static final List infoTabs;

    static {
        tabs = CollectionsKt.listOf(new BottomBarRoute[]{new BottomBarRoute(R.string.tab_bar_label_start, R.drawable.ic_tab_home, StartRoute.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_activities, R.drawable.ic_tab_map, new ExcursionsRoute(null, null, 3)), new BottomBarRoute(R.string.tab_bar_label_favorites, R.drawable.ic_tab_favorite, Bookmarks.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_buy_card, R.drawable.ic_tab_shopping_cart, ShopOverviewRoute.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_my_card, R.drawable.ic_tab_card, new MyCardRoute(null))});
        // Differs from tabs only in the third entry, InfoRoute with its own label and icon instead
        // of Bookmarks, and in the last destination, PreLogin(null) instead of MyCardRoute(null).
        infoTabs = CollectionsKt.listOf(new BottomBarRoute[]{new BottomBarRoute(R.string.tab_bar_label_start, R.drawable.ic_tab_home, StartRoute.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_activities, R.drawable.ic_tab_map, new ExcursionsRoute(null, null, 3)), new BottomBarRoute(R.string.tab_bar_label_infos, R.drawable.ic_tab_info, InfoRoute.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_buy_card, R.drawable.ic_tab_shopping_cart, ShopOverviewRoute.INSTANCE), new BottomBarRoute(R.string.tab_bar_label_my_card, R.drawable.ic_tab_card, new PreLogin(null))});
    }
}
