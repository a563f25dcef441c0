/*
 * Holds one filter bar entry: category or feature flags, id, title, icon name and color.
 */
package com.norvilio.excursions.ui.excursion_destinations.domain

data class FilterBarItem(val isCategory:Boolean=false,val isFeature:Boolean=false,val id:String,val title:String,val iconName:String,val color:String) {
}
