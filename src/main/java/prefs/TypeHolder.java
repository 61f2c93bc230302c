package prefs;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A Gson type for AppConfig.getObject: a raw class with its type arguments, e.g.
 * of(HashMap.class, String.class, String.class).
 */
public class TypeHolder {

    private final Type type;

    private TypeHolder(Type type) {
        this.type = type;
    }

    public static TypeHolder of(Class<?> raw, Class<?>... args) {
        if (args.length == 0) {
            return new TypeHolder(raw);
        }
        return new TypeHolder(TypeToken.getParameterized(raw, args).getType());
    }

    public Type getType() {
        return type;
    }
}
