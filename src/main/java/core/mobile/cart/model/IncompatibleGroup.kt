package core.mobile.cart.model

/** A group of cart lines that can't be bought together (its fields come with the cart screens). */
class IncompatibleGroup
