package com.teldetro.ares.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.CacheStore
import com.teldetro.aresbus.BaseAresListener
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base of the SDK's data-bound activities: inflates getLayoutResId() into binding, hears AresBus
 * while alive, and turns the backend's purchase validations into listenSubscriptionState.
 */
abstract class AresActivity<B : ViewDataBinding> : AppCompatActivity(), BaseAresListener, KoinComponent {

    lateinit var binding: B
    val cacheManager: CacheManager by inject()
    private var aresDisposable: Disposable? = null

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
        aresDisposable = disposableListener(javaClass.simpleName)
    }

    override fun onDestroy() {
        aresDisposable?.dispose()
        super.onDestroy()
    }

    override fun listener(event: Any) {
        if (event is AresModelWrapper && event.name == BackendSubscriptionResult::class.java.simpleName) {
            val result = event.model as? BackendSubscriptionResult ?: return
            listenSubscriptionState(result.purchaseValidated, result.expirationDate ?: "", result)
        }
    }

    /**
     * A validation the backend answered sets the premium state and its end date in the cache;
     * subclasses add what the screen must redo.
     */
    open fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
        if (data.validationRequestSuccessful) {
            cacheManager.write(CacheStore.IS_PREMIUM, isPremium)
            cacheManager.write(SUBSCRIPTION_EXPIRATION_DATE, expire)
        }
    }

    companion object {
        const val SUBSCRIPTION_EXPIRATION_DATE = "subscription_expiration_date"
    }
}
