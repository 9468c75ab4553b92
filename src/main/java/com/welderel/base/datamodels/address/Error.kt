package com.welderel.base.datamodels.address

/** An error the account (address book) service answered with. */
data class Error(val code: String = "", val message: String = "")
