/*
 * Empty final class that implements UsersRequests and declares no members of its own.
 */
package app.common;

import api.UsersRequests;

public final class NiBinding implements UsersRequests { 
}
