/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the consent service the
 * Andes payment screens read (CatalystRegistrationRepository). The templates of a purpose name and
 * the legal text of a template come from BackendState.andesConsentTemplates.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

fun registerAndesConsentRoutes(backend: ShopBackend) {
    val state = backend.state

    backend.route("GET", "consents/templates") { req ->
        val name = req.query["templateName"].orEmpty()
        val templates = JSONArray()
        state.andesConsentTemplates[name].orEmpty().forEach { template ->
            val links = JSONArray()
            template.links.forEach {
                links.put(JSONObject().put("text", it.text).put("titleText", it.title)
                    .put("templateId", it.templateId).put("templateCategoryType", "LEGAL"))
            }
            templates.put(JSONObject().put("templateId", template.templateId).put("type", "Atomic")
                .put("templateCategoryType", "PAYMENT").put("templateAtomic", true)
                .put("isMandatory", template.isMandatory).put("displayText", template.displayText)
                .put("highLightTexts", links).put("isChecked", false))
        }
        BackendResponse.json(templates.toString())
    }

    backend.route("GET", "consents/templates/([^/]+)/legal-text") { req ->
        val link = state.andesConsentTemplates.values.flatten().flatMap { it.links }
            .firstOrNull { it.templateId == req.pathParams[0] }
            ?: return@route BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No consent template ${req.pathParams[0]}")
        BackendResponse.html("<html><body><h1>${link.title}</h1>${link.legalText}</body></html>")
    }
}
