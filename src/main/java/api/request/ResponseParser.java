package api.request;

import ec.a_2;

/**
 * Builds a T from the response that jsonReader reads.
 */
public interface ResponseParser<T> {

    T parse(a_2 jsonReader);

}
