/*
 * Holds a POI search response, made of count and status strings plus a list of `Poi` entries whose
 * fields are loosely typed.
 */
package com.obvovex.zaozi.ui.search.address

data class PoiAddress(var count: String?, var info: String?, var infocode: String?,
                      var pois: List<Poi>?, var status: String?) {
    /**
     * As an inner class, each `Poi` keeps a reference to a `PoiAddress` and needs one to be built;
     * it is not a data class, so equality is by reference.
     */
    inner class Poi(var address: Any?, var adname: String?,
                    var biz_type: Any?, var childtype: Any?, var cityname: String?,
                    var id: String?, var importance: List<Any>?,
                    var location: String?, var name: String?,
                    var parent: Any?, var pname: String?, var poiweight: List<Any>?, var shopid: List<Any>?,
                    var shopinfo: String?, var tel: Any?, var type: String?, var typecode: String?)
}
