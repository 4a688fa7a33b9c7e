/*
 * Jackson binds the JSON message and code fields through constructor parameters.
 */
package ru.pelraro.mailnews.arch.network.models

import com.fasterxml.jackson.annotation.JsonProperty

class ComplainError(@param:JsonProperty("message") val message: String, @param:JsonProperty("code") val code: Int)
