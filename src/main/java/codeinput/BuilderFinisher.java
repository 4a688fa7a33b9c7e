package codeinput;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The cells of a code input (VkCheckEditText), one a digit of the code: digitsNumber of them.
 */
public class BuilderFinisher extends RecyclerView.Adapter<CodeHolder> {
    public final VerificationField field;
    public int digitsNumber;

    public BuilderFinisher(VerificationField field, int digitsNumber) {
        this.field = field;
        this.digitsNumber = digitsNumber;
    }

    @NonNull
    @Override
    public CodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EditText digitView = new EditText(parent.getContext());
        digitView.setEms(1);
        return new CodeHolder(digitView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CodeHolder holder, int position) {
        holder.setEnabled(!(field instanceof View) || ((View) field).isEnabled());
    }

    @Override
    public int getItemCount() {
        return digitsNumber;
    }

    /** A digit typed in the cell at position: the next cell takes the focus. */
    void onDigitEntered(int position) {
        if (position != RecyclerView.NO_POSITION) {
            field.setSelection(position + 1);
        }
    }
}
