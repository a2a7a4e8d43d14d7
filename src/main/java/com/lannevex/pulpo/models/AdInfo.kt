/*
 * Holds one action's ad settings: type, unit id and keywords, all nullable.
 */
package com.lannevex.pulpo.models

data class AdInfo(val type: String?, val unit_id: String?, val keywords: String?)
