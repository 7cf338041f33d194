/*
 * Holds one photo record. Only id is a constructor parameter, so data-class equals and hashCode
 * compare id alone.
 */
package id.com.zallazo.arianagrandewallpaper.main.model

data class Photos (val id : String) {
    var categoryId : String? = null
    var createdOn : String? = null
    var slug : String? = null
    var categoryName : String? = null
    var imageFilename : String? = null
    var imageTitle : String? = null
    var status : String? = null
    var imageHas : String? = null
    var favorit : String? = null
}
