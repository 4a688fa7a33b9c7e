/*
 * Marker interface with no methods; PagingScrollListener holds one.
 */
package ru.pelraro.mailnews;

public interface PagingListener 
{
}
