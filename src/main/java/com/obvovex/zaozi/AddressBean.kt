package com.obvovex.zaozi

/**
 * One province of assets/province.json: {"name": ..., "city": [{"name": ..., "area": [...]}]}.
 */
class AddressBean(
    val name: String?,
    val city: List<City>?
) {
    class City(
        val name: String?,
        val area: List<String>?
    )

    /**
     * The picker shows each option through toString.
     */
    override fun toString(): String = name ?: ""
}
