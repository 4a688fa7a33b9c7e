/*
 * Builds an Address from an identity address response by joining the response's full address and
 * id with the label, postal code, specified address and two ints captured at construction. The two
 * ints fill the Address slots that CardMapper fills from an address's country and city ids.
 */
package app.account;

import app.identity.Address;
import app.identity.CardFieldValue;
import app.identity.model.IdentityAddressResponseDto;
import kotlin.jvm.internal.Intrinsics;

public final class AddressMapper implements io.reactivex.functions.Function {
  public final CardFieldValue label;
  public final String postalCode;
  public final String specifiedAddress;
  public final int rangeStart;
  public final int rangeEnd;
  public AddressMapper(CardFieldValue label, String postalCode, String specifiedAddress, int rangeStart, int rangeEnd) {
    this.label = label;
    this.postalCode = postalCode;
    this.specifiedAddress = specifiedAddress;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
  }
  @Override
  public final Object apply(Object param) {
    CardFieldValue label = this.label;
    String postalCode = this.postalCode;
    String specifiedAddress = this.specifiedAddress;
    int rangeStart = this.rangeStart;
    int rangeEnd = this.rangeEnd;
    IdentityAddressResponseDto response = (IdentityAddressResponseDto) param;
    Intrinsics.checkNotNullParameter(label, "$label");
    Intrinsics.checkNotNullParameter(postalCode, "$postalCode");
    Intrinsics.checkNotNullParameter(specifiedAddress, "$specifiedAddress");
    return new Address(label, response.getFullAddress(), postalCode, specifiedAddress, response.getId(), rangeStart, rangeEnd);
  }
}
