/*
 * One menu cell; a null destination marks an entry with no activity.
 */
package id.com.zallazo.arianagrandewallpaper.menu

data class Menu(val title : String, val description : String, val icon : Int, val destination: Class<*>?)
