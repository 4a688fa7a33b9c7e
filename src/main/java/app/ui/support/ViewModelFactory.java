/*
 * Lets a ViewModelProvider build view models from a creator function, which runs on each create
 * call and whose result is cast to the requested type without looking at modelClass.
 */
package app.ui.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final rs.a_2<ViewModel> creator;

    public ViewModelFactory(rs.a_2<ViewModel> creator) {
        this.creator = creator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) creator.invoke();
    }

    @Override
    public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
