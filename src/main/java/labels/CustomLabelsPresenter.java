package labels;

import android.content.Context;

import java.util.List;

import app.identity.WebIdentityCard;

/**
 * The identity card's label picker: keeps the labels shown (fetched ones, then the selected ones)
 * and the view that shows them and the card.
 */
public class CustomLabelsPresenter {

    public final View view;
    public List<?> labels;

    public CustomLabelsPresenter(View view) {
        this.view = view;
    }

    public interface View {
        Context getContext();

        void showLabels(List<?> labels);

        void showCard(WebIdentityCard card);

        void reset();
    }
}
