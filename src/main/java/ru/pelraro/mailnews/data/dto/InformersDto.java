/*
 * Holds two required pieces of informer data, a list of CurrencyItemDto entries and one
 * WeatherDto, and converts them with kotlinx.serialization. Each of the three classes pairs an
 * immutable value type with a Companion whose serializer() hands out a singleton $serializer.
 * Decoding runs top-down. The outer deserialize reads the list through an ArrayListSerializer
 * wrapped around the currency codec, and reads the weather object through its own codec. Each
 * constructor then checks a bit mask, so an instance exists only when every field was read.
 * serialize writes the same elements in the same index order that the descriptor lists.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

import formatting.ToStringHelper;

import hashing.FloatHashHelper;

import helpers.HashHelper;
import helpers.StringBuilderFactory;

import is.f_2;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kt.c_2;
import kt.d_2;

import kotlinx.serialization.internal.StringSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.w_2;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Top-level value with two required fields; equality, hashing and the text form all depend on
 * currency and weather alone.
 */
@Serializable
public final class InformersDto {

	/**
	 * Static entry point to the serializer; the null argument goes to the marker constructor,
	 * which only delegates to the no-argument one.
	 */
	public static final Companion Companion = new Companion(null);
	public final List<CurrencyItemDto> currency;
	public final WeatherDto weather;

