/*
 * Stand-in for the realtime database's snapshot: the value at a path of the local data tree.
 */
package d.d.c.e;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public List<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) children.add(new DataSnapshot(child));
        } else if (value instanceof List) {
            for (Object child : (List<?>) value) children.add(new DataSnapshot(child));
        }
        return children;
    }

    /** Fills a new object's fields from the children named by their @h annotations. */
    public <T> T getValue(Class<T> type) {
        // Any value that is not a map gives null here. The database's getValue gives null only for
        // a missing value and throws for other values it cannot convert.
        if (!(value instanceof Map)) return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                h name = field.getAnnotation(h.class);
                Object child = ((Map<?, ?>) value).get(name != null ? name.value() : field.getName());
                if (child == null) continue;
                Class<?> fieldType = field.getType();
                if (fieldType == String.class) field.set(object, String.valueOf(child));
                else if (fieldType == float.class) field.setFloat(object, ((Number) child).floatValue());
                else field.set(object, child);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
