// Stand-in for the Firebase instance id's continuation of a registration request (recovered name
// async.ResponseCallback): fetchRegistrationId(task) = the id the answer carries.
package async;

public interface ResponseCallback {

    Object fetchRegistrationId(TaskRequest request);
}
