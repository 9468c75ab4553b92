/*
 * Talks to the Dy serve and collect endpoints through DynamicYieldApiFetcher and turns their
 * replies into home, cart and product-page data. Each public read flow starts with a choose call
 * for the master campaign and converts the reply into a list of ApiCampaigns. When that list
 * qualifies, it issues a second choose call for selected selectors and then fetches product
 * details for the returned SKUs from Catalyst, SO Catalyst or Andes product URLs. Every request is
 * rebuilt from state read on each call: the country code, the stored Dy server id and session
 * cookie, and the Andes feature flag. The nested transformers defined here replace errors with
 * empty or error values, so a failed branch yields a fallback instead of ending the caller's
 * stream with an error.
 */
package cl.obmetro.dynamicyield

import cl.obmetro.andes.ResponseState
import cl.obmetro.bazaarvoice.api.ApiBazaarVoiceProductListStatistics
import cl.obmetro.checkoutsocatalyst.api.SOCatalystApiErrorConverter
import cl.obmetro.checkoutsocatalyst.cart.viewstate.SOCatalystFetchProductDetailsViewState
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.ErrorType
import cl.obmetro.common.FeatureFlagManager
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.dynamicyield.api.ApiCampaigns
import cl.obmetro.dynamicyield.api.Args
import cl.obmetro.dynamicyield.api.Arguments
import cl.obmetro.dynamicyield.api.Cart
import cl.obmetro.dynamicyield.api.Conditions
import cl.obmetro.dynamicyield.api.Context
import cl.obmetro.dynamicyield.api.Device
import cl.obmetro.dynamicyield.api.DeviceContext
import cl.obmetro.dynamicyield.api.DeviceIp
import cl.obmetro.dynamicyield.api.DyEventApiRequest
import cl.obmetro.dynamicyield.api.DyInfo
import cl.obmetro.dynamicyield.api.DyProductData
import cl.obmetro.dynamicyield.api.DyRecommendationApiRequest
import cl.obmetro.dynamicyield.api.EventsItem
import cl.obmetro.dynamicyield.api.GetSKU
import cl.obmetro.dynamicyield.api.Options
import cl.obmetro.dynamicyield.api.Page
import cl.obmetro.dynamicyield.api.PageAttributes
import cl.obmetro.dynamicyield.api.Properties
import cl.obmetro.dynamicyield.api.Query
import cl.obmetro.dynamicyield.api.Rules
import cl.obmetro.dynamicyield.api.Selector
import cl.obmetro.dynamicyield.api.Session
import cl.obmetro.dynamicyield.api.User
import cl.obmetro.dynamicyield.viewstate.DyAddReviewToRelatedProducts
import cl.obmetro.dynamicyield.viewstate.DyApiAndesCrossSellUpSellProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCampaignViewStateConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCartRecommendationViewStateConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellSkuListConverter
import cl.obmetro.dynamicyield.viewstate.DyApiFetchProductListConverter
import cl.obmetro.dynamicyield.viewstate.DyConstants
import cl.obmetro.dynamicyield.viewstate.DyPageType
import cl.obmetro.dynamicyield.viewstate.DyProductCarouselViewStateConverter
import cl.obmetro.dynamicyield.viewstate.DynamicYieldComponentViewState
import cl.obmetro.home.HomeCmsAnalyticsManager
import cl.obmetro.home.viewstate.HomeComponentItemViewState
import cl.obmetro.home.viewstate.HomeDynamicYieldBannerViewState
import cl.obmetro.home.viewstate.HomeDynamicYieldRecommendationViewState
import cl.obmetro.homecms.HomeApiFetcher
import cl.obmetro.homecms.andes.api.AndesProductApiRequest
import cl.obmetro.homecms.andes.api.AndesProductApiResponse
import cl.obmetro.homecms.andes.api.Products
import cl.obmetro.homecms.api.HomeProductApiDetail
import cl.obmetro.pdpv2.relatedproducts.api.ApiRelatedProducts
import cl.obmetro.rx.SchedulingStrategyFactory

import com.google.gson.Gson
import com.squareup.moshi.JsonDataException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

import java.math.BigDecimal
import java.net.URLEncoder
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Holds no mutable state of its own. Every request reads the country, Andes flag, server id and
 * session afresh from the injected helpers, so a change to the stored cookie or profile shows up
 * on the next call without rebuilding the repository.
 */
