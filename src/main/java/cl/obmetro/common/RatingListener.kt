package cl.obmetro.common

/** Where the app-rating prompt sends the user: the survey page or the store's page of the app. */
interface RatingListener {

    fun goToMedaliaSurvey(url: String)

    fun goToPlayStore()

    companion object {
        val NO_OP = object : RatingListener {
            override fun goToMedaliaSurvey(url: String) {}
            override fun goToPlayStore() {}
        }
    }
}
