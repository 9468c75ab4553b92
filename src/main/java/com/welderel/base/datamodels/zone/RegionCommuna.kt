package com.welderel.base.datamodels.zone

/** A region and its comuna (the user's delivery zone) as the geofinder reports it. */
data class RegionCommuna(val regionName: String = "", val communaName: String = "")
