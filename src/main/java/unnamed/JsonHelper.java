/*
 * Converts JSON text into objects with a fresh Gson instance per call. Instead of plain class
 * tokens, it passes Gson hand-built ParameterizedType descriptors.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonHelper
{
	public static <T> T fromJson(String json, Class<T> clazz)
	{
		// Null input returns null at once; malformed JSON is printed and also ends in null, so
		// callers can't tell the two cases apart.
		if (json == null)
			return null;
		Gson gson = new Gson();

		try {
			return gson.fromJson(json, new ClassParameterizedType<>(clazz));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static <T> List<T> fromJsonList(String json, Class<T> clazz)
	{
		Gson gson = new Gson();
		// Gson returns null for null input, which becomes an empty list below; syntax errors here
		// are not caught and reach the caller.
		List<T> list = gson.fromJson(json, new ListParameterizedType<>(clazz));
		if (list == null)
			return new ArrayList<>();
		return list;
	}

	/**
	 * Describes List of elementType, so Gson builds a list whose elements are of the given class.
	 */
	public static class ListParameterizedType<T> implements ParameterizedType
	{
		private Class<?> elementType;

		public ListParameterizedType(Class<T> elementType)
		{
			this.elementType = elementType;
		}

		@Override
		public Type[] getActualTypeArguments()
		{
			return new Type[]{elementType};
		}

		@Override
		public Type getRawType()
		{
			return List.class;
		}

		@Override
		public Type getOwnerType()
		{
			return null;
		}
	}

	public static class ClassParameterizedType<T> implements ParameterizedType
	{
		private Class<T>  rawClass;

		public ClassParameterizedType(Class<T> rawClass)
		{
			this.rawClass = rawClass;
		}

		@Override
		public Type[] getActualTypeArguments()
		{
			return new Type[]{rawClass};
		}

		@Override
		public Type getRawType()
		{
			// The class is reported as its own raw type and also as its single type argument.
			return rawClass;
		}

		@Override
		public Type getOwnerType()
		{
			return null;
		}
	}
}
