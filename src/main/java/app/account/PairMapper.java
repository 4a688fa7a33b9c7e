/*
 * Maps users through a UserListMapper. Mode 0 maps a plain List, and any other mode maps a
 * GeneratedUsersDto into a ResultPair of its first value and its mapped users. UserDataService
 * uses mode 0.
 */
package app.account;

import app.users.UserListMapper;
import app.results.ResultPair;
import app.users.GeneratedUsersDto;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PairMapper implements io.reactivex.functions.Function {
  public final int mode;
  public final UserListMapper converter;
  public PairMapper(UserListMapper converter, int mode) {
    this.mode = mode;
    this.converter = converter;
  }
  @Override
  public final Object apply(Object param) {
    // A param that does not match the type this mode expects fails the cast with
    // ClassCastException.
    switch (mode) {
      case 0:
        return this.converter.mapUsers((List) param);
      default: {
        UserListMapper converter = this.converter;
        GeneratedUsersDto generated = (GeneratedUsersDto) param;
        Objects.requireNonNull(converter);
        Intrinsics.checkNotNullParameter(generated, "generated");
        return new ResultPair<>(generated.getFirst(), converter.mapUsers(generated.getUsers()));
      }
    }
  }
}
