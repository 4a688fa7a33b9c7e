/*
 * Turns a publication time, given in seconds since the epoch, into a short label relative to now:
 * right now, minutes ago, hours ago, today, yesterday, days ago, or a short date. Branches are
 * tried in that order, so earlier ones take priority.
 */
package news.util;

import android.content.Context;
import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import ru.pelraro.mailnews.R;

public final class RelativeTimeFormatter {
   public final Context context;
   public final DateFormat dateFormatter;

   public final String getAgoText() {
      final String s = this.context.getString(R.string.ago);
      Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.ago)");
      return s;
   }

   public final String formatRelativeTime(final long publicationTimeMillis) {
      final long now = System.currentTimeMillis();
      // Input is seconds and is converted to milliseconds; a time in the future gives a negative
      // difference, which lands in the right-now branch.
      final long timeMillis = TimeUnit.SECONDS.toMillis(publicationTimeMillis);
      final long diffMillis = now - timeMillis;
      final long seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis);
      final long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis);
      final long hours = TimeUnit.MILLISECONDS.toHours(diffMillis);
      final long days = TimeUnit.MILLISECONDS.toDays(diffMillis);
      String formatted;
      if (seconds <= 59L) {
         formatted = this.context.getString(R.string.right_now);
         Intrinsics.checkNotNullExpressionValue(formatted, "context.getString(R.string.right_now)");
      } else if (minutes <= 59L) {
         // The count chooses the plural form and fills its placeholder; 90 seconds ago gives
         // minutes 1, since TimeUnit truncates.
         final String quantityString = this.context.getResources().getQuantityString(R.plurals.minutes, (int)minutes, minutes);
         Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026Minutes\n                )");
         formatted = quantityString + ' ' + this.getAgoText();
      } else if (hours <= 12L) {
         final String quantityString = this.context.getResources().getQuantityString(R.plurals.hours, (int)hours, hours);
         Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026taHours\n                )");
         formatted = quantityString + ' ' + this.getAgoText();
      } else if (DateUtils.isToday(timeMillis)) {
         formatted = this.context.getString(R.string.today);
         Intrinsics.checkNotNullExpressionValue(formatted, "context.getString(R.string.today)");
      } else if (DateUtils.isToday(timeMillis + 86400000L)) {
         formatted = this.context.getString(R.string.yesterday);
         Intrinsics.checkNotNullExpressionValue(formatted, "context.getString(R.string.yesterday)");
      } else if (days <= 4L) {
         final String quantityString = this.context.getResources().getQuantityString(R.plurals.days, (int)days, days);
         Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026ltaDays\n                )");
         formatted = quantityString + ' ' + this.getAgoText();
      } else {
         formatted = this.dateFormatter.format(timeMillis);
         Intrinsics.checkNotNullExpressionValue(formatted, "dateFormatter.format(publicationTimeMillis)");
      }
      return formatted;
   }

   public RelativeTimeFormatter(final Context context) {
      this.context = context;
      // Style 3 with the default locale is fixed at construction; items older than the other
      // branches are formatted with it.
      final DateFormat dateFormat = SimpleDateFormat.getDateInstance(3);
      this.dateFormatter = dateFormat;
   }
}
