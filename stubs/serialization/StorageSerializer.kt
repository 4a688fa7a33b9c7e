// Stand-in for the sign-in SDK's storage value serializer.
package serialization

class StorageSerializer
