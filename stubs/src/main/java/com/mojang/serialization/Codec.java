// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
  /**
   * Takes a Gson element directly, whereas the real Codec parses through a DynamicOps argument.
   */
  DataResult<A> parse(JsonElement input);

  JsonElement encodeStart(A value);

  static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, DataResult<A>> decoder) {
    return new Codec<>() {
      @Override
      public DataResult<A> parse(JsonElement input) { return decoder.apply(input); }

      @Override
      public JsonElement encodeStart(A value) { return encoder.apply(value); }
    };
  }

  Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
      ? DataResult.success(json.getAsBoolean()) : DataResult.error("Not a boolean: " + json));
  Codec<Double> DOUBLE = of(JsonPrimitive::new, json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
      ? DataResult.success(json.getAsDouble()) : DataResult.error("Not a number: " + json));
  /**
   * Rejects a number with a fractional part, whereas the real Codec.INT truncates it with
   * Number.intValue.
   */
  Codec<Integer> INT = DOUBLE.comapFlatMap(value -> value == Math.rint(value)
      ? DataResult.success(value.intValue()) : DataResult.error("Not an integer: " + value), Integer::doubleValue);
  Codec<Float> FLOAT = DOUBLE.comapFlatMap(value -> DataResult.success(value.floatValue()), Float::doubleValue);
  Codec<String> STRING = of(JsonPrimitive::new, json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
      ? DataResult.success(json.getAsString()) : DataResult.error("Not a string: " + json));

  static Codec<Integer> intRange(int min, int max) {
    return INT.comapFlatMap(value -> value >= min && value <= max ? DataResult.success(value)
        : DataResult.error("Value " + value + " outside of range [" + min + ":" + max + "]"), Function.identity());
  }

  static Codec<Float> floatRange(float min, float max) {
    return FLOAT.comapFlatMap(value -> value >= min && value <= max ? DataResult.success(value)
        : DataResult.error("Value " + value + " outside of range [" + min + ":" + max + "]"), Function.identity());
  }

  default <B> Codec<B> comapFlatMap(Function<A, DataResult<B>> to, Function<B, A> from) {
    return of(value -> encodeStart(from.apply(value)), json -> {
      DataResult<A> result = parse(json);
      return result.isError() ? DataResult.error(result.message()) : to.apply(result.value());
    });
  }

  default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
    return comapFlatMap(value -> DataResult.success(to.apply(value)), from);
  }

  default Codec<List<A>> listOf() {
    return of(values -> {
      JsonArray array = new JsonArray();
      values.forEach(value -> array.add(encodeStart(value)));
      return array;
    }, json -> {
      if (!json.isJsonArray()) {
        return DataResult.error("Not a list: " + json);
      }
      List<A> values = new ArrayList<>();
      for (JsonElement element : json.getAsJsonArray()) {
        DataResult<A> result = parse(element);
        if (result.isError()) {
          return DataResult.error(result.message());
        }
        values.add(result.value());
      }
      return DataResult.success(List.copyOf(values));
    });
  }

  default MapCodec<A> fieldOf(String name) { return field(name, null); }

  default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return field(name, Objects.requireNonNull(defaultValue)); }

  private MapCodec<A> field(String name, A defaultValue) {
    return input -> {
      if (!input.has(name)) {
        return defaultValue != null ? DataResult.success(defaultValue) : DataResult.error("No key " + name);
      }
      DataResult<A> result = parse(input.get(name));
      return result.isError() ? DataResult.error(name + ": " + result.message()) : result;
    };
  }
}
