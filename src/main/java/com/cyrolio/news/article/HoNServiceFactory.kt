/*
 * Singleton factory that builds a new HONService on every call.
 */
package com.cyrolio.news.article

import com.cyrolio.news.api.HONService

object HoNServiceFactory : () -> HONService {
    override fun invoke(): HONService {
        return HONService.create()
    }

}
