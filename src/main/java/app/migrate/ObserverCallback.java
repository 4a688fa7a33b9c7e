/*
 * Adapts an l_2 callback to a LiveData Observer, so one class serves observers at many indexes.
 * Each instance keeps the callback and an index fixed at construction, and onChanged switches on
 * that index. Every branch, default included, passes the emitted value unchanged to the callback's
 * b. The branches differ only in which screen class's companion or constant they read into a local
 * first. Indexes 0 to 28 have their own branches, grouped by that screen class, and any other
 * index takes the default branch.
 */
package app.migrate;

import androidx.lifecycle.Observer;

import app.main.MainFragment;

import app.navigation.NavigationMenuFragment;

import app.photogallery.PhotoViewerFragment;

import app.settings.SettingsFragment;

import app.suggest.ui.FavoriteFragment;

import feed.FeedFragment;

import onboarding.OnboardingFragment;

import onboarding.OnboardingPopupFragment;

import rs.l_2;

import ru.pelraro.mailnews.ui.MainActivity;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;
import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

import belbenor.BelbeNorFragment;

public final class ObserverCallback implements Observer {
    /**
     * Set once in the constructor; every branch of onChanged forwards to it.
     */
    public final l_2 callback;
    /**
     * Selects the onChanged branch; values outside 0 to 28, negatives included, use the default.
     */
    public final int index;
    public ObserverCallback(l_2 function1,int i ) {
        index = i;
        // With only a default arm, the callback is stored whatever the index is.
        switch( index ) {
            default:
                this.callback = function1;
                break;
        }
    }
    @Override
    public final void onChanged(Object obj) {
        // No branch casts, filters or copies the value, so a null emission reaches b as null.
        switch(index){
            // Indexes 0 and 1 read the main activity's companion; reading a companion initializes
            // its class on first use, the only effect here besides forwarding.
            case 0: {
                l_2 function1 = this.callback;
                MainActivity.Companion companion = MainActivity.Companion;
                // b is the only call made on the callback, and its return value is discarded.
                function1.b(obj);
                return;
            }
            case 1: {
                l_2 function1 = this.callback;
                MainActivity.Companion companion = MainActivity.Companion;
                function1.b(obj);
                return;
            }

            // Indexes 2 to 8, seven branches, read the favorites screen's companion.
            case 2: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b(obj);
                return;
            }
            case 3: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }
            case 4: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }
            case 5: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }
            case 6: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }
            case 7: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }
            case 8: {
                l_2 function1 = this.callback;
                FavoriteFragment.Companion companion = FavoriteFragment.Companion;
                function1.b( obj );
                return;
            }

            // Indexes 9 and 10 read the feed screen's companion.
            case 9: {
                l_2 function1 = this.callback;
                FeedFragment.Companion companion = FeedFragment.Companion;
                function1.b(obj);
                return;
            }
            case 10: {
                l_2 function1 = this.callback;
                FeedFragment.Companion companion = FeedFragment.Companion;
                function1.b(obj);
                return;
            }
            // Indexes 11 to 14 read the main fragment's DEFAULT_INDEX into a local, and index 15
            // reads the navigation menu's.
            case 11: {
                l_2 function1 = this.callback;
                int i = MainFragment.DEFAULT_INDEX;
                function1.b(obj);
                return;
            }
            case 12: {
                l_2 function1 = this.callback;
                int i = MainFragment.DEFAULT_INDEX;
                function1.b(obj);
                return;
            }
            case 13: {
                l_2 function1 = this.callback;
                int i = MainFragment.DEFAULT_INDEX;
                function1.b(obj);
                return;
            }
            case 14: {
                l_2 function1 = this.callback;
                int i = MainFragment.DEFAULT_INDEX;
                function1.b(obj);
                return;
            }
            case 15: {
                l_2 function1 = this.callback;
                int i = NavigationMenuFragment.DEFAULT_INDEX;
                function1.b(obj);
                return;
            }
            case 16: {
                l_2 function1 = this.callback;
                // Index 16 reads the news viewer activity's companion through its IntentFactory
                // type.
                NewsViewerActivity.IntentFactory companion = NewsViewerActivity.Companion;
                function1.b(obj);
                return;
            }

            // Indexes 17 and 18 read the onboarding screen's companion, and 19 and 20 read the
            // onboarding popup's.
            case 17: {
                l_2 function1 = this.callback;
                OnboardingFragment.Companion companion = OnboardingFragment.Companion;
                function1.b(obj);
                return;
            }
            case 18: {
                l_2 function1 = this.callback;
                OnboardingFragment.Companion companion = OnboardingFragment.Companion;
                function1.b(obj);
                return;
            }
            case 19: {
                l_2 function1 = this.callback;
                OnboardingPopupFragment.Companion companion = OnboardingPopupFragment.Companion;
                function1.b(obj);
                return;
            }
            case 20: {
                l_2 function1 = this.callback;
                OnboardingPopupFragment.Companion companion = OnboardingPopupFragment.Companion;
                function1.b(obj);
                return;
            }
            // Indexes 21 and 22 read the photo viewer's companion.
            case 21: {
                l_2 function1 = this.callback;
                PhotoViewerFragment.Companion companion = PhotoViewerFragment.Companion;
                function1.b(obj);
                return;
            }
            case 22: {
                l_2 function1 = this.callback;
                PhotoViewerFragment.Companion companion = PhotoViewerFragment.Companion;
                function1.b(obj);
                return;
            }

            // Index 23 reads the INITIAL_VALUE constant of the fragment imported for it.
            case 23: {
                l_2 function1 = this.callback;
                int i = BelbeNorFragment.INITIAL_VALUE;
                function1.b(obj);
                return;
            }

            // Indexes 24 to 27 read a settings activity's companion; index 28 and the default read
            // the settings fragment's.
            case 24: {
                l_2 function1 = this.callback;
                AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
                function1.b(obj);
                return;
            }
            case 25: {
                l_2 function1 = this.callback;
                AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
                function1.b(obj);
                return;
            }
            case 26: {
                l_2 function1 = this.callback;
                AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
                function1.b(obj);
                return;
            }
            case 27: {
                l_2 function1 = this.callback;
                AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
                function1.b(obj);
                return;
            }

            case 28: {
                l_2 function1 = this.callback;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                function1.b(obj);
                return;
            }
            // Taken by any index outside 0 to 28; it behaves like index 28 but ends by falling off
            // the switch instead of returning.
            default:
                l_2 function1 = this.callback;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                function1.b(obj);
        }
    }

    /** The observers written as plain Function1 lambdas reach their callback through l_2's b. */
    public ObserverCallback(final kotlin.jvm.functions.Function1 function1, int i) {
        // The anonymous l_2 overrides invoke to call the Function1 and return its result; the
        // index passes through to the main constructor unchanged.
        this(new l_2() {
            @Override
            public Object invoke(Object value) {
                return function1.invoke(value);
            }
        }, i);
    }
}
