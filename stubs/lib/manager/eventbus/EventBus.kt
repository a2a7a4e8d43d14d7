// Stand-in for the maker's private manager.eventbus library (no registry serves it): an in-process
// bus over an RxJava subject that delivers every posted EventModel to the subscribers of that time.
package manager.eventbus

import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

object EventBus {
    private val subject = PublishSubject.create<EventModel>().toSerialized()

    fun publish(event: EventModel) {
        subject.onNext(event)
    }

    /** A subscriber that throws is logged and keeps receiving later events. */
    fun subscribe(consumer: Consumer<EventModel>): Disposable =
        subject.subscribe { event ->
            try {
                consumer.accept(event)
            } catch (e: Exception) {
                Log.e("EventBus", "subscriber failed on event ${event.type}", e)
            }
        }
}
