/*
 * Holds shared constants for the zone code in one companion object: country codes, brace-wrapped
 * path tokens, key strings, numeric defaults and sizes, text separators, a UUID pattern and query
 * parameter names. The extension functions read several of them as fallbacks and patterns.
 */
package com.belnefen.zone

class ZoneConstants {
    companion object {
        const val PERU = "PE"
        const val COLOMBIA = "CO"
        const val CHILE = "CL"
        const val MARKETPLACE_ZONE_COUNTY_PARAMETER = "{countyId}"
        const val MARKETPLACE_ZONE_REGION_PARAMETER = "{regionId}"

        /**
         * Declared var, unlike the const keys, so these key strings can be reassigned at runtime.
         */
        var IS_USER_ADDRESS_SELECTED = "IS_USER_ADDRESS_SELECTED"
        var ZONE_EN_MI_SECTION_SELECTED = "ZONE_EN_MI_SECTION_SELECTED"
        const val EMPTY_FLOAT = 0f
        const val EMPTY_DOUBLE = 0.0
        const val EMPTY_INT = 0
        const val TWO_VALUE = 2
        const val SIX_VALUE = 6
        const val MARGIN_0 = 0
        const val COMMA_SPACE = ", "
        const val MARGIN_10 = 10
        val EMPTY_STRING = ""
        const val BLANK_SPACE = " "
        const val COMMA = ","
        const val ELLIPSE = "..."
        var ZONE_SELECTED_ADDRESS_ID = "ZONE_SELECTED_ADDRESS_ID"
        var ADDRESS_TO_BE_SHOWN_IN_GEO = "ADDRESS_TO_BE_SHOWN_IN_GEO"
        var ADDRESS_SHOWN = "ADDRESS_SHOWN"

        /**
         * Anchored pattern for five hyphen-separated hex groups of 8, 4, 4, 4 and 12 digits in
         * either case; the escaped dollar is the end anchor, so
         * '123e4567-e89b-12d3-a456-426614174000' matches but the same text with a trailing space
         * does not.
         */
        const val UUID_REGEX =
            "^([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12})\$"

        const val CORNER = 25
        /**
         * Computed as 5 * 1000 = 5000 and typed Long.
         */
        const val DURATION: Long = 5 * 1000

        const val FLOAT_ZERO = 0F
        const val MINUS_ONE = -1
        const val ZONE_ADDRRESS_RECYLER_VIEW_HEIGHT = 900
        var GEOFINDER_FIRST_OPENED = "GEOFINDER_FIRST_OPENED"
        var LAST_CHANGE_GEOFINDER = "LAST_CHANGE_GEOFINDER"

        const val MUNICIPAL_CODE = "municipalCode"
        const val MUNICIPAL_POLITICAL_AREA_ID = "municipalPoliticalAreaId"
        const val CITY_CODE = "cityCode"
        const val CITY_POLITICAL_AREA_ID = "cityPoliticalAreaId"
        const val STATE_CODE = "stateCode"
        const val STATE_POLITICAL_AREA_ID = "statePoliticalAreaId"
        const val DEPARTMENT = "department"
        /**
         * Both defaults hold the same value.
         */
        val DEFAULT_COMUNA_ID = "AFZone"
        val DEFAULT_ZONES = "AFZone"

        /** Query param code */
        val QUERY_PARAM_CODE = "code"
        val QUERY_PARAM_STATE_POLITICAL_ID = "statePoliticalId"
    }
}
