/*
 * Holds an image URL together with an Android content Uri.
 */
package ru.pelraro.mailnews.arch.models

import android.net.Uri

data class ArticleImage(
  val url: String,
  val contentUri: Uri
)
