package api.request;

import reader.ResponseReader;

/**
 * Builds a T from the response that jsonReader reads.
 */
public interface ResponseParser<T> {

    T parse(ResponseReader jsonReader);

}
