// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
  /**
   * The real MapCodec decodes through DynamicOps instead.
   */
  DataResult<A> decode(JsonObject input);

  default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
