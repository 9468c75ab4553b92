package core.mobile.payment.viewstate

/** A card as the payment analytics report it (its fields come with the card screens). */
class Card
