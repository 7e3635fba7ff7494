/*
 * Collects the parts of a request as mutable state, then assembles them into an RF0 through build.
 * The parts are a request builder, a method, a response builder, a transformation, a dispatcher
 * and attributes. from copies another builder's state into this one. setAttribute stores or
 * removes a monitor under the single key rU1.a.
 */
package unnamed

class RequestBuilder {
    val requestBuilder = nI2()
    var method: FF0 = FF0.b
    val responseBuilder = XC0()
    var requestTransformation: Any = Fj0.a
    var dispatcher: ys2 = Qk2.a()
    val attributes: RN = RN()

    fun build(): RF0 {
        val request = requestBuilder.b()
        val method = method
        val response = responseBuilder.f1()
        // Any transformation that is not an Rv1 makes build throw IllegalStateException, and the
        // message names the offending value.
        val transformModel = requestTransformation as? Rv1
            ?: throw IllegalStateException("No request transformation found: $requestTransformation")
        return RF0(request, method, response, transformModel, dispatcher, attributes)
    }

    /**
     * A null monitor removes the key instead of storing null.
     */
    fun setAttribute(monitor: RG2?) {
        if (monitor != null) attributes.e(rU1.a, monitor)
        else attributes.c().remove(rU1.a)
    }

    /**
     * The scalar fields are overwritten. The two builders and the attributes are val instances, so
     * they are passed with the source's counterparts to helper calls and are never replaced.
     */
    fun from(builder: RequestBuilder) {
        dispatcher = builder.dispatcher
        method = builder.method
        requestTransformation = builder.requestTransformation
        // Going through setAttribute means a source with no monitor also clears the monitor here.
        setAttribute(builder.attributes.d(rU1.a) as RG2?)
        aj2.i(requestBuilder, builder.requestBuilder)
        requestBuilder.h = requestBuilder.h
        Jj2.b(responseBuilder, builder.responseBuilder)
        k01.L(attributes, builder.attributes)
    }
}
