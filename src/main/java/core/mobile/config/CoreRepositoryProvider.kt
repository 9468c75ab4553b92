package core.mobile.config

import core.mobile.session.api.CoreCiamRepository

/** Hands out the core repositories to the classes that are not injected. */
class CoreRepositoryProvider {

    fun getCoreCiamRepository(): CoreCiamRepository = CoreCiamRepository()
}
