/*
 * An immutable value that groups two currency rates and a weather reading, with field-wise
 * equality, hashing and a readable string form.
 */
package mainpage;

import app.currency.CurrencyData;
import app.currency.WeatherData;

import kotlin.jvm.internal.Intrinsics;

public final class InformersData {
   public final CurrencyData usd;
   public final CurrencyData eur;
   public final WeatherData weather;

   public InformersData(CurrencyData usd, CurrencyData eur, WeatherData weather) {
      this.usd = usd;
      this.eur = eur;
      this.weather = weather;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InformersData)) {
         return false;
      } else {
         InformersData that = (InformersData)other;
         if (!Intrinsics.areEqual(this.usd, that.usd)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eur, that.eur)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.weather, that.weather);
         }
      }
   }

   /**
    * usd and eur hash to 0 when null, but weather is called directly, so hashCode needs a non-null
    * weather. Example: with usd null, eur hash e and weather hash w, the result is (0*31 + e)*31 +
    * w, which is 31e + w.
    */
   @Override
   public int hashCode() {
      int eurHash = 0;
      CurrencyData rate = this.usd;
      int usdHash;
      if (rate == null) {
         usdHash = 0;
      } else {
         usdHash = rate.hashCode();
      }

      rate = this.eur;
      if (rate != null) {
         eurHash = rate.hashCode();
      }

      return (usdHash * 31 + eurHash) * 31 + this.weather.hashCode();
   }

   @Override
   public String toString() {
      return "InformersData(usd=" + this.usd + ", eur=" + this.eur + ", weather=" + this.weather + ')';
   }
}
