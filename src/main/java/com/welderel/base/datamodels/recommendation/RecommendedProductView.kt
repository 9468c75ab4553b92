/*
 * Holds one recommended product and makes it Parcelable. writeToParcel and the Parcel constructor
 * must agree field by field and in the same order. Nested lists are written as a count followed by
 * their items. Nullable collections get a leading 0/1 flag before any count. ProductPrice items
 * use their own writeToParcel and CREATOR. Badges and pricesNew entries go through
 * writeValue/readValue, which record each item's type along with its data.
 */
package com.welderel.base.datamodels.recommendation

import android.os.Parcel
import android.os.Parcelable

data class RecommendedProductView(
    val id: String,
    val productId: String,
    val brandName: String,
    val displayName: String,
    val offeringId: String,
    val rating: Double,
    val totalReviews: Int,
    val prices: List<ProductPrice>,
    val attributes: Map<String, String>? = null,
    val badges: List<RecoBadge>?,
    val pricesNew: List<PriceVS>,
    val url: String,
    val topSpecifications: List<String>,
    val sellerName: String,
    val mediaUrls: List<String>,
    val analyticTag: String,
    val isMabayaSponsored: Boolean = false,
    val mabayaAdInfo: String = "",
    val itemPos: Int = 0
) : Parcelable {
    /**
     * The map is built with nullable keys and values to accept what readString returns, then cast
     * to the non-null map type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        ArrayList<ProductPrice>().apply {
            // This reads back the size and the items written by the prices loop in writeToParcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ProductPrice.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            LinkedHashMap<String?, String?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ArrayList<RecoBadge>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // readValue needs a class loader to rebuild the typed value that writeValue
                    // stored. The result is cast to RecoBadge.
                    add(parcel.readValue(RecommendedProductView::class.java.classLoader) as RecoBadge)
                }
            }
        } else {
            null
        },
        ArrayList<PriceVS>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Same pattern as the badges: the count comes first, then each value is read back
                // with this class's loader.
                add(parcel.readValue(RecommendedProductView::class.java.classLoader) as PriceVS)
            }
        },
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Any field added or reordered here must be mirrored at the same position in the Parcel
     * constructor. Otherwise every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(brandName)
        parcel.writeString(displayName)
        parcel.writeString(offeringId)
        parcel.writeDouble(rating)
        parcel.writeInt(totalReviews)
        parcel.writeInt(prices.size)
        for (model in prices) {
            model.writeToParcel(parcel, flags)
        }
        // Because of the flag, an empty map reads back as an empty map and not as null.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attributes.size)
            attributes.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        if (badges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            for (model in badges) {
                parcel.writeValue(model)
            }
        }

        parcel.writeInt(pricesNew.size)
        for (model in pricesNew) {
            parcel.writeValue(model)
        }
        parcel.writeString(url)
        parcel.writeStringList(topSpecifications)
        parcel.writeString(sellerName)
        parcel.writeStringList(mediaUrls)
        parcel.writeString(analyticTag)
        // Stored as 1 or 0 and read back as true when non-zero.
        parcel.writeInt(if (isMabayaSponsored) 1 else 0)
        parcel.writeString(mabayaAdInfo)
        parcel.writeInt(itemPos)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendedProductView> {
        override fun createFromParcel(parcel: Parcel): RecommendedProductView {
            return RecommendedProductView(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedProductView?> {
            return arrayOfNulls(size)
        }
    }
}
