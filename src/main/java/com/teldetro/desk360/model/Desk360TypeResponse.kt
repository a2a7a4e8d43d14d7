package com.teldetro.desk360.model

import com.teldetro.desk360.modelv2.Desk360Options

/**
 * Answer to GET api/v1/tickets/types/list: the ticket types and the look and texts of the
 * desk360 screens. Desk360BaseActivity keeps it as Desk360Constants.currentType before any screen
 * is shown, since the themed views read it while they are built.
 */
data class Desk360TypeResponse(
    val meta: Desk360Meta? = null,
    val data: Desk360TypeData? = null
)

data class Desk360TypeData(
    val types: List<Desk360Options>? = null,
    val general_settings: Desk360GeneralSettings? = null,
    val first_screen: Desk360FirstScreen? = null,
    val create_pre_screen: Desk360CreatePreScreen? = null,
    val create_screen: Desk360CreateScreen? = null,
    val ticket_list_screen: Desk360TicketListScreen? = null,
    val ticket_success_screen: Desk360TicketSuccessScreen? = null
)

data class Desk360GeneralSettings(
    val main_background_color: String? = null,
    val header_background_color: String? = null,
    val header_text_color: String? = null,
    val bottom_note_text: String? = null,
    val bottom_note_color: String? = null,
    val bottom_note_font_size: Int? = null,
    val bottom_note_font_weight: Int? = null,
    val subject_field_text: String? = null
)

/** The ticket list while the device has no ticket. */
data class Desk360FirstScreen(
    val title: String? = null,
    val description: String? = null,
    val button_text: String? = null,
    val button_text_color: String? = null,
    val button_background_color: String? = null,
    val button_border_color: String? = null,
    val button_style_id: Int? = null,
    val button_text_font_size: Int? = null,
    val button_icon_is_hidden: Boolean? = null,
    val bottom_note_text: String? = null,
    val bottom_note_is_hidden: Boolean? = null
)

/** The screen shown before the new ticket form, when is_active. */
data class Desk360CreatePreScreen(
    val is_active: Boolean? = null,
    val sub_title: String? = null,
    val description: String? = null,
    val button_text: String? = null,
    val button_text_color: String? = null,
    val button_background_color: String? = null,
    val button_border_color: String? = null,
    val button_style_id: Int? = null,
    val button_text_font_weight: Int? = null,
    val description_font_weight: Int? = null,
    val sub_title_font_weight: Int? = null,
    val bottom_note_text: String? = null
)

/** The new ticket form. */
data class Desk360CreateScreen(
    val button_background_color: String? = null,
    val button_border_color: String? = null,
    val button_style_id: Int? = null,
    val button_icon_is_hidden: Boolean? = null,
    val button_shadow_is_hidden: Boolean? = null,
    val form_style_id: Int? = null,
    val form_input_background_color: String? = null,
    val form_input_color: String? = null,
    val form_input_focus_color: String? = null,
    val bottom_note_text: String? = null
)

data class Desk360TicketListScreen(
    val ticket_list_empty_text_color: String? = null
)

data class Desk360TicketSuccessScreen(
    val title: String? = null,
    val description: String? = null,
    val button_text: String? = null,
    val bottom_note_text: String? = null,
    val bottom_note_is_hidden: Boolean? = null
)
