package app.dashboard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The display options a screen gives its passport dashboard, each a number (PassportBlockView and
 * DashboardItemHolder: 1 no avatar, 2 no title, 4 no subtitle, 8 no VK Pay/combo row, 16 no
 * security subtext and start icon, 32 no security action icon, 63 the accent action style).
 */
public class DashboardOptionsController {
    public final Set<Integer> options;

    public DashboardOptionsController(Set<Integer> options) {
        this.options = Collections.unmodifiableSet(new HashSet<>(options));
    }

    public boolean isEnabled(int option) {
        return options.contains(option);
    }
}
