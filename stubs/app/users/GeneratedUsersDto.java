// Stand-in for the superapp API SDK's users answer paired with a leading value (recovered name
// app.users.GeneratedUsersDto): read from the API's JSON by Gson; first = the leading value, users = the API's users.
package app.users;

import java.util.Collections;
import java.util.List;

public class GeneratedUsersDto {
    public Object first;
    public List users = Collections.emptyList();

    public Object getFirst() {
        return first;
    }

    public List getUsers() {
        return users;
    }
}
