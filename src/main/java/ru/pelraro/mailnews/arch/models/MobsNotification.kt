/*
 * Mutable notification data: id, title, nullable icon and rubric title, Long date.
 */
package ru.pelraro.mailnews.arch.models

data class MobsNotification(

  var id: Long,
  var icon: String?,
  var title: String,
  var rubricTitle: String?,
  var date: Long
)
