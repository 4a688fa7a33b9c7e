// Stand-in for the verification SDK's task runner (obfuscated name ru.pelraro.libverify.p.a_2):
// c(runner, error) = a task failed; a(runner, text) = a task's message; the stand-in runs no tasks, so it only logs.
package ru.pelraro.libverify.p;

public class a_2 {

    public static void c(a_2 runner, Exception error) {
        android.util.Log.e("libverify", "task failed", error);
    }

    public static void a(a_2 runner, String message) {
        android.util.Log.d("libverify", message);
    }
}
