// Stand-in for the phone-verification SDK's (libverify) safe JobIntentService (recovered name
// androidx.core.app.VerifySafeJobIntentService): the SDK's services run their work as a JobIntentService.
package androidx.core.app;

public abstract class VerifySafeJobIntentService extends JobIntentService {
}
