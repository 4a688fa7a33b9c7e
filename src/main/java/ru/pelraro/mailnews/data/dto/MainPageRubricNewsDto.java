/*
 * Carries one rubric's news block, made of a numeric id, a name and a list of NewsItemDto, and
 * converts it with kotlinx.serialization. The $serializer singleton reads the elements either
 * straight through or index by index, recording in a bit mask which ones arrived. The constructor
 * accepts the object only when all three bits are set. The list element is handled by an
 * ArrayListSerializer around NewsItemDto's serializer, built the same way in deserialize,
 * serialize and childSerializers.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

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

import listing.ListStringHelper;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class MainPageRubricNewsDto {

	public static final Companion Companion = new Companion(null);
	public final long rubricId;
	public final String rubricName;
	public final List<NewsItemDto> result;

	/**
	 * Bits 0, 1 and 2 stand for rubricId, rubricName and result. seenMask 3 means result never
	 * arrived: 3 & 7 is 3, so the check fails before any assignment.
	 */
	public MainPageRubricNewsDto(int seenMask, long rubricId, String rubricName, List result) {
		// all three required fields must have been read
		if (7 != (seenMask & 7)) {
			f_2.H(seenMask, 7, MainPageRubricNewsDto.$serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so no field is
			// ever set from an incomplete read.
			throw null;
		}
		this.rubricId = rubricId;
		this.rubricName = rubricName;
		this.result = result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MainPageRubricNewsDto)) {
			return false;
		}
		MainPageRubricNewsDto mainPageRubricNewsDto = (MainPageRubricNewsDto) obj;
		return this.rubricId == mainPageRubricNewsDto.rubricId && Intrinsics.areEqual(this.rubricName, mainPageRubricNewsDto.rubricName) && Intrinsics.areEqual(this.result, mainPageRubricNewsDto.result);
	}

	@Override
	public int hashCode() {
		// rubricId is folded to an int with the same xor of high and low halves that Long.hashCode
		// uses. For example, id 4294967296 has high word 1 and low word 0, which gives 1. That
		// value times 31 seeds HashHelper.combine with rubricName, and result's hash is added
		// last.
		return this.result.hashCode() + HashHelper.combine(this.rubricName, (int) (this.rubricId ^ (this.rubricId >>> 32)) * 31, 31);
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilderFactory.create("MainPageRubricNewsDto(rubricId=");
		builder.append(this.rubricId);
		builder.append(", rubricName=");
		builder.append(this.rubricName);
		builder.append(", result=");
		// The list and the closing parenthesis are appended through ListStringHelper.appendClose.
		return ListStringHelper.appendClose(builder, this.result, ')');
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}

		public final KSerializer<MainPageRubricNewsDto> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final class $serializer implements x_2<MainPageRubricNewsDto> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// Index order is id, name, result; the first two names differ from the Java fields
			// rubricId and rubricName.
			t0_2 descriptorBuilder = new t0_2("ru.pelraro.mailnews.data.dto.MainPageRubricNewsDto", serializer, 3);
			descriptorBuilder.m("id", false);
			descriptorBuilder.m("name", false);
			descriptorBuilder.m("result", false);
			descriptor = descriptorBuilder;
		}

		private $serializer() {
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public MainPageRubricNewsDto deserialize(Decoder decoder) {
			long rubricId;
			String rubricName;
			Object result;
			int seenMask;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor2 = getDescriptor();
			c_2 input = c_2.a(decoder.beginStructure(descriptor2));
			// When z() returns true, all three elements are read in index order and the mask is
			// set to 7 without per-field tracking.
			if (input.z()) {
				long decodedRubricId = input.i(descriptor2, 0);
				String decodedRubricName = input.v(descriptor2, 1);
				result = input.f(descriptor2, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), null);
				rubricName = decodedRubricName;
				seenMask = 7;
				rubricId = decodedRubricId;
			} else {
				// The 0 and null starting values are never kept: an absent element leaves its bit
				// clear, and the constructor rejects the result.
				rubricId = 0;
				Object readResult = null;
				rubricName = null;
				boolean reading = true;
				int readMask = 0;
				while (reading) {
					int index = input.y(descriptor2);
					if (index == -1) {
						reading = false;
					} else if (index == 0) {
						rubricId = input.i(descriptor2, 0);
						readMask |= 1;
					} else if (index == 1) {
						rubricName = input.v(descriptor2, 1);
						readMask |= 2;
					} else {
						if (index != 2) {
							throw new UnknownFieldException(index);
						}
						// readResult from an earlier index-2 occurrence is passed back into f; a
						// repeated index overwrites the earlier list.
						readResult = input.f(descriptor2, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), readResult);
						readMask |= 4;
					}
				}
				result = readResult;
				seenMask = readMask;
			}
			// Runs on both paths before construction, with the same descriptor used for the reads.
			input.b(descriptor2);
			return new MainPageRubricNewsDto(seenMask, rubricId, rubricName, (List) result);
		}

		@Override
		public void serialize(Encoder encoder, MainPageRubricNewsDto value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor2 = getDescriptor();
			d_2 output = d_2.a(encoder.beginStructure(descriptor2));
			Intrinsics.checkNotNullParameter(value, "self");
			Intrinsics.checkNotNullParameter(output, "output");
			Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
			// rubricId is written through C, the name through t, and the list through g with a
			// freshly built ArrayListSerializer, in descriptor index order.
			output.C(descriptor2, 0, value.rubricId);
			output.t(descriptor2, 1, value.rubricName);
			output.g(descriptor2, 2, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), value.result);
			output.b(descriptor2);
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// One serializer per element in index order, matching the types written by serialize:
			// long, string, then the NewsItemDto list.
			return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE)};
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// The class has no type parameters, so the empty array is always returned.
			x_2.a_2.a(this);
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
	}
}
