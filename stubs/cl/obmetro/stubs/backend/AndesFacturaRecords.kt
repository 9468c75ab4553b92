/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the records of the Andes
 * invoice, identity and FPay linking endpoints (AndesFacturaRoutes), and the geo divisions and
 * giros the stand-in starts with.
 */
package cl.obmetro.stubs.backend

/**
 * A division of a country: level 2 (Chile's regions, Peru's departments), 3 (comunas, provinces)
 * or 4 (Peru's districts), under the division whose political id is [parentId].
 */
data class AndesGeoDivision(
    val country: String,
    val level: Int,
    val parentId: String,
    val code: String,
    val name: String,
    val politicalId: String
)

/** An economic activity (giro) a factura can name. */
data class AndesGiro(val code: String, val name: String)

/** The invoice set on a payment intent: a boleta, or a factura with its organization, document id and giro code. */
data class AndesInvoice(
    val invoiceType: String,
    val organizationName: String = "",
    val documentId: String = "",
    val giroCode: String = ""
)

internal val ANDES_GEO_DIVISIONS = listOf(
    AndesGeoDivision("CL", 2, "", "13", "Metropolitana", "cl-13"),
    AndesGeoDivision("CL", 2, "", "5", "Valparaíso", "cl-5"),
    AndesGeoDivision("CL", 3, "cl-13", "13101", "Santiago", "cl-13101"),
    AndesGeoDivision("CL", 3, "cl-13", "13123", "Providencia", "cl-13123"),
    AndesGeoDivision("CL", 3, "cl-5", "5109", "Viña del Mar", "cl-5109"),
    AndesGeoDivision("PE", 2, "", "15", "Lima", "pe-15"),
    AndesGeoDivision("PE", 2, "", "04", "Arequipa", "pe-04"),
    AndesGeoDivision("PE", 3, "pe-15", "1501", "Lima", "pe-1501"),
    AndesGeoDivision("PE", 3, "pe-04", "0401", "Arequipa", "pe-0401"),
    AndesGeoDivision("PE", 4, "pe-1501", "150122", "Miraflores", "pe-150122"),
    AndesGeoDivision("PE", 4, "pe-1501", "150131", "San Isidro", "pe-150131"),
    AndesGeoDivision("PE", 4, "pe-0401", "040103", "Cayma", "pe-040103")
)

internal val ANDES_GIROS = listOf(
    AndesGiro("471100", "Venta al por menor en comercios no especializados"),
    AndesGiro("620100", "Actividades de programación informática"),
    AndesGiro("561000", "Restaurantes y actividades de servicio móvil de comidas")
)
