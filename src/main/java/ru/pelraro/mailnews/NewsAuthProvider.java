/*
 * Inherits all behaviour from AuthContentProvider unchanged, adding no members.
 */
package ru.pelraro.mailnews;

import ru.pelraro.util.AuthContentProvider;

public class NewsAuthProvider extends AuthContentProvider {

}
