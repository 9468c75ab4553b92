package cl.obmetro.common.views

private const val GPS_DEFAULT_MESSAGE_TEXT_SIZE = 17f
/**
 * The store validation message is drawn larger than the default message.
 */
private const val GPS_STORE_VALIDATION_MESSAGE_TEXT_SIZE = 19f
