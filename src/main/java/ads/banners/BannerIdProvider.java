/*
 * Works out the list positions where ad banners go, using numbers read from AdsFeatureController.
 * takeIds builds a lazy sequence. The sequence starts at the first ad position and advances with
 * NextIdFunction. IdPredicate ends it at the first id not above lastId, and the result is capped
 * at count. For example, with first position 3, interval 4, lastId null and count 3, the result is
 * [3, 8, 13].
 */
package ads.banners;

import java.util.List;

import app.font.Intrinsics;

import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;

import sequences.DropTakeSequence;
import sequences.EmptySequence;
import sequences.GeneratorSequence;
import sequences.SeedFunction;
import sequences.Sequence;
import sequences.Sequences;
import sequences.TakeSequence;

public final class BannerIdProvider {

    public final AdsFeatureController controller;

    public final BannerLoader config;

    public List<Integer> cachedIds;

    public final List<Integer> takeIds(int count, Integer lastId) {

        AdsFeatureController featureController = this.controller;
        // A null first id (ads off: no first position) gives an empty list.
        Integer firstId = featureController.firstAdPosition() > 0 ? featureController.firstAdPosition() : null;
        NextIdFunction nextFunction = new NextIdFunction(featureController);
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // takeWhile ends the sequence at the first failing id rather than skipping it. With a
        // rising sequence, the ids therefore either all pass or none do.
        Sequence sequence = (Sequence)Sequences.takeWhile((firstId == null ? (Sequence)EmptySequence.INSTANCE : (Sequence)(new GeneratorSequence(new SeedFunction(firstId), nextFunction))), new IdPredicate(lastId));
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // A negative count is rejected before any id is generated.
        if (count >= 0 == false) {
           String message = "Requested element count " + count + " is less than zero.";
           throw new IllegalArgumentException(message.toString());
        } else {
           // A count of 0 returns an empty sequence directly. An existing DropTakeSequence reuses
           // its own take instead of being wrapped again.
           sequence = (count == 0 ? (Sequence)EmptySequence.INSTANCE : (sequence instanceof DropTakeSequence ? (Sequence)((DropTakeSequence)sequence).take(count) : (Sequence)(new TakeSequence(sequence, count))));
           // Ids are only generated here. toList drives the generator until take or takeWhile
           // stops it.
           return Sequences.toList(sequence);
        }
    }

    public BannerIdProvider(AdsFeatureController controller, BannerLoader config) {
       this.controller = controller;
       this.config = config;
    }
}
