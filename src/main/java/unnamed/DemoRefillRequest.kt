/*
 * Sends a POST to the repository's demo-refill endpoint through the repository's HTTP client and
 * returns the raw response. The given config is sent as a JSON body, with project, origin, locale,
 * client and authorization headers.
 */
package unnamed

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first

class DemoRefillRequest ( private val repository: RepositoryLegacy,
        private val config: UpdateDemoBalanceRequest ) {
    suspend operator fun invoke(): HttpResponse {

        val client = repository.client

        return client.post( "${repository.baseUrl()}/v3/user/demo-refill" ) {

            setBody( config )

            headers.append( "X-Request-Type", "Api-Request" )
            // Origin is built from the host of the first entry in hostProvider.hosts.
            headers.append( "Origin", "https://" + repository.hostProvider.hosts.first().host )
            // The locale is read through currentLocaleProvider() both here and for Accept-Language
            // below.
            headers.append( "lang", currentLocaleProvider().locale )
            headers.append( "X-Request-Project", "bo" )
            appendClientHeaders( headers )

            // токен берётся из отложенно созданного хранилища
            appendAuthorization( headers, repository.tokenStorage.token() )

            contentType( ContentType.Application.Json )
            headers.append( "Accept-Language", currentLocaleProvider().locale )

        }

    }
}
