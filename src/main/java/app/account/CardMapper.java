/*
 * Turns identity API answers into app models. Mode 0 maps a list of label DTOs into CardFieldValue
 * entries, and any other mode maps a whole card response into a WebIdentityCardData of phones,
 * emails, addresses, countries, cities and limits. Each of the six lists is mapped separately, and
 * a missing list becomes is.v_2.a. Every result is copied with toMutableList, so the returned
 * lists are mutable. CardLoader uses the full-card mode.
 */
package app.account;

import geo.CityDto;
import geo.CountryDto;
import app.identity.Address;
import app.identity.CardFieldValue;
import app.identity.City;
import app.identity.Country;
import app.identity.Email;
import app.identity.Limit;
import app.identity.Phone;
import app.identity.WebIdentityCardData;
import app.identity.model.IdentityAddressDto;
import app.identity.model.IdentityEmailDto;
import app.identity.model.IdentityGetCardResponseDto;
import app.identity.model.IdentityLabelDto;
import app.identity.model.IdentityLimitDto;
import app.identity.model.IdentityPhoneDto;
import app.mappers.CardHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CardMapper implements io.reactivex.functions.Function {
  /**
   * Picks the branch in apply: 0 maps labels, and every other value maps the full card.
   */
  public final int mode;
  /**
   * Checked for null in both branches before any mapping starts.
   */
  public final CardHelper helper;
  public CardMapper(CardHelper helper, int mode) {
    this.mode = mode;
    this.helper = helper;
  }
  @Override
  public final Object apply(Object param) {
    switch (this.mode) {
      case 0: {
        // Maps a plain list of labels.
        CardHelper helper = this.helper;
        // The list must hold IdentityLabelDto elements; an element of another type fails with
        // ClassCastException when the loop reaches it.
        Iterable labelDtos = (List) param;
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(labelDtos, "response");
        // Presizes the list to the input's size when the input is a Collection, and to 10
        // otherwise.
        ArrayList labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(labelDtos, 10));
        for (IdentityLabelDto dto : (Iterable<IdentityLabelDto>) labelDtos) {
          Integer id = dto.getId();
          // A missing label id becomes 0, so a DTO with id null and name "Work" yields
          // CardFieldValue(0, "Work").
          int labelId = id != null ? id.intValue() : 0;
          String name = dto.getName();
          labels.add(new CardFieldValue(labelId, name));
        }
        return labels;
      }
      default: {
        // Maps the whole identity card response.
        CardHelper helper = this.helper;
        // Any param that is not an IdentityGetCardResponseDto fails this cast with
        // ClassCastException.
        IdentityGetCardResponseDto response = (IdentityGetCardResponseDto) param;
        Objects.requireNonNull(helper);
        // A null response throws here, before any list is read.
        Intrinsics.checkNotNullParameter(response, "response");

        Iterable phoneDtos = response.getPhones();
        Collection phoneCollection;
        // A null phone list maps to is.v_2.a instead of throwing.
        if (phoneDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(phoneDtos, 10));
          phoneCollection = mapped;
          for (IdentityPhoneDto dto : (Iterable<IdentityPhoneDto>) phoneDtos) {
            Integer id = dto.getId();
            // A phone without an id aborts the whole card mapping with IllegalArgumentException,
            // so no partial result is returned.
            if (id == null) {
              String message = "Required value was null.".toString();
              throw new IllegalArgumentException(message);
            }
            IdentityLabelDto labelDto = dto.getLabel();
            Integer labelId = labelDto.getId();
            // A label without an id becomes 0: a phone with id 5, label id null and name "Home"
            // yields Phone(CardFieldValue(0, "Home"), number, 5).
            int labelIdValue = labelId != null ? labelId.intValue() : 0;
            String labelName = labelDto.getName();
            CardFieldValue label = new CardFieldValue(labelIdValue, labelName);
            String phoneNumber = dto.getNumber();
            int idValue = id;
            mapped.add(new Phone(label, phoneNumber, idValue));
          }
        } else {
          phoneCollection = is.v_2.a;
        }
        // The copy is made for the fallback as well, so the result can always be edited.
        List phones = kotlin.collections.CollectionsKt.toMutableList(phoneCollection);

        Iterable emailDtos = response.getEmails();
        Collection emailCollection;
        if (emailDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(emailDtos, 10));
          emailCollection = mapped;
          for (IdentityEmailDto dto : (Iterable<IdentityEmailDto>) emailDtos) {
            Integer id = dto.getId();
            // As with phones, a missing email id throws and ends the whole mapping.
            if (id == null) {
              String message = "Required value was null.".toString();
              throw new IllegalArgumentException(message);
            }
            IdentityLabelDto labelDto = dto.getLabel();
            Integer labelId = labelDto.getId();
            int labelIdValue = labelId != null ? labelId.intValue() : 0;
            String labelName = labelDto.getName();
            CardFieldValue label = new CardFieldValue(labelIdValue, labelName);
            String email = dto.getEmail();
            int idValue = id;
            mapped.add(new Email(label, email, idValue));
          }
        } else {
          emailCollection = is.v_2.a;
        }
        List emails = kotlin.collections.CollectionsKt.toMutableList(emailCollection);

        Iterable addressDtos = response.getAddresses();
        Collection addressCollection;
        if (addressDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(addressDtos, 10));
          addressCollection = mapped;
          for (IdentityAddressDto dto : (Iterable<IdentityAddressDto>) addressDtos) {
            Integer id = dto.getId();
            // An address without an id throws in the same way.
            if (id == null) {
              String message = "Required value was null.".toString();
              throw new IllegalArgumentException(message);
            }
            IdentityLabelDto labelDto = dto.getLabel();
            Integer labelId = labelDto.getId();
            int labelIdValue = labelId != null ? labelId.intValue() : 0;
            String labelName = labelDto.getName();
            CardFieldValue label = new CardFieldValue(labelIdValue, labelName);
            String fullAddress = dto.getFullAddress();
            String postalCode = dto.getPostalCode();
            String specifiedAddress = dto.getSpecifiedAddress();
            int idValue = id;
            // Country and city ids fill the Address slots named rangeStart and rangeEnd.
            // AddressMapper fills those same slots from its own fields.
            int rangeStart = dto.getCountryId();
            int rangeEnd = dto.getCityId();
            mapped.add(new Address(label, fullAddress, postalCode, specifiedAddress, idValue, rangeStart, rangeEnd));
          }
        } else {
          addressCollection = is.v_2.a;
        }
        // Addresses follow the same null, copy and throw rules as phones and emails.
        List addresses = kotlin.collections.CollectionsKt.toMutableList(addressCollection);

        Iterable countryDtos = response.getCountries();
        Collection countryCollection;
        if (countryDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(countryDtos, 10));
          countryCollection = mapped;
          for (CountryDto dto : (Iterable<CountryDto>) countryDtos) {
            // Countries carry only an id and a name, and unlike phones no id is checked here.
            Country country = new Country();
            country.id = dto.getId();
            country.name = dto.getName();
            mapped.add(country);
          }
        } else {
          countryCollection = is.v_2.a;
        }
        List countries = kotlin.collections.CollectionsKt.toMutableList(countryCollection);

        Iterable cityDtos = response.getCities();
        Collection cityCollection;
        if (cityDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cityDtos, 10));
          cityCollection = mapped;
          for (CityDto dto : (Iterable<CityDto>) cityDtos) {
            City city = new City();
            city.id = dto.getId();
            city.title = dto.getTitle();
            // The city DTO supplies only an id and a title, so area and region are set to empty
            // strings and important to false.
            city.area = "";
            city.region = "";
            city.important = false;
            mapped.add(city);
          }
        } else {
          cityCollection = is.v_2.a;
        }
        List cities = kotlin.collections.CollectionsKt.toMutableList(cityCollection);

        Iterable limitDtos = response.getLimits();
        Collection limitCollection;
        if (limitDtos != null) {
          ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(limitDtos, 10));
          limitCollection = mapped;
          for (IdentityLimitDto dto : (Iterable<IdentityLimitDto>) limitDtos) {
            String type = dto.getType();
            int maxCount = dto.getMaxCount();
            // Limits are copied as type and max count without any checks.
            mapped.add(new Limit(type, maxCount));
          }
        } else {
          limitCollection = is.v_2.a;
        }
        List limits = kotlin.collections.CollectionsKt.toMutableList(limitCollection);
        // The six lists are passed to WebIdentityCardData in this fixed order, which must match
        // its constructor.
        return new WebIdentityCardData(phones, emails, addresses, countries, cities, limits);
      }
    }
  }
}
