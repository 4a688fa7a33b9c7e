/*
 * Converts a request both ways between PlaceholderInfo and ActionDescriptor forms.
 */
package app.requests2;

import ru.pelraro.verify.core.requests.ActionDescriptor;

public interface RequestConverter {
   ActionDescriptor createDescriptor(PlaceholderInfo request);

   PlaceholderInfo createRequest(ActionDescriptor descriptor);
}
