/*
 * Serializes a value as a JSON string in one of two modes fixed at construction by $r8$classId:
 * mode 1 handles BigDecimal with optional plain notation, and mode 0 hands serialization to the
 * superclass.
 */
package com.fasterxml.jackson.databind.ser.std;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;

public final class ToStringSerializer extends StdScalarSerializer
{
	// 0: generic Object serializer, 1: BigDecimal serializer
	public final int $r8$classId;

	public static final ToStringSerializer BD_INSTANCE
			= new ToStringSerializer(1);

	public static final ToStringSerializer instance = new ToStringSerializer(0);

	/**
	 * Any id other than 1 gets Object as the handled type, and only id 1 turns the BigDecimal
	 * branches on.
	 */
	public ToStringSerializer(int id) {
		super(id == 1 ? BigDecimal.class : Object.class, 0);
		this.$r8$classId = id;
	}

	public ToStringSerializer(Class type, int i) {
		super(type, i);
		this.$r8$classId = 0;
	}

	@Override
	public boolean isEmpty(SerializerProvider prov, Object value) {
		switch ($r8$classId) {

			// BigDecimal values are never treated as empty.
			case 1:
				return false;

			default:
				return super.isEmpty(prov, value);
		}
	}

	@Override
	public void serialize(Object value, JsonGenerator g, SerializerProvider provider)
			throws IOException
	{
		String str;

		switch ($r8$classId) {

			case 1:
				if (g.isEnabled(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)) {
					BigDecimal bd = (BigDecimal) value;
					int scale = bd.scale();
					// plain output is refused for scales outside [-9999, 9999]
					if (scale < -9999 || scale > 9999) {
						String msg = String.format("Attempt to write plain `java.math.BigDecimal` (see JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN) with illegal scale (%d): needs to be between [-%d, %d]",
								scale, 9999, 9999);
						// The exception needs the generator held by the provider, so the provider
						// must be a DefaultSerializerProvider or this cast throws.
						JsonGenerator gen = ((DefaultSerializerProvider) provider)._generator;
						throw new JsonMappingException(gen, msg, (Throwable) null);
					}
					// Plain notation drops the exponent: new BigDecimal("1E+3") has scale -3 and
					// is written as "1000" instead of "1E+3".
					str = bd.toPlainString();
				} else {
					str = value.toString();
				}
				break;

			default:
				super.serialize(value, g, provider);
				return;
		}
		// Only mode 1 reaches this line; the text is written as a quoted string, not as a JSON
		// number.
		g.writeString(str);
	}

	@Override
	public final String valueToString(Object value) {
		// Only mode 0 converts here; mode 1 throws IllegalStateException.
		switch ($r8$classId) {

			case 0:
				return value.toString();

			default:
				throw new IllegalStateException();
		}
	}
}
