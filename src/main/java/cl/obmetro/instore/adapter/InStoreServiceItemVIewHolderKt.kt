/*
 * Chooses the icon for a store service from its display name. The name is passed through
 * toLowerCaseString and then compared by exact string equality against a fixed set of names. The
 * set includes Spanish and Portuguese wordings, with and without accents or hyphens, for the same
 * service. Several names share one drawable, so one service shows the same icon across spellings.
 * For example, "dimensionado", "dimensionado de tableros" and "corte de chapas" all give the
 * sizing icon, and "centro de cores" gives the paint preparing icon rather than the project center
 * one. Any name that matches none of these, including one with extra words or spaces, gets the
 * default icon, so nothing here ever fails.
 */
@file:JvmName("InStoreServiceItemVIewHolderKt")

package cl.obmetro.instore.adapter

import cl.obmetro.R
import cl.obmetro.utils.extentions.toLowerCaseString

/**
 * The result is a drawable resource id for ImageView.setImageResource. A new spelling needs its
 * own branch in its converted form to avoid the default icon. For example, "retiro en tienda al
 * auto" maps to the store-to-car pickup icon, while "retiro en tienda" maps to plain store pickup.
 */
internal fun String.toStoreServiceIcon(): Int =
    when (toLowerCaseString()) {
        "arriendo de herramientas" -> R.drawable.in_store_service_tools_rental
        "aluguel de ferramentas" -> R.drawable.in_store_service_tools_rental
        "caixa de autosserviço" -> R.drawable.in_store_service_self_service_machines
        "cajas de autoatención" -> R.drawable.in_store_service_self_service_machines
        "cajas self-checkout" -> R.drawable.in_store_service_self_service_machines
        "car center" -> R.drawable.in_store_service_car_center
        "casa inteligente y automotor" -> R.drawable.in_store_service_smart_home
        "centro de cores" -> R.drawable.in_store_service_paint_preparing
        "centro de proyectos" -> R.drawable.in_store_service_project_center
        "centro de projetos" -> R.drawable.in_store_service_project_center
        "dimensionado" -> R.drawable.in_store_service_sizing
        "dimensionado de tableros" -> R.drawable.in_store_service_sizing
        "corte de chapas" -> R.drawable.in_store_service_sizing
        "cerrajería" -> R.drawable.in_store_service_locksmith
        "cerrajeria" -> R.drawable.in_store_service_locksmith
        "chaveiro" -> R.drawable.in_store_service_locksmith
        "cafetería" -> R.drawable.in_store_service_coffee_shop
        "cafeteria" -> R.drawable.in_store_service_coffee_shop
        "post venta" -> R.drawable.in_store_service_post_sales
        "post-venta" -> R.drawable.in_store_service_post_sales
        "pósvenda" -> R.drawable.in_store_service_post_sales
        "pós-venda" -> R.drawable.in_store_service_post_sales
        "postventa" -> R.drawable.in_store_service_post_sales
        "patio constructor" -> R.drawable.in_store_service_builder_yard
        "retire na loja" -> R.drawable.in_store_service_store_pickup
        "retiro en tienda" -> R.drawable.in_store_service_store_pickup
        "retiro en tienda al auto" -> R.drawable.in_store_service_store_to_car_pickup
        "retire no carro" -> R.drawable.in_store_service_store_to_car_pickup
        "ret\u00edro en tienda" -> R.drawable.in_store_service_store_pickup
        "parking" -> R.drawable.in_store_service_parking
        "estacionamiento" -> R.drawable.in_store_service_parking
        "estacionamento" -> R.drawable.in_store_service_parking
        "preparado de pintura" -> R.drawable.in_store_service_paint_preparing
        "venta empresa" -> R.drawable.in_store_service_company_sale
        "vendas empresas" -> R.drawable.in_store_service_company_sale
        "cajero" -> R.drawable.in_store_service_atm_machine
        "cajero automático" -> R.drawable.in_store_service_atm_machine
        "cajero automatico" -> R.drawable.in_store_service_atm_machine
        /**
         * default drawable
         */
        else -> R.drawable.in_store_service_default
    }
