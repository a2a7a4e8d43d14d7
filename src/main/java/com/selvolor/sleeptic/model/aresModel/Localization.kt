/*
 * Declares an empty subclass of AresLocalization that adds no members.
 */
package com.selvolor.sleeptic.model.aresModel

import com.teldetro.ares.helper.AresLocalization

class Localization : AresLocalization()