	/**
	 * Called by the decoder, where bit 0 marks currency as read and bit 1 marks weather. With
	 * seenMask 1 only currency arrived: 1 & 3 is 1, not 3, so construction stops before any field
	 * is set. Bits above the low two are masked off and ignored.
	 */
	public InformersDto(int seenMask, List currency, WeatherDto weather) {
		// both required fields must have been read
		if (3 != (seenMask & 3)) {
			f_2.H(seenMask, 3, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so the
			// assignments below never run with a field missing.
			throw null;
		}
		this.currency = currency;
		this.weather = weather;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InformersDto)) {
			return false;
		}
		InformersDto informersDto = (InformersDto) obj;
		return Intrinsics.areEqual(this.currency, informersDto.currency) && Intrinsics.areEqual(this.weather, informersDto.weather);
	}

	@Override
	public int hashCode() {
		// Adds the weather hash to 31 times the list hash; a list hash of 2 and a weather hash of
		// 5 give 5 + 62 = 67.
		return this.weather.hashCode() + (this.currency.hashCode() * 31);
	}

	@Override
	public String toString() {
		// Builds text such as InformersDto(currency=[...], weather=WeatherDto(...)), with each
		// part rendered by its own toString.
		StringBuilder builder = StringBuilderFactory.create("InformersDto(currency=");
		builder.append(this.currency);
		builder.append(", weather=");
		builder.append(this.weather);
		builder.append(')');
		return builder.toString();
	}

	@Serializable
	public static final class CurrencyItemDto {

		public static final Companion Companion = new Companion(null);
		public final String currencyType;
		public final String increment;
		public final float rate;
		public final String link;

		/**
		 * Bits 0..3 stand for currencyType, increment, rate and link, in that order. seenMask 11
		 * (binary 1011) lacks rate: 11 & 15 is 11, not 15, so the check fails.
		 */
		public CurrencyItemDto(int seenMask, String currencyType, String increment, float rate, String link) {
			// all four required fields must have been read
			if (15 != (seenMask & 15)) {
				f_2.H(seenMask, 15, InformersDto.CurrencyItemDto.$serializer.INSTANCE.getDescriptor());
				throw null;
			}
			this.currencyType = currencyType;
			this.increment = increment;
			this.rate = rate;
			this.link = link;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof CurrencyItemDto)) {
				return false;
			}
			CurrencyItemDto currencyItemDto = (CurrencyItemDto) obj;
			// rate is compared with Float.compare rather than ==, so two NaN rates count as equal
			// while 0.0f and -0.0f do not.
			return Intrinsics.areEqual(this.currencyType, currencyItemDto.currencyType) && Intrinsics.areEqual(this.increment, currencyItemDto.increment) && Float.compare(this.rate, currencyItemDto.rate) == 0 && Intrinsics.areEqual(this.link, currencyItemDto.link);
		}

		@Override
		public int hashCode() {
			// Folds the fields in declaration order. It starts from currencyType.hashCode() * 31,
			// passes that running value through HashHelper.combine with increment, then through
			// FloatHashHelper.combine with rate, and finally adds link's hash.
			return this.link.hashCode() + FloatHashHelper.combine(this.rate, HashHelper.combine(this.increment, this.currencyType.hashCode() * 31, 31), 31);
		}

		@Override
		public String toString() {
			StringBuilder builder = StringBuilderFactory.create("CurrencyItemDto(currencyType=");
			builder.append(this.currencyType);
			builder.append(", increment=");
			builder.append(this.increment);
			builder.append(", rate=");
			builder.append(this.rate);
			builder.append(", link=");
			// The link value and the closing parenthesis go through ToStringHelper.appendClose
			// instead of plain appends.
			return ToStringHelper.appendClose(builder, this.link, ')');
		}

		public static final class Companion {
			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public Companion() {
			}

			public final KSerializer<CurrencyItemDto> serializer() {
				return $serializer.INSTANCE;
			}
		}

		/**
		 * Singleton codec for CurrencyItemDto. Element indices 0..3 are shared by the descriptor,
		 * deserialize, serialize and childSerializers, so reordering in one place needs the same
		 * change in all four.
		 */
		public static final class $serializer implements x_2<CurrencyItemDto> {
			public static final $serializer INSTANCE;
			public static final SerialDescriptor descriptor;

			static {
				// INSTANCE is assigned before the descriptor is built, because the descriptor
				// builder is given this serializer.
				$serializer serializer = new $serializer();
				INSTANCE = serializer;
				// Element names are listed in index order, and two of them differ from the Java
				// fields: currencyType is listed as "currency" and increment as "incr".
				t0_2 descriptorBuilder = new t0_2("ru.pelraro.mailnews.data.dto.InformersDto.CurrencyItemDto", serializer, 4);
				descriptorBuilder.m("currency", false);
				descriptorBuilder.m("incr", false);
				descriptorBuilder.m("rate", false);
				descriptorBuilder.m("link", false);
				descriptor = descriptorBuilder;
			}

			private $serializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public CurrencyItemDto deserialize(Decoder decoder) {
				String link;
				String increment;
				String currencyType;
				float rate;
				int seenMask;
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor2 = getDescriptor();
				c_2 input = c_2.a(decoder.beginStructure(descriptor2));
				// When z() returns true, the four elements are read straight through in index
				// order and seenMask is set to 15 without any per-field tracking.
				if (input.z()) {
					String decodedCurrencyType = input.v(descriptor2, 0);
					String decodedIncrement = input.v(descriptor2, 1);
					float decodedRate = input.F(descriptor2, 2);
					rate = decodedRate;
					increment = decodedIncrement;
					link = input.v(descriptor2, 3);
					currencyType = decodedCurrencyType;
					seenMask = 15;
				} else {
					// Locals start at null and 0.0f. A field that never arrives leaves its bit
					// clear, so the constructor rejects the result instead of keeping these
					// defaults. A repeated index reads its field again, and the last value wins.
					String readCurrencyType = null;
					link = null;
					increment = null;
					boolean reading = true;
					int readMask = 0;
					float readRate = 0.0f;
					while (reading) {
						// -1 from y() ends the loop. Indices 0..3 each read one field and set its
						// bit. Any other value throws UnknownFieldException rather than being skipped.
						int index = input.y(descriptor2);
						if (index == -1) {
							reading = false;
						} else if (index == 0) {
							readCurrencyType = input.v(descriptor2, 0);
							readMask |= 1;
						} else if (index == 1) {
							increment = input.v(descriptor2, 1);
							readMask |= 2;
						} else if (index == 2) {
							readRate = input.F(descriptor2, 2);
							readMask |= 4;
						} else {
							if (index != 3) {
								throw new UnknownFieldException(index);
							}
							link = input.v(descriptor2, 3);
							readMask |= 8;
						}
					}
					currencyType = readCurrencyType;
					rate = readRate;
					seenMask = readMask;
				}
				// b is called with the same descriptor on both paths, after all reads and before
				// the constructor runs its mask check.
				input.b(descriptor2);
				return new CurrencyItemDto(seenMask, currencyType, increment, rate, link);
			}

			@Override
			public void serialize(Encoder encoder, CurrencyItemDto value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor2 = getDescriptor();
				d_2 output = d_2.a(encoder.beginStructure(descriptor2));
				Intrinsics.checkNotNullParameter(value, "self");
				Intrinsics.checkNotNullParameter(output, "output");
				Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
				// Writes the elements in the index order the descriptor declares; rate goes
				// through m, while the three strings go through t.
				output.t(descriptor2, 0, value.currencyType);
				output.t(descriptor2, 1, value.increment);
				output.m(descriptor2, 2, value.rate);
				output.t(descriptor2, 3, value.link);
				output.b(descriptor2);
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				StringSerializer stringSerializer = StringSerializer.INSTANCE;
				// One serializer per element, in index order; index 2 (rate) uses w_2.a, and the
				// other three share StringSerializer.INSTANCE.
				return new KSerializer[]{stringSerializer, stringSerializer, w_2.a, stringSerializer};
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				// None of these classes has type parameters, so the result is always the empty
				// array.
				x_2.a_2.a(this);
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}
		}
	}

	@Serializable
	public static final class WeatherDto {

		public static final Companion Companion = new Companion(null);
		public final String degree;
		public final String image;
		public final String url;

		/**
		 * Bits 0..2 stand for degree, image and url. seenMask 5 means image is missing: 5 & 7 is
		 * 5, so construction fails.
		 */
		public WeatherDto(int seenMask, String degree, String image, String url) {
			// all three required fields must have been read
			if (7 != (seenMask & 7)) {
				f_2.H(seenMask, 7, InformersDto.WeatherDto.$serializer.INSTANCE.getDescriptor());
				throw null;
			}
			this.degree = degree;
			this.image = image;
			this.url = url;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof WeatherDto)) {
				return false;
			}
			WeatherDto weatherDto = (WeatherDto) obj;
			return Intrinsics.areEqual(this.degree, weatherDto.degree) && Intrinsics.areEqual(this.image, weatherDto.image) && Intrinsics.areEqual(this.url, weatherDto.url);
		}

		@Override
		public int hashCode() {
			// Starts from degree.hashCode() * 31, folds image in through HashHelper.combine, then
			// adds url's hash.
			return this.url.hashCode() + HashHelper.combine(this.image, this.degree.hashCode() * 31, 31);
		}

		@Override
		public String toString() {
			StringBuilder builder = StringBuilderFactory.create("WeatherDto(degree=");
			builder.append(this.degree);
			builder.append(", image=");
			builder.append(this.image);
			builder.append(", url=");
			return ToStringHelper.appendClose(builder, this.url, ')');
		}

		public static final class Companion {
			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public Companion() {
			}

			public final KSerializer<WeatherDto> serializer() {
				return $serializer.INSTANCE;
			}
		}

		public static final class $serializer implements x_2<WeatherDto> {
			public static final $serializer INSTANCE;
			public static final SerialDescriptor descriptor;

			static {
				$serializer serializer = new $serializer();
				INSTANCE = serializer;
				// Unlike CurrencyItemDto, these element names match the Java field names, listed
				// in index order 0..2.
				t0_2 descriptorBuilder = new t0_2("ru.pelraro.mailnews.data.dto.InformersDto.WeatherDto", serializer, 3);
				descriptorBuilder.m("degree", false);
				descriptorBuilder.m("image", false);
				descriptorBuilder.m("url", false);
				descriptor = descriptorBuilder;
			}

			private $serializer() {
			}

			@Override
			public SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public WeatherDto deserialize(Decoder decoder) {
				String degree;
				String image;
				int seenMask;
				String url;
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				SerialDescriptor descriptor2 = getDescriptor();
				c_2 input = c_2.a(decoder.beginStructure(descriptor2));
				// Uses the same two paths as the currency codec. When z() is true, all three
				// strings are read in order and mask 7 is assumed; otherwise the loop below
				// records each index as it arrives.
				if (input.z()) {
					degree = input.v(descriptor2, 0);
					image = input.v(descriptor2, 1);
					url = input.v(descriptor2, 2);
					seenMask = 7;
				} else {
					// A missing element leaves its local null and its bit clear, and the
					// constructor's check then rejects the object.
					String readDegree = null;
					image = null;
					url = null;
					boolean reading = true;
					int readMask = 0;
					while (reading) {
						int index = input.y(descriptor2);
						if (index == -1) {
							reading = false;
						} else if (index == 0) {
							readDegree = input.v(descriptor2, 0);
							readMask |= 1;
						} else if (index == 1) {
							image = input.v(descriptor2, 1);
							readMask |= 2;
						} else {
							// Only index 2 remains valid here; anything beyond it throws UnknownFieldException.
							if (index != 2) {
								throw new UnknownFieldException(index);
							}
							url = input.v(descriptor2, 2);
							readMask |= 4;
						}
					}
					seenMask = readMask;
					degree = readDegree;
				}
				// Runs after either path and before construction, with the same descriptor used
				// for every read.
				input.b(descriptor2);
				return new WeatherDto(seenMask, degree, image, url);
			}

			@Override
			public void serialize(Encoder encoder, WeatherDto value) {
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(value, "value");
				SerialDescriptor descriptor2 = getDescriptor();
				d_2 output = d_2.a(encoder.beginStructure(descriptor2));
				Intrinsics.checkNotNullParameter(value, "self");
				Intrinsics.checkNotNullParameter(output, "output");
				Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
				// Writes the three string elements in descriptor order, then calls b once.
				output.t(descriptor2, 0, value.degree);
				output.t(descriptor2, 1, value.image);
				output.t(descriptor2, 2, value.url);
				output.b(descriptor2);
			}

			@Override
			public KSerializer<?>[] childSerializers() {
				StringSerializer stringSerializer = StringSerializer.INSTANCE;
				return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
			}

			@Override
			public KSerializer<?>[] typeParametersSerializers() {
				x_2.a_2.a(this);
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}

		public final KSerializer<InformersDto> serializer() {
			return $serializer.INSTANCE;
		}
	}

	/**
	 * Codec for the outer object, which hands each element to a nested codec; index 0 is currency
	 * and index 1 is weather.
	 */
	public static final class $serializer implements x_2<InformersDto> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			t0_2 descriptorBuilder = new t0_2("ru.pelraro.mailnews.data.dto.InformersDto", serializer, 2);
			descriptorBuilder.m("currency", false);
			descriptorBuilder.m("weather", false);
			descriptor = descriptorBuilder;
		}

		private $serializer() {
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public InformersDto deserialize(Decoder decoder) {
			Object weather;
			Object currency;
			int seenMask;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor2 = getDescriptor();
			c_2 input = c_2.a(decoder.beginStructure(descriptor2));
			if (input.z()) {
				// currency is read through the CurrencyItemDto serializer wrapped in ArrayListSerializer.
				// serialize and childSerializers build the same wrapper, and all three must agree.
				currency = input.f(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(InformersDto.CurrencyItemDto.$serializer.INSTANCE), null);
				weather = input.f(descriptor2, 1, InformersDto.WeatherDto.$serializer.INSTANCE, null);
				seenMask = 3;
			} else {
				// Both values stay null until their index arrives. The last argument to f is the
				// value from an earlier occurrence of the same index, which is null the first time
				// and on the z() path.
				Object readCurrency = null;
				weather = null;
				boolean reading = true;
				int readMask = 0;
				while (reading) {
					int index = input.y(descriptor2);
					if (index == -1) {
						reading = false;
					} else if (index == 0) {
						readCurrency = input.f(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(InformersDto.CurrencyItemDto.$serializer.INSTANCE), readCurrency);
						readMask |= 1;
					} else {
						if (index != 1) {
							throw new UnknownFieldException(index);
						}
						weather = input.f(descriptor2, 1, InformersDto.WeatherDto.$serializer.INSTANCE, weather);
						readMask |= 2;
					}
				}
				currency = readCurrency;
				seenMask = readMask;
			}
			input.b(descriptor2);
			// The casts rely on f returning the types produced by the serializers passed in. A
			// missing element would reach here as null, but the constructor's mask check throws
			// before storing it.
			return new InformersDto(seenMask, (List) currency, (WeatherDto) weather);
		}

		@Override
		public void serialize(Encoder encoder, InformersDto value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor2 = getDescriptor();
			d_2 output = d_2.a(encoder.beginStructure(descriptor2));
			Intrinsics.checkNotNullParameter(value, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
			// A new ArrayListSerializer around the currency codec is created on each call,
			// matching the one deserialize builds for index 0.
			output.g(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(InformersDto.CurrencyItemDto.$serializer.INSTANCE), value.currency);
			output.g(descriptor2, 1, InformersDto.WeatherDto.$serializer.INSTANCE, value.weather);
			output.b(descriptor2);
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// The order must match the descriptor: the list codec first, the weather codec second.
			return new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer<>(InformersDto.CurrencyItemDto.$serializer.INSTANCE), InformersDto.WeatherDto.$serializer.INSTANCE};
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			x_2.a_2.a(this);
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
	}
}
