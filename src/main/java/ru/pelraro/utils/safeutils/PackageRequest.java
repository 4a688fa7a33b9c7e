package ru.pelraro.utils.safeutils;

/**
 * Common base of the package manager requests: R is the result type, S the service asked.
 */
class PackageRequest<R, S> {
}