class DyRepository constructor(private val apiFetcher: DynamicYieldApiFetcher,
                               private val dyRecommendationConverter: DyProductCarouselViewStateConverter,
                               private val userProfileHelper: UserProfileHelper,
                               private val baseUrlHelper: BaseUrlHelper,
                               private val homeApiFetcher: HomeApiFetcher,
                               private val dyApiCampaignViewStateConverter: DyApiCampaignViewStateConverter,
                               private val homeCmsAnalyticsManager: HomeCmsAnalyticsManager,
                               private val dyCookieSharedPrefsRepository: DyCookieSharedPrefsRepository,
                               private val numberFormatter: NumberFormatter,
                               private val schedulingStrategy: SchedulingStrategyFactory,
                               private val dyApiCrossSellUpSellSkuListConverter: DyApiCrossSellUpSellSkuListConverter,
                               private val dyApiCrossSellUpSellProductListConverter: DyApiCrossSellUpSellProductListConverter,
                               private val dyApiAndesCrossSellUpSellProductListConverter: DyApiAndesCrossSellUpSellProductListConverter,
                               private val dyaddReviewToRelatedProducts: DyAddReviewToRelatedProducts,
                               private val featureFlagManager: FeatureFlagManager,
                               private val dyApiCartRecommendationViewStateConverter: DyApiCartRecommendationViewStateConverter,
                               private val dyApiFetchProductListConverter: DyApiFetchProductListConverter) {

    // Runs two choose calls. The first asks only for the master campaign and yields the campaign
    // list. The second asks for every selector in that list, and its reply is split into one item
    // per component. Banners pass through as they are, while recommendation carousels trigger a
    // product-detail fetch. Any error anywhere in the chain becomes a single Error item, which
    // ends the stream. Items emitted before the error are still delivered.
    fun fetchApiCampaigns(): Observable<DynamicYieldComponentViewState> =
        apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCampaignRequest(listOf(getMasterCampaignName())))
                .toObservable().map(dyApiCampaignViewStateConverter)
                .flatMap { this.fetchCampaignDetailsFrom(it) }
                .flatMap { Observable.fromIterable(it) }
                .flatMap { this.getDyComponentDetailsFrom(it) }
                .compose(DyErrorViewStateErrorConverter())
                .compose(schedulingStrategy.create())

    // Pairs the second choose reply with the campaign list it was requested for. zipWith on a
    // one-item Observable emits exactly one converted list, once the reply arrives.
    private fun fetchCampaignDetailsFrom(apiCampaigns: List<ApiCampaigns>): Observable<List<HomeComponentItemViewState>> {
        val apiCampaignNameList = getApiCampaignListFrom(apiCampaigns)
        return apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCampaignRequest(apiCampaignNameList))
                .toObservable().zipWith(Observable.just(apiCampaigns), dyApiCampaignViewStateConverter)
    }

    // Keeps the selectors in the same order as the campaigns, including duplicates. An empty
    // campaign list gives an empty selector list.
    private fun getApiCampaignListFrom(apiCampaigns: List<ApiCampaigns>): List<String> {
        val apiCampaignList = mutableListOf<String>()
        apiCampaigns.map {
            apiCampaignList.add(it.selector)
        }
        return apiCampaignList
    }

    // Keeps only selectors of PDPFeedRecommendation campaigns and always appends "getSKU" last.
    // For campaigns [A: PDPFeedRecommendation, B: other], the result is [A's selector, "getSKU"].
    private fun getApiCampaignListForCrossSellUpSellCatalyst(apiCampaigns: List<ApiCampaigns>): List<String> {
        val apiCampaignList = mutableListOf<String>()
        apiCampaigns.map {
            if(it.type == "PDPFeedRecommendation") {
                apiCampaignList.add(it.selector)
            }
        }
        apiCampaignList.add("getSKU")
        return apiCampaignList
    }

    // Unlike the Catalyst variant, this keeps every selector without filtering by type, then
    // appends "so_getSKU".
    private fun getApiCampaignListForCrossSellUpSellAndes(apiCampaigns: List<ApiCampaigns>): List<String> {
        val apiCampaignList = mutableListOf<String>()
        apiCampaigns.map {
            apiCampaignList.add(it.selector)
        }
        apiCampaignList.add("so_getSKU")
        return apiCampaignList
    }

    // Requires at least one CartRecommendation campaign. Otherwise it emits one empty SKU list,
    // and the next step still runs with it. The second choose call asks only for the "cartRecs1"
    // selector if it is present. The converter still receives the full selector list, including
    // "so_getSKU", together with the input SKUs.
    private fun fetchCartRecommendationList(apiCampaigns: List<ApiCampaigns> , listOfSkus: List<String>): Observable<List<String>> {
        val campaign = apiCampaigns.firstOrNull { it.type == "CartRecommendation" }
        return if (campaign != null ) {
            val apiCampaignsList = getApiCampaignListForCrossSellUpSellAndes(apiCampaigns)
            val mFinalCampaignsList: MutableList<String> = mutableListOf()
            apiCampaignsList.map {
                if (it == "cartRecs1") {
                    mFinalCampaignsList.add(it)
                }
            }
            // Observable.zip emits once because both side inputs are single-item Observables, and
            // it waits for the network reply before converting.
            Observable.zip(apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCartRecommendationListRequestFormSecond(mFinalCampaignsList,listOfSkus)).toObservable(),
                Observable.just(listOfSkus),
                Observable.just(apiCampaignsList),
                dyApiCartRecommendationViewStateConverter)
        }else{
            Observable.just(listOf())
        }
    }

    // Cart flow: the master campaign choose call uses a CART page that carries the SKUs in the
    // basket. If a cart recommendation campaign exists, a second choose call follows, and the
    // recommended SKUs are then fetched from the SO Catalyst product endpoint. The downstream
    // stream emits Loading first and then the converted response.
    fun getDyCartRecommendation(productId: List<String>): Observable<ResponseState<SOCatalystFetchProductDetailsViewState>> =
        apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCartRecommendationListRequestFormFirst(listOf(getMasterCampaignName()),productId))
            .toObservable().map(dyApiCampaignViewStateConverter)
            .flatMap { this.fetchCartRecommendationList(it,productId) }
            .flatMap { this.prepareCartRecommendationProduct(it)}
            .compose(SOCatalystApiErrorConverter())
            .compose(schedulingStrategy.create())

    // Emits DyProductData.EMPTY when no PDPFeedRecommendation campaign exists. The downstream
    // detail calls still run, with its crossSku and upSku values passed to the URL builder.
    private fun fetchCrossSellUpSellListCatalyst(apiCampaigns: List<ApiCampaigns> , listOfSkus: List<String>): Observable<DyProductData> {
        val campaign = apiCampaigns.firstOrNull { it.type == "PDPFeedRecommendation" }
        return if (campaign != null ) {
            val apiCampaignsList = getApiCampaignListForCrossSellUpSellCatalyst(apiCampaigns)
            Observable.zip(apiFetcher.getCrossSellUpSellSkuList(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCrossSellUpSellRequestFormSecond(apiCampaignsList,listOfSkus)).toObservable(),
                    Observable.just(listOfSkus),
                    Observable.just(apiCampaignsList),
                    dyApiCrossSellUpSellSkuListConverter)
        }else{
            Observable.just(DyProductData.EMPTY)
        }
    }

    // Same gate as the Catalyst variant, but it requests every campaign selector plus "so_getSKU".
    // It reuses the same SKU-list converter.
    private fun fetchCrossSellUpSellListAndes(apiCampaigns: List<ApiCampaigns> , listOfSkus: List<String>): Observable<DyProductData> {
        val campaign = apiCampaigns.firstOrNull { it.type == "PDPFeedRecommendation" }
        return if (campaign != null ) {
            val apiCampaignsList = getApiCampaignListForCrossSellUpSellAndes(apiCampaigns)
            Observable.zip(apiFetcher.getCrossSellUpSellSkuList(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCrossSellUpSellRequestFormSecond(apiCampaignsList,listOfSkus)).toObservable(),
                    Observable.just(listOfSkus),
                    Observable.just(apiCampaignsList),
                    dyApiCrossSellUpSellSkuListConverter)
        }else{
            Observable.just(DyProductData.EMPTY)
        }
    }

    // Product-page flow for Catalyst. It runs the master choose, then the cross-sell/up-sell
    // choose, then product details for both SKU groups, and then attaches review statistics. Any
    // error along the chain becomes ApiRelatedProducts.EMPTY, so subscribers see one value instead
    // of onError.
    fun getDyCrossSellUpsellCatalyst(productId: List<String>): Observable<ApiRelatedProducts> =
        apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCrossSellUpSellRequestFormFirst(listOf(getMasterCampaignName()),productId))
                .toObservable().map(dyApiCampaignViewStateConverter)
                .flatMap { this.fetchCrossSellUpSellListCatalyst(it,productId) }
                .flatMap { prepareCrossUpSellRelatedProductCatalyst(it) }
                .flatMap { addBazaarVoiceReview(it) }
                .compose(DyErrorConverterForCrossSellUpSell())
                .compose(schedulingStrategy.create())

    // Andes twin of the Catalyst flow. Only the SKU selector list, the detail endpoint and the
    // product converter differ.
    fun getDyCrossSellUpsellAndes(productId: List<String>): Observable<ApiRelatedProducts> =
        apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCrossSellUpSellRequestFormFirst(listOf(getMasterCampaignName()),productId))
            .toObservable().map(dyApiCampaignViewStateConverter)
            .flatMap { this.fetchCrossSellUpSellListAndes(it,productId) }
            .flatMap { prepareCrossUpSellRelatedProductAndes(it) }
            .flatMap { addBazaarVoiceReview(it) }
            .compose(DyErrorConverterForCrossSellUpSell())
            .compose(schedulingStrategy.create())

    // Only banner and recommendation items produce content; every other item type becomes Nothing,
    // so each input still yields exactly one output.
    private fun getDyComponentDetailsFrom(it: HomeComponentItemViewState):
            Observable<DynamicYieldComponentViewState> =
            when (it) {

                is HomeDynamicYieldBannerViewState -> Observable.just(DynamicYieldComponentViewState.Success(it))

                is HomeDynamicYieldRecommendationViewState -> {
                    // The analytics call runs when this branch is evaluated, before the
                    // product-detail request is subscribed. It is sent even if that request later
                    // fails.
                    homeCmsAnalyticsManager.sendDyAnalyticsForProductCarousel(it.skuList, it.cid, it.audience)
                    homeApiFetcher.getHomeProductsDetail(getProductDetailUrl(it.skuList))
                            .toObservable().zipWith(Observable.just(it), dyRecommendationConverter)
                }
                else -> Observable.just(DynamicYieldComponentViewState.Nothing)
            }

    // Sends the SKUs as one comma-joined query parameter. An empty list therefore requests an
    // empty id string. Loading is emitted before the network reply.
    private fun prepareCartRecommendationProduct(listOfSkus: List<String>): Observable<ResponseState<SOCatalystFetchProductDetailsViewState>> {
        return apiFetcher
            .getFetchDetailsForSkuList(getEncodedSOCatalystProductDetailUrl(listOfSkus))
            .map(dyApiFetchProductListConverter)
            .toObservable()
            .startWith(ResponseState.Loading)
            .compose(SOCatalystApiErrorConverter())
            .compose(schedulingStrategy.create())
    }

    // Both detail requests have their own error fallback, an empty HomeProductApiDetail. As a
    // result, Single.zip still succeeds when only one of the cross-sell or up-sell calls fails,
    // and the converter receives one real and one empty detail.
    private fun prepareCrossUpSellRelatedProductCatalyst(dyProd: DyProductData): Observable<ApiRelatedProducts> {
        return  Single.zip(apiFetcher.getDetailsForSkuList(getProductDetailUrl(dyProd.crossSku)).compose(
            CatalystDyErrorConverterForCrossSell()),
            apiFetcher.getDetailsForSkuList(getProductDetailUrl(dyProd.upSku)).compose(CatalystDyErrorConverterForCrossSell()),
            dyApiCrossSellUpSellProductListConverter)
            .toObservable()
    }

    // Same pairing as the Catalyst variant. Here an Andes failure on either side is replaced by
    // AndesProductApiResponse.EMPTY before zipping.
    private fun prepareCrossUpSellRelatedProductAndes(dyProd: DyProductData): Observable<ApiRelatedProducts> {
        return Single.zip(
                apiFetcher.getAndesDetailsForSkuList(getEncodedAndesProductDetailUrl(dyProd.crossSku))
                        .compose(AndesDyErrorConverterForCrossSell()),
                apiFetcher.getAndesDetailsForSkuList(getEncodedAndesProductDetailUrl(dyProd.upSku))
                        .compose(AndesDyErrorConverterForCrossSell()),
                dyApiAndesCrossSellUpSellProductListConverter)
                .toObservable()
    }

    // With no stored session, a choose call runs first and its converted result is ignored. The
    // page-view request is built inside the lambda, so its session id is read only after that
    // choose call completes. With a session already stored, the event is reported directly.
    fun pageViewReport(products: List<String>): Completable {
        return if (getSessionIdFrom() == null) {
            apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCampaignRequest(listOf(getMasterCampaignName()))).toObservable()
                .map(dyApiCampaignViewStateConverter)
                .flatMapCompletable { apiFetcher.reportPageViewEvent(getDyApiKeyFrom(), "v2/collect/user/pageview", getDyRequestPageView(products)) }
                .compose(schedulingStrategy.createCompletableScheduler())
        } else {
            apiFetcher.reportPageViewEvent(getDyApiKeyFrom(), "v2/collect/user/pageview", getDyRequestPageView(products))
                    .compose(schedulingStrategy.createCompletableScheduler())
        }
    }

    // products must hold at least one id, because the first id forms the shared product URL. For
    // product "123", the URL is shareProductUrl() + "123/". The same server id fills both User
    // fields.
    private fun getDyRequestPageView(products: List<String>): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = baseUrlHelper.shareProductUrl() + products[0] + "/"
        val page = Page(baseUrlHelper.obmetroWebHomeUrlSlashed(), url, DyPageType.PRODUCT.name, products)
        val context = Context(page, deviceAttribute, pageAttribute)
        val user = User(getDyServerId(), getDyServerId())
        return DyRecommendationApiRequest(getSessionIdFrom(), context, null, null, user)
    }

    // Follows the same choose-first rule as pageViewReport when no session is stored. The request
    // is built lazily inside flatMapCompletable.
    fun eventReportLogin(nationalId: String): Completable {
        return if (getSessionIdFrom() == null) {
            apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCampaignRequest(listOf(getMasterCampaignName()))).toObservable()
                    .map(dyApiCampaignViewStateConverter)
                    .flatMapCompletable { apiFetcher.reportEvent(getDyApiKeyFrom(), "v2/collect/user/event", getDyLoginRequestFrom(nationalId)) }
                    .compose(schedulingStrategy.createCompletableScheduler())
        } else {
            apiFetcher.reportEvent(getDyApiKeyFrom(), "v2/collect/user/event", getDyLoginRequestFrom(nationalId))
                    .compose(schedulingStrategy.createCompletableScheduler())
        }
    }

    // Follows the same session rule as the other reporters. price must be non-empty, because only
    // its first element is used for the cart line and the total value.
    fun eventsReportAddToCart(quantity: Int, variantId: String, price: List<String>): Completable {
        return if (getSessionIdFrom() == null) {
            apiFetcher.fetchRecommendation(getDyApiKeyFrom(), "v2/serve/user/choose", dyApiCampaignRequest(listOf(getMasterCampaignName()))).toObservable()
                    .map(dyApiCampaignViewStateConverter)
                    .flatMapCompletable { apiFetcher.reportEvent(getDyApiKeyFrom(), "v2/collect/user/event", getDyEventRequestForm(quantity, variantId, price)) }
                    .compose(schedulingStrategy.createCompletableScheduler())
        } else {
            apiFetcher.reportEvent(getDyApiKeyFrom(), "v2/collect/user/event", getDyEventRequestForm(quantity, variantId, price))
                    .compose(schedulingStrategy.createCompletableScheduler())
        }
    }

    // Builds a HOMEPAGE context whose page URL and referrer are both the country domain, with no
    // SKUs. The user block is left out when no server id is stored, and the request then carries
    // only session, context, options and selector.
    fun dyApiCampaignRequest(apiCampaignName: List<String>): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = DyConstants.getDomainName(userProfileHelper.countryCode())
        val page = Page(url, url, DyPageType.HOMEPAGE.name, emptyList())
        return if (getDyServerId() == null) {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector)
        } else {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            val user = User(getDyServerId(), getDyServerId())
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector, user)
        }
    }
    // Uses a CART page at domain + "cart" listing the basket SKUs. Its output matches the second
    // cart form for the same arguments.
    private fun dyApiCartRecommendationListRequestFormFirst(apiCampaignName: List<String>, listOfSkus: List<String> = listOf()): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = DyConstants.getDomainName(userProfileHelper.countryCode())
        val page = Page(url, url + "cart", DyPageType.CART.name, listOfSkus)
        return if (getDyServerId() == null) {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector)
        } else {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            val user = User(getDyServerId(), getDyServerId())
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector, user)
        }
    }

    // Builds the request for the second cart choose call. Its caller passes only the "cartRecs1"
    // selector here.
    private fun dyApiCartRecommendationListRequestFormSecond(apiCampaignName: List<String>, listOfSkus: List<String> = listOf()): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = DyConstants.getDomainName(userProfileHelper.countryCode())
        val page = Page(url, url + "cart", DyPageType.CART.name, listOfSkus)
        return if (getDyServerId() == null) {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector)
        } else {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            val user = User(getDyServerId(), getDyServerId())
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector, user)
        }
    }

    // PRODUCT page whose URL is the bare domain, carrying the given SKUs. It is used for the
    // master campaign call on the product page.
    private fun dyApiCrossSellUpSellRequestFormFirst(apiCampaignName: List<String>, listOfSkus: List<String> = listOf()): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = DyConstants.getDomainName(userProfileHelper.countryCode())
        val page = Page(url, url, DyPageType.PRODUCT.name, listOfSkus)
        return if (getDyServerId() == null) {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector)
        } else {
            val context = Context(page, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName)
            val user = User(getDyServerId(), getDyServerId())
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector, user)
        }
    }

    // listOfSkus must be non-empty, since only its first SKU drives the request. For SKU "123",
    // the page URL is domain + "product/123/", and the rule includes items whose "sku" IS "123".
    // The page data is always listOf("1"), whatever SKUs are passed.
    private fun dyApiCrossSellUpSellRequestFormSecond(apiCampaignName: List<String>, listOfSkus: List<String> = listOf()): DyRecommendationApiRequest {
        val pageAttribute = PageAttributes("24.4.03")
        val deviceAttribute = Device("android")
        val url = DyConstants.getDomainName(userProfileHelper.countryCode())
        val urlFinal = url + "product/" + listOfSkus[0] + "/"
        val pageFinal = Page(url, urlFinal, DyPageType.PRODUCT.name, listOf("1"))
        val arguments = Arguments("IS", listOfSkus[0])
        val conditionsList = listOf(arguments)
        val conditions = Conditions("sku", conditionsList)
        val query = Query(listOf(conditions))
        val rules = Rules("include", listOf(0), query)
        val getSkuTemp = GetSKU(listOf(rules))
        // The same GetSKU rule goes in the first Args slot when the Andes flag is on for the
        // country, and in the second slot otherwise.
        val args = if (featureFlagManager.isAndesEnabled(userProfileHelper.countryCode())) {
            Args(getSkuTemp)
        }else{
            Args(null, getSkuTemp)
        }
        return if (getDyServerId() == null) {
            val context = Context(pageFinal, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName, args)
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector)
        } else {
            val context = Context(pageFinal, deviceAttribute, pageAttribute)
            val selector = Selector(apiCampaignName, args)
            val user = User(getDyServerId(), getDyServerId())
            DyRecommendationApiRequest(getSessionIdFrom(), context, Options.EMPTY, selector, user)
        }
    }

    // The cuid type is null for an empty national id, and the id itself is still sent as given.
    // Server id fills both DyInfo fields.
    private fun getDyLoginRequestFrom(nationalId: String): DyEventApiRequest {
        val pageAttributes = PageAttributes("24.4.03")
        val deviceContext = DeviceIp("android")
        val context = DeviceContext(deviceContext, pageAttributes)
        val info = DyInfo(getDyServerId(), getDyServerId())
        val properties = Properties("login-v1", null, null, null, null, getCuidTypeFrom(nationalId), nationalId, null, null, null)
        val event = EventsItem("Login", properties)
        return DyEventApiRequest(getSessionIdFrom(), context, info, listOf(event))
    }

    // Uses only the first price. The cart line and the event both carry the quantity as text, and
    // the total is that price times the quantity.
    private fun getDyEventRequestForm(quantity: Int, variantId: String, price: List<String>): DyEventApiRequest {
        val cart = Cart(variantId, quantity.toString(), price.first())
        val cartList = listOf(cart)
        val deviceContext = DeviceIp("android")
        val pageAttributes = PageAttributes("24.4.03")
        val context = DeviceContext(deviceContext, pageAttributes)
        val info = DyInfo(getDyServerId(), getDyServerId())
        val properties = Properties("add-to-cart-v1", variantId, quantity.toString(), null, null, null, null, null, totalCartValue(price.first(), quantity), cartList)
        val event = EventsItem("Add to Cart", properties)
        return DyEventApiRequest(getSessionIdFrom(), context, info, listOf(event))
    }

    // The Andes flag for the current country picks the master campaign selector. The choice is
    // made on each call.
    private fun getMasterCampaignName(): String = if (featureFlagManager.isAndesEnabled(userProfileHelper.countryCode())) "so_master_campaign" else "master_campaign"

    // Picks the key per country code. Any country other than the five listed gets an empty key.
    private fun getDyApiKeyFrom(): String =
            when (userProfileHelper.countryCode()) {
                "CL" -> "YOUR_DY_API_KEY_CL"
                "PE" -> "YOUR_DY_API_KEY_PE"
                "AR" -> "YOUR_DY_API_KEY_AR"
                "BR" -> "YOUR_DY_API_KEY_BR"
                "MX" -> "YOUR_DY_API_KEY_MX"
                else -> ""
            }

    // An empty stored id is treated as absent, so request builders leave out the user block
    // instead of sending a blank id.
    private fun getDyServerId(): String? =
            dyCookieSharedPrefsRepository.getDyServerId().let { if (it.isEmpty()) null else it }

    // The stored session value must be non-null because of !!. An empty value maps to a null
    // Session, which the event reporters treat as having no session yet.
    private fun getSessionIdFrom(): Session? =
            dyCookieSharedPrefsRepository.getDyJSession()!!.let { if (it.isEmpty()) null else Session(it) }

    private fun getCuidTypeFrom(nationalId: String): String? =
            if (nationalId.isEmpty()) null else "rutHash"

    // Collects the related product ids and fetches their review statistics in one call.
    private fun addBazaarVoiceReview(apiRelatedProducts: ApiRelatedProducts): Observable<ApiRelatedProducts> =
            callBazaarVoiceReviewApi(apiRelatedProducts, getProductList(apiRelatedProducts))

    // Ids are joined with commas, so ["a", "b"] becomes "a,b". A failed statistics call is
    // replaced by empty statistics, so the related products are still emitted, merged by the
    // converter with whatever statistics arrived.
    private fun callBazaarVoiceReviewApi(apiRelatedProducts: ApiRelatedProducts, listProductId: List<String>)
            : Observable<ApiRelatedProducts> =
            apiFetcher.getBazaarVoiceProductStatisticsList(listProductId.joinToString(separator = ","))
                    .compose(BazaarVoiceStatsErrorConverter(apiRelatedProducts))
                    .toObservable().zipWith(Observable.just(apiRelatedProducts), dyaddReviewToRelatedProducts)

    // Cross-sell ids come first, then up-sell ids, and null or empty ids are skipped. For
    // cross-sell ["a", ""] and up-sell ["b"], the result is ["a", "b"]. A null result or product
    // list contributes nothing.
    private fun getProductList(apiRelatedProducts: ApiRelatedProducts): List<String> {
        val productIdList = mutableListOf<String>()
        apiRelatedProducts.result?.crossSellProducts?.map {
            it.id?.let {
                if (!it.isNullOrEmpty()) productIdList.add(it)
            }
        }
        apiRelatedProducts.result?.upSellProducts?.map {
            it.id?.let {
                if (!it.isNullOrEmpty()) productIdList.add(it)
            }
        }
        return productIdList
    }

    // Turns any upstream error into one Error view state and then completes. Unknown host maps to
    // NO_INTERNET_CONNECTION, HTTP errors to SERVER, and parse errors or anything else to UNKNOWN.
    class DyErrorViewStateErrorConverter :
            ObservableTransformer<DynamicYieldComponentViewState, DynamicYieldComponentViewState> {

        private fun convertToCause(cause: Throwable): DynamicYieldComponentViewState {
            return when (cause) {
                is JsonDataException -> DynamicYieldComponentViewState.Error(ErrorType.UNKNOWN)
                is UnknownHostException -> DynamicYieldComponentViewState.Error(ErrorType.NO_INTERNET_CONNECTION)
                is HttpException -> DynamicYieldComponentViewState.Error(ErrorType.SERVER)
                else -> DynamicYieldComponentViewState.Error(ErrorType.UNKNOWN)
            }
        }

        override fun apply(upstream: Observable<DynamicYieldComponentViewState>): ObservableSource<DynamicYieldComponentViewState> {
            return upstream.onErrorResumeNext { cause: Throwable -> Observable.just(convertToCause(cause)) }
        }

    }

    // Every error type, listed or not, maps to ApiRelatedProducts.EMPTY. Callers therefore cannot
    // tell a network failure from a parse failure.
    class DyErrorConverterForCrossSellUpSell :
            ObservableTransformer<ApiRelatedProducts, ApiRelatedProducts> {

        private fun convertToCause(cause: Throwable): ApiRelatedProducts {
            return when (cause) {
                is JsonDataException -> ApiRelatedProducts.EMPTY
                is UnknownHostException -> ApiRelatedProducts.EMPTY
                is HttpException -> ApiRelatedProducts.EMPTY
                else -> ApiRelatedProducts.EMPTY
            }
        }

        override fun apply(upstream: Observable<ApiRelatedProducts>): ObservableSource<ApiRelatedProducts> {
            return upstream.onErrorResumeNext { cause: Throwable -> Observable.just(convertToCause(cause)) }
        }

    }

    // Replaces any statistics error with ApiBazaarVoiceProductListStatistics.EMPTY. The
    // constructor argument plays no part in that replacement.
    class BazaarVoiceStatsErrorConverter constructor(val apiRelatedProducts: ApiRelatedProducts) :
            SingleTransformer<ApiBazaarVoiceProductListStatistics, ApiBazaarVoiceProductListStatistics> {
        override fun apply(upstream: Single<ApiBazaarVoiceProductListStatistics>): SingleSource<ApiBazaarVoiceProductListStatistics> {
            return upstream.onErrorResumeNext { _: Throwable -> Single.just(ApiBazaarVoiceProductListStatistics.EMPTY) }
        }
    }

    // Maps every error to a HomeProductApiDetail built with null, so the cross-sell/up-sell zip
    // always receives a value for each side.
    class CatalystDyErrorConverterForCrossSell: SingleTransformer<HomeProductApiDetail, HomeProductApiDetail> {

        private fun convertToCause(cause: Throwable): HomeProductApiDetail {
            return when (cause) {
                is JsonDataException -> HomeProductApiDetail(null)
                is UnknownHostException -> HomeProductApiDetail(null)
                is HttpException -> HomeProductApiDetail(null)
                else -> HomeProductApiDetail(null)
            }
        }

        override fun apply(upstream: Single<HomeProductApiDetail>): SingleSource<HomeProductApiDetail> {
            return upstream.onErrorResumeNext { cause: Throwable -> Single.just(convertToCause(cause)) }
        }

    }

    // Maps every error to AndesProductApiResponse.EMPTY for the same zip pairing in the Andes
    // flow.
    class AndesDyErrorConverterForCrossSell: SingleTransformer<AndesProductApiResponse, AndesProductApiResponse> {

        private fun convertToCause(cause: Throwable): AndesProductApiResponse {
            return when (cause) {
                is JsonDataException -> AndesProductApiResponse.EMPTY
                is UnknownHostException -> AndesProductApiResponse.EMPTY
                is HttpException -> AndesProductApiResponse.EMPTY
                else -> AndesProductApiResponse.EMPTY
            }
        }

        override fun apply(upstream: Single<AndesProductApiResponse>): SingleSource<AndesProductApiResponse> {
            return upstream.onErrorResumeNext { cause: Throwable -> Single.just(convertToCause(cause)) }
        }

    }

    // Wraps each SKU in Products and adds political area, zones and price group from the profile.
    // The request is serialized with Gson, then URL-encoded as UTF-8 so it fits in a query
    // parameter. A null list sends an empty product list.
    private fun getEncodedAndesProductDetailUrl(skuList: List<String>?): String {
        val prodList = mutableListOf<Products>()
        skuList?.map {
            prodList.add(Products(it))
        }
        val andesRequest = AndesProductApiRequest(
                prodList,
                userProfileHelper.politicalAreaId(),
                userProfileHelper.zoneArray(),
                userProfileHelper.priceGroup()
        )
        val prodListJson = URLEncoder.encode(Gson().toJson(andesRequest), "UTF-8")
        return baseUrlHelper.getAndesCmsHomeProductsDetailUrl(andesRequest = prodListJson)
    }

    // Joins SKUs with "-" and passes them along with the profile's zone id and price group. A null
    // or empty list yields an empty productsId.
    private fun getProductDetailUrl(skuList: List<String>?): String {
        val productsId = StringBuilder()
        val zoneId = userProfileHelper.zoneId()
        val priceGroup = userProfileHelper.priceGroup()
        skuList?.map {
            productsId.append("$it-")
        }
        // When at least one SKU was appended, this drops the trailing "-". For ["123", "456"]
        // the builder holds "123-456-" and becomes "123-456".
        if (productsId.isNotEmpty()) productsId.setLength(productsId.length - 1)
        return baseUrlHelper.getCmsHomeProductsDetailUrl(productsId = productsId.toString(), zoneId = zoneId, priceGroup = priceGroup)
    }

    // Same profile inputs as the dash-joined builder, but the SKUs are comma-separated and go to
    // the SO Catalyst details URL.
    private fun getEncodedSOCatalystProductDetailUrl(skuList: List<String>?): String {
        val productsId = StringBuilder()
        val zoneId = userProfileHelper.zoneId()
        val priceGroup = userProfileHelper.priceGroup()
        skuList?.map {
            productsId.append("$it,")
        }
        // This trims the same way as the dash-joined URL, but with commas: ["123", "456"] becomes
        // "123,456". A null or empty list leaves nothing to trim, so nothing is trimmed.
        if (productsId.isNotEmpty()) productsId.setLength(productsId.length - 1)
        return baseUrlHelper.getSOCatalystFetchProductsDetailsUrl(
                productSkuIds = productsId.toString(),
                zoneId = zoneId ,
                priceGroup = priceGroup)
    }

    // If parseFrom reads "1000" as 1000, then quantity 3 gives "3000". An empty price is returned
    // unchanged without being parsed.
    private fun totalCartValue(price: String, quantity: Int): String {
        return if (price != "") {
            numberFormatter.parseFrom(price).multiply(BigDecimal(quantity)).toString()
        } else price
    }
}
