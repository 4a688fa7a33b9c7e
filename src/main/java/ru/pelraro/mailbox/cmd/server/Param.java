/*
 * Runtime field annotation that drives HttpMethod's reflection: name, target group and value
 * source decide where and how a field is sent, and the nested Type decides how one value expands
 * into pairs. With defaults a field goes out as a single GET pair named after the field, read
 * straight from the field.
 */
package ru.pelraro.mailbox.cmd.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD })
public @interface Param {
    String name() default "";
    Type type() default Type.STRING;
    HttpMethod method() default HttpMethod.GET;
    // Only used when useGetter is true; empty means get plus the capitalized field name.
    String getterName() default "";
    boolean useGetter() default false;

    /**
     * Defines supported types for request parameter parsing
     */
    public enum Type {
        /**
         * Just usual primitives and other overriding toString() classes
         */
        STRING {
            @Override
            public List<NameValuePair> toParams(String name, Object value) {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // String.valueOf calls toString on objects and formats primitives; HttpMethod
                // calls this only with non-null values.
                nameValuePairs.add(new ParamNameValuePair(name, String.valueOf(value)));
                return nameValuePairs;
            }
        },
        /**
         * Collection or array as param - one indexed pair per element
         */
        COLLECTION {

            private List<NameValuePair> toArrayParams(String name, Object value) {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // java.lang.reflect.Array handles primitive arrays such as int[] too, boxing each
                // element on get.
                int cnt = Array.getLength(value);
                for (int i = 0; i < cnt; i++) {
                    String stringValue = String.valueOf(Array.get(value, i));
                    nameValuePairs.add(new ParamNameValuePair(name, stringValue, i));
                }
                return nameValuePairs;
            }

            @Override
            public List<NameValuePair>  toParams(String name, Object value) {
                // A value that is neither an array nor a Collection fails the cast with
                // ClassCastException.
                return value.getClass().isArray() ? toArrayParams(name, value) : toCollectionParams(name, (Collection) value);
            }

            private List<NameValuePair> toCollectionParams(String name, Collection value) {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // Indexes follow iteration order: a List of a and b named ids gives two ids pairs
                // with indexes 0 and 1.
                int i = 0;
                for (Object val: value) {
                    nameValuePairs.add(new ParamNameValuePair(name, String.valueOf(val), i++));
                }
                return nameValuePairs;
            }
        },
        /**
         * Map entries or provided pairs as separate params
         */
        COMPLEX_OBJECT {
            @SuppressWarnings("rawtypes")
            @Override
            List<NameValuePair> toParams(String name, Object value) {
                List<NameValuePair> params = new ArrayList<>();
                if (value instanceof Map) {
                    for (Object o: ((Map) value).entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        // Each entry becomes its own pair keyed by the map key, so the name
                        // argument is ignored here.
                        params.add(new ParamNameValuePair(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())));
                    }
                } else if (value instanceof ParamsProvider) {
                    params.addAll(((ParamsProvider) value).getParams());
                }
                // Values that are neither a Map nor a ParamsProvider produce an empty list.
                return params;
            }
        },
        /**
         * Object fields as a fields of json object in single parameter value
         */
        PARENT_OBJECT {
            @Override
            List<NameValuePair> toParams(String name, Object value) {
                List<NameValuePair> params = new ArrayList<>();
                JSONObject jsonValue = new JSONObject();
                try {
                    // Reuses COMPLEX_OBJECT's flattening and packs the result into one JSON
                    // object: a map with a=1 and b=2 named data becomes one pair data with value
                    // {"a":"1","b":"2"}. A later pair with the same name overwrites an earlier
                    // one.
                    List<NameValuePair> subParams = COMPLEX_OBJECT.toParams(name, value);
                    for (NameValuePair param: subParams) {
                        jsonValue.put(param.getName(), param.getValue());
                    }
                } catch (JSONException e) {
                    // A JSON failure drops the whole parameter rather than sending partial JSON.
                    return params;
                }
                params.add(new ParamNameValuePair(name, jsonValue.toString()));
                return params;
            }
        };

        abstract List<NameValuePair> toParams(String name, Object value);

    }
}
