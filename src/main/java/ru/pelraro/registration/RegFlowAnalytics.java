package ru.pelraro.registration;

import java.io.Serializable;

/**
 * The registration flow's analytics, handed along with a finished registration; nothing is counted
 * here.
 */
public class RegFlowAnalytics implements Serializable {
}
