package com.teldetro.ares.landing

/**
 * The landing configuration the ares server answers to "landing" (and AresLanding caches): show
 * false means the landing must not open for that action.
 */
data class LandingWrapper(
    val show: Boolean = false,
    val landing: Landing = Landing()
)

/** What one landing template shows. Texts come ready in the user's language. */
data class Landing(
    val template: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val notice: String? = null,
    val notice2: String? = null,
    val background_url: String? = null,
    val video_url: String? = null,
    val placeholder_url: String? = null,
    val single_image_url: String? = null,
    val features: List<FeatureItem>? = null,
    val benefits: List<LandingBenefit>? = null,
    val products: List<LandingProduct>? = null,
    val action_button: ActionButton? = null,
    val restore_text: String? = null,
    val terms_text: String? = null,
    val terms_url: String? = null,
    val privacy_text: String? = null,
    val privacy_url: String? = null,
    val background_color: String? = null,
    val text_color: String? = null
)

/** One benefit row: an icon and its text. */
data class LandingBenefit(
    val icon_url: String? = null,
    val text: String? = null
)

/** A product the landing sells: its store code and the texts shown for it. */
data class LandingProduct(
    val code: String? = null,
    val title: String? = null,
    val price_text: String? = null,
    val trial_text: String? = null,
    val selected: Boolean = false
)

/** The purchase button. Colours are "#RRGGBB" strings. */
data class ActionButton(
    val text: String? = null,
    val color: String? = null,
    val text_color: String? = null
)
