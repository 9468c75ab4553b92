package com.welderel.checkout.base.converter

/** Turns an API answer, which may be missing, into what a screen reads. */
interface Converter<I, O> {
    fun apply(input: I?): O
}
