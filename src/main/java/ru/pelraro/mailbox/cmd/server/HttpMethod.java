/*
 * Builds request name/value pairs by reflection. Each Param-annotated field on the request's class
 * and superclasses is kept when its declared method matches the group asked for. Its value is read
 * directly or through a getter, then expanded by the field's Param.Type. The public parse methods
 * differ only in which enum constant they filter by, so one request object can feed query, body,
 * path and header lists at once.
 */
package ru.pelraro.mailbox.cmd.server;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public enum HttpMethod {

    GET,
    POST,
    URL,
    HEADER_ADD,
    HEADER_SET;

    private static <T> List<NameValuePair> collectParams(T request, HttpMethod httpMethod) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        if (request == null) return nameValuePairs;
        // Fields come subclass first, then each superclass; order inside one class follows
        // getDeclaredFields, which the JVM does not guarantee.
        for (Field field : getParamFields(request)) {
            Param param = field.getAnnotation(Param.class);
            if (param.method() == httpMethod) {
                nameValuePairs.addAll(buildParams(field, param, request, nameValuePairs.size()));
            }
        }
        return nameValuePairs;
    }

    private static String buildAccessorName(Field field, String prefix) {
        // Example: field userId with prefix get gives getUserId; only the first letter is
        // upper-cased.
        return prefix + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1);
    }

    public static Method findGetMethod(Field field, String getMethodName, boolean catchException) {
        Method foundMethod;
        try {
            Class<?> objectClass = field.getDeclaringClass();
            // getMethod finds only public no-argument methods, inherited ones included, on the
            // class that declares the field.
            foundMethod = objectClass.getMethod(getGetterName(field, getMethodName));
        } catch (Exception e) {
            // With catchException true a lookup failure becomes IllegalArgumentException; with
            // false the caller gets null.
            if (catchException) {
                throw new IllegalArgumentException("Could not find appropriate get method for " + field);
            }
            foundMethod = null;
        }
        return foundMethod;
    }

    public static <T> List<NameValuePair> parseGetParams(T request) {
        return collectParams(request, GET);
    }

    public static <T> List<NameValuePair> parseHeadersAdd(T request) {
        return collectParams(request, HEADER_ADD);
    }

    public static <T> List<NameValuePair> parseHeadersSet(T request) {
        return collectParams(request, HEADER_SET);
    }

    public static <T> List<NameValuePair> parsePostParams(T request) {
        return collectParams(request, POST);
    }

    /**
     * parse parameters to append after url
     */
    public static <T> List<NameValuePair> parseUrlPathParams(T request) {
        return collectParams(request, URL);
    }

    private static <T> List<Field> getParamFields(T object) {
        List<Field> paramFields = new ArrayList<>();
        Class<?> currentClass = object.getClass();
        // The loop stops once currentClass has no superclass, so fields of Object itself are never
        // scanned.
        while (currentClass.getSuperclass() != null) {
            Field[] declaredFields = currentClass.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.isAnnotationPresent(Param.class)) {
                    paramFields.add(field);
                }
            }
            currentClass = currentClass.getSuperclass();
        }
        return paramFields;
    }

    private static <T> List<NameValuePair> buildParams(Field field, Param param, T request, int offset) {
        // Lets field.get in getParamValue read private fields.
        field.setAccessible(true);
        String name = getParamName(field, param);
        Object value = getParamValue(field, param, request);
        List<NameValuePair> params = new ArrayList<>();
        // A null value adds no pairs, so unset fields are left out instead of being sent as the
        // text null.
        if (value != null) {
            Param.Type paramValueType = param.type();
            List<NameValuePair> parsedParams = paramValueType.toParams(name, value);
            params.addAll(parsedParams);
        }
        return params;
    }

    private static String getParamName(Field field, Param param) {
        String paramName = param.name();
        return TextUtils.isEmpty(paramName) ? field.getName() : paramName;
    }

    private static <T> Object getParamValue(Field field, Param param, T request) {
        Object value = null;
        try {
            if (param.useGetter()) {
                // Passing true means a missing getter throws IllegalArgumentException out of the
                // parse call instead of skipping the field.
                Method getMethod = findGetMethod(field, param.getterName(), true);
                value = getMethod.invoke(request);
            } else {
                value = field.get(request);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return value;
    }

    private static String getGetterName(Field field, String getMethodName) {
        return TextUtils.isEmpty(getMethodName) ? buildAccessorName(field, "get") : getMethodName;
    }
}
