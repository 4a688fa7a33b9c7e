// Stand-in for the sign-in SDK's auth policy.
package policy

enum class AuthPolicy { DEFAULT }
