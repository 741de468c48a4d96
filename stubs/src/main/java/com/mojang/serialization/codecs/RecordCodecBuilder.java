// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.List;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
  /** Decodes a JSON object field by field; the stand-in does not encode records. */
  public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
    MapCodec<O> codec = builder.apply(new Instance<>()).codec();
    // Encoding always throws, whereas the real RecordCodecBuilder encodes each field through its
    // getter.
    return Codec.of(value -> {
      throw new UnsupportedOperationException("Records are only decoded here");
    }, json -> json.isJsonObject() ? codec.decode(json.getAsJsonObject()) : DataResult.error("Not an object: " + json));
  }

  private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
    return new RecordCodecBuilder<>(input -> {
      Object[] values = new Object[fields.size()];
      for (int i = 0; i < values.length; i++) {
        DataResult<?> result = fields.get(i).codec().decode(input);
        if (result.isError()) {
          return DataResult.error(result.message());
        }
        values[i] = result.value();
      }
      return DataResult.success(constructor.apply(values));
    }, Function.identity());
  }

  public static final class Instance<O> {
    /**
     * Only two-field and ten-field groups exist here; the real Instance offers group overloads
     * from 1 to 16 fields.
     */
    public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }

    public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> group(
        RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
        RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6,
        RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9,
        RecordCodecBuilder<O, F10> f10) { return new P10<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10)); }
  }

  public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
    @SuppressWarnings("unchecked")
    public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
      return build(List.of(f1, f2), v -> function.apply((F1) v[0], (F2) v[1]));
    }
  }

  public record P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10>(List<RecordCodecBuilder<O, ?>> fields) {
    @SuppressWarnings("unchecked")
    public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function10<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, O> function) {
      return build(fields, v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5],
          (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9]));
    }
  }

  public interface Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> {
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10);
  }
}
