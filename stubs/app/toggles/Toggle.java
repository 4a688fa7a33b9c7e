// Stand-in for the superapp kit's feature toggle (recovered name app.toggles.Toggle).
package app.toggles;

public interface Toggle {
}
