package core.mobile.cart.model.apiresponse

/** An alert the cart API returns with a cart (its fields come with the screens that show alerts). */
class Alert
