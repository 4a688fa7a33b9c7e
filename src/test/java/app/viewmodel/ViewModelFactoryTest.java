/*
 * Checks that ViewModelFactory works out from the model class it is given whether that model's
 * constructor takes a SavedStateHandle, and exposes the answer as takesSavedStateHandle.
 */
package app.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {

    /**
     * The two models differ only in whether their constructor has a SavedStateHandle parameter,
     * and their bodies are empty because the test reads only the factory's flag.
     */
    public static class WithHandle extends ViewModel {
        public WithHandle(String id, SavedStateHandle handle) {
        }
    }

    public static class WithoutHandle extends ViewModel {
        public WithoutHandle(String id) {
        }
    }

    @Test
    public void handleIsAddedOnlyForModelsWhoseConstructorTakesOne() {
        // The factory takes a Kotlin class, so each Java class is converted with
        // Reflection.getOrCreateKotlinClass. The other three arguments stay null because the flag
        // is read right after construction.
        assertTrue(new ViewModelFactory(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WithHandle.class), null, null, null).takesSavedStateHandle);
        assertFalse(new ViewModelFactory(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WithoutHandle.class), null, null, null).takesSavedStateHandle);
    }
}
