// Stand-in for com.google.android.gms.location.LocationServices (obfuscated name
// com.google.android.gms.location.e_2), a thin adapter onto the served play-services-location:
// a(activity) = getFusedLocationProviderClient, h() = getLastLocation, a(activity, listener) =
// addOnCompleteListener, and on the finished task e() = isSuccessful, b() = getResult.
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.tasks.Task;

public final class e_2 {

    private e_2() {
    }

    public static Client a(Activity activity) {
        return new Client(LocationServices.getFusedLocationProviderClient(activity));
    }

    public static final class Client {
        private final FusedLocationProviderClient client;

        Client(FusedLocationProviderClient client) {
            this.client = client;
        }

        public LastLocation h() {
            return new LastLocation(client.getLastLocation());
        }
    }

    public static final class LastLocation {
        private final Task<Location> task;

        LastLocation(Task<Location> task) {
            this.task = task;
        }

        public void a(Activity activity, Listener listener) {
            task.addOnCompleteListener(activity, done -> listener.a(new Result(done)));
        }
    }

    public interface Listener {
        void a(Result result);
    }

    public static final class Result {
        private final Task<Location> task;

        Result(Task<Location> task) {
            this.task = task;
        }

        public boolean e() {
            return task.isSuccessful();
        }

        public Location b() {
            return task.getResult();
        }
    }
}
