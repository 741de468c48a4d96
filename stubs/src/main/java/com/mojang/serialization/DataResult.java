// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<A>(A value, String message) {
  public static <A> DataResult<A> success(A value) { return new DataResult<>(value, null); }
  public static <A> DataResult<A> error(String message) { return new DataResult<>(null, message); }
  public boolean isError() { return message != null; }
  /**
   * Gives the message string; the real DataResult gives an error object.
   */
  public Optional<String> error() { return Optional.ofNullable(message); }

  public A getOrThrow() {
    if (isError()) {
      throw new IllegalStateException(message);
    }
    return value;
  }
}
