/*
 * Extends PackageRequest as a raw type, binding no type parameters and adding nothing.
 */
package ru.pelraro.utils.safeutils;

class PackageVoidRequest extends PackageRequest {

}
