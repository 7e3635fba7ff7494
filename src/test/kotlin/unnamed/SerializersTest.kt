/*
 * Round-trips the hand-written kotlinx serializers and Moshi adapters of the wire types through
 * small JSON samples. Each test decodes or encodes a sample and compares either the exact text or
 * the decoded value. It then removes a required field and expects kotlinx decoding to throw
 * MissingFieldException, or Moshi to throw JsonDataException. Defaults, explicit nulls and absent
 * optional fields are checked in both directions, because some types leave out defaults on encode
 * while others write every field.
 */
package unnamed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializersTest {
    /**
     * ignoreUnknownKeys lets samples that carry keys such as extra decode; without it those tests
     * would throw before reaching their assertions.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun robotStartPayloadRoundTrips() {
        val payload = RobotStartPayload("r1", "EURUSD", "M1", 10, 2.5, "trend", "rsi", "acc", false, true)
        val text = json.encodeToString(RobotStartPayloadSerializer, payload)
        // lossLimit and lossLimitEnabled keep their defaults here and are absent from the expected
        // text, so leaving defaults out is part of the required form.
        assertEquals(
            """{"robotId":"r1","assetId":"EURUSD","timeframe":"M1","initialAmount":10,"profitLimit":2.5,""" +
                """"strategy":"trend","indicator":"rsi","accountId":"acc","autoSelectAsset":false,"profitLimitEnabled":true}""",
            text,
        )
        assertEquals(payload, json.decodeFromString(RobotStartPayloadSerializer, text))
        // Giving both loss fields non-default values checks that they are written and read back
        // when present.
        val withLoss = payload.copy(lossLimit = 5.0, lossLimitEnabled = true)
        assertEquals(withLoss, json.decodeFromString(RobotStartPayloadSerializer, json.encodeToString(RobotStartPayloadSerializer, withLoss)))
    }

    @Test(expected = MissingFieldException::class)
    fun robotStartPayloadNeedsEveryRequiredField() {
        // Only two fields are present; the rest must not be filled with defaults, so decoding
        // throws.
        json.decodeFromString(RobotStartPayloadSerializer, """{"robotId":"r1","assetId":"EURUSD"}""")
    }

    @Test
    fun backendResponseRoundTripsWithNestedResult() {
        // The generic response serializer is built around the serializer of its result, here a
        // String-to-Double map.
        val serializer = OurBackendResponseSerializer(MapSerializer(String.serializer(), Double.serializer()))
        // The extra key is skipped, and the absent message decodes as null.
        val response = json.decodeFromString(serializer, """{"code":200,"result":{"USD":1.0,"EUR":0.9},"extra":1}""")
        assertEquals(200, response.code)
        assertNull(response.message)
        assertEquals(mapOf("USD" to 1.0, "EUR" to 0.9), response.result)
        // The null message is left out of the encoded text rather than written as null, and the
        // skipped extra key does not come back.
        assertEquals("""{"code":200,"result":{"USD":1.0,"EUR":0.9}}""", json.encodeToString(serializer, response))
        // With no result key, result decodes as null, which is why the expected value below passes
        // null.
        val failure = json.decodeFromString(serializer, """{"code":500,"message":"down"}""")
        assertEquals(OurBackendResponse<Any?>(500, "down", null), failure)
    }

    @Test(expected = MissingFieldException::class)
    fun backendResponseNeedsCode() {
        // code is required even when message is present.
        json.decodeFromString(OurBackendResponseSerializer(String.serializer()), """{"message":"no code"}""")
    }

    @Test
    fun captchaLeavesOutAndRestoresItsDefaultType() {
        // The Captcha is built from its data alone, so type keeps its default and is left out of
        // the text.
        val text = json.encodeToString(CaptchaSerializer, Captcha(CaptchaData("+100")))
        assertEquals("""{"data":{"phone":"+100"}}""", text)
        // Decoding fills type back in with recaptcha, the default that the encoder omitted.
        assertEquals(Captcha(CaptchaData("+100"), "recaptcha"), json.decodeFromString(CaptchaSerializer, text))
        // An explicit type in the text overrides that default.
        assertEquals("hcaptcha", json.decodeFromString(CaptchaSerializer, """{"data":{"phone":""},"type":"hcaptcha"}""").type)
    }

    @Test
    fun dealDecodesWithOptionalFieldsAbsentAndRoundTrips() {
        // owner is absent from this sample and must decode as null.
        val text = """{"_id":"d1","assetId":"BTC","amount":10.0,"direction":"up","duration":60,"createdAt":5,""" +
            """"platformId":"p","profit":1.5,"valueOpen":100.0,"status":"closed","isClosed":true}"""
        val deal = json.decodeFromString(DealsBetSerializer, text)
        assertEquals("d1", deal.id)
        assertNull(deal.owner)
        assertEquals("closed", deal.status)
        assertEquals(true, deal.isClosed)
        assertEquals(deal, json.decodeFromString(DealsBetSerializer, json.encodeToString(DealsBetSerializer, deal)))
        // With isClosed removed the deal still decodes, and isClosed comes out false.
        assertEquals(false, json.decodeFromString(DealsBetSerializer, text.replace(""","isClosed":true""", "")).isClosed)
    }

    @Test
    fun stoppedRobotDecodesItsReasonAndNeedsItsSettings() {
        val settings = """{"_id":"s","initialAmount":10,"profitLimit":5.0,"strategy":"trend","indicator":"rsi",""" +
            """"accountId":"a","autoSelectAsset":false,"profitLimitEnabled":true}"""
        // The session has its own _id that differs from robotId. owner is a number, and stoppedAt
        // is absent.
        val text = """{"_id":"sess","robotId":"r1","owner":7,"status":"stopped","profit":1.5,"settings":$settings,""" +
            """"createdAt":1,"launchedAt":2,"stopReason":"ERROR","retriesCount":0}"""
        val robot = json.decodeFromString(RobotSerializer, text)
        // id is taken from robotId, not from the session's _id.
        assertEquals("r1", robot.id)
        assertNull(robot.stoppedAt)
        // stopReasonIsError has no key of its own; it is derived from the stopReason value ERROR.
        assertEquals(true, robot.stopReasonIsError)
        assertEquals(robot, json.decodeFromString(RobotSerializer, json.encodeToString(RobotSerializer, robot)))
        // A robot without settings must throw MissingFieldException. If decoding succeeds, the
        // AssertionError fails the test, and the empty catch accepts the expected exception.
        try {
            json.decodeFromString(RobotSerializer, text.replace(""""settings":$settings,""", ""))
            throw AssertionError("a robot without settings decoded")
        } catch (expected: MissingFieldException) {
        }
    }

    @Test
    fun chatSocketMessageFillsAbsentFieldsAndRoundTrips() {
        // The adapter ignores the unknown extra key and fills absent fields from SocketMessage's
        // constructor defaults, so the message equals one built from type and data alone.
        val adapter = com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter(com.squareup.moshi.Moshi.Builder().build())
        val message = adapter.fromJson("""{"type":"atom/me.id","data":"42","extra":1}""")!!
        assertEquals(com.fensanix.sdk.model.pojo.socket.SocketMessage("atom/me.id", data = "42"), message)
        assertEquals(message, adapter.fromJson(adapter.toJson(message)))
        try {
            // type is required: without it fromJson throws JsonDataException.
            adapter.fromJson("""{"data":"42"}""")
            throw AssertionError("a message without a type decoded")
        } catch (expected: com.squareup.moshi.JsonDataException) {
        }
    }

    @Test
    fun platformAuthorizePayloadWritesEveryFieldAndNeedsThemAll() {
        val payload = PlatformAuthorizePayload(7L, "access", "refresh", null, "USD", "DE", null, "device")
        val text = json.encodeToString(PlatformAuthorizePayloadSerializer, payload)
        // Null fields are written as explicit nulls rather than left out, and the text also
        // carries platform and deviceType values of its own.
        assertEquals(
            """{"accessToken":"access","refreshToken":"refresh","platform":"brokerplatform","traderId":7,"email":null,""" +
                """"registerAt":null,"currency":"USD","residenceCountry":"DE","registrationCountry":null,"deviceId":"device","deviceType":""}""",
            text,
        )
        assertEquals(payload, json.decodeFromString(PlatformAuthorizePayloadSerializer, text))
        assertThrows(MissingFieldException::class.java) {
            // Because nulls are written out, their keys are required on decode: dropping the null
            // registrationCountry throws.
            json.decodeFromString(PlatformAuthorizePayloadSerializer, text.replace(""","registrationCountry":null""", ""))
        }
    }

    @Test
    fun platformHttpMessageReadsItsRequestAndNeedsIt() {
        // success is absent from the sample, and headers are absent from payload.
        val message = json.decodeFromString(
            HttpMessageSerializer,
            """{"requestId":"7","payload":{"url":"https://host.example/a","method":"POST","body":{"n":1}}}""",
        )
        // An absent success decodes as true.
        assertEquals(true, message.success)
        assertEquals(ProxyHttpMethod.POST, message.payload.method)
        // body stays raw JSON and is compared through its text.
        assertEquals("""{"n":1}""", message.payload.body.toString())
        assertNull(message.payload.headers)
        assertEquals(message, json.decodeFromString(HttpMessageSerializer, json.encodeToString(HttpMessageSerializer, message)))
        // method is required inside payload, and payload itself is required at the top level.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(HttpMessageSerializer, """{"requestId":"7","payload":{"url":"https://host.example/a"}}""")
        }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(HttpMessageSerializer, """{"requestId":"7"}""") }
    }

    @Test
    fun registrationCurrenciesDecodeAndNeedTheirDefault() {
        // The currencies sit under data.reg_currencies, and the snake-case key is read into
        // regCurrencies.
        val text = """{"data":{"reg_currencies":{"info":[{"code":"USD","sign":"$"}],"possible":["USD","EUR"],"default":"USD"}}}"""
        val currencies = json.decodeFromString(CurrencyResponseSerializer, text).data.regCurrencies
        assertEquals(listOf("USD", "EUR"), currencies.possible)
        assertEquals("USD", currencies.default)
        // Each info entry stays raw JSON and is compared by its text.
        assertEquals("""{"code":"USD","sign":"$"}""", currencies.info.single().toString())
        // The inner CurrenciesBase has a serializer of its own and round-trips on its own.
        assertEquals(currencies, json.decodeFromString(CurrenciesBaseSerializer, json.encodeToString(CurrenciesBaseSerializer, currencies)))
        // default is required.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(CurrencyResponseSerializer, text.replace(""","default":"USD"""", ""))
        }
    }

    @Test
    fun newBetMessageCarriesItsBetAndNeedsItsPayload() {
        val bet = """{"_id":"b1","owner":7,"robot":"r","robotId":"r1","accountId":"a1","assetId":"EURUSD","amount":10,""" +
            """"profit":0.0,"direction":"up","duration":60,"createdAt":5,"requestId":"q1","status":"open","indicator":"rsi","strategy":"Optimal"}"""
        // success is absent and decodes as true, and the bet's absent finishedAt decodes as null.
        val message = json.decodeFromString(BetNewSerializer, """{"payload":{"bet":$bet}}""")
        assertEquals(true, message.success)
        assertEquals("EURUSD", message.payload.bet?.assetId)
        assertNull(message.payload.bet?.finishedAt)
        assertEquals(message, json.decodeFromString(BetNewSerializer, json.encodeToString(BetNewSerializer, message)))
        // An empty payload gives a null bet: bet is optional, while payload is required by the
        // last check.
        assertNull(json.decodeFromString(BetNewSerializer, """{"payload":{}}""").payload.bet)
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(BetNewSerializer, """{"success":true}""") }
    }

    @Test
    fun accountsRequestLeavesOutAndRestoresItsDefaultList() {
        // The default list is left out on encode, giving {}, and decoding {} restores it as the
        // single entry accounts.
        assertEquals("{}", json.encodeToString(PlatformUserAccountsRequestBaseSerializer, PlatformUserAccountsRequestBase()))
        assertEquals(listOf("accounts"), json.decodeFromString(PlatformUserAccountsRequestBaseSerializer, "{}").list)
        val both = PlatformUserAccountsRequestBase(listOf("accounts", "balance"))
        assertEquals("""{"list":["accounts","balance"]}""", json.encodeToString(PlatformUserAccountsRequestBaseSerializer, both))
        assertEquals(both, json.decodeFromString(PlatformUserAccountsRequestBaseSerializer, """{"list":["accounts","balance"]}"""))
    }

    @Test
    fun registrationRequestWritesItsFormAndNeedsEveryField() {
        val request = UserRegisterEmailReqBase(LoginData("a@b.c", "secret", "fp", "hw", null), Captcha(CaptchaData("+100")))
        val text = json.encodeToString(UserRegisterEmailSerializer, request)
        // The null currency is written as null, while the default list and Captcha's default type
        // are left out.
        assertEquals(
            """{"data":{"email":"a@b.c","password":"secret","fp_id":"fp","hardware_id":"hw","currency":null},"captcha":{"data":{"phone":"+100"}}}""",
            text,
        )
        assertEquals(request, json.decodeFromString(UserRegisterEmailSerializer, text))
        // Setting currency and a non-default list checks that both survive a round trip.
        val withCurrency = request.copy(data = request.data.copy(currency = "USD"), list = listOf("data", "user"))
        assertEquals(withCurrency, json.decodeFromString(UserRegisterEmailSerializer, json.encodeToString(UserRegisterEmailSerializer, withCurrency)))
        assertThrows(MissingFieldException::class.java) {
            // password is required.
            json.decodeFromString(UserRegisterEmailSerializer, text.replace(""""password":"secret",""", ""))
        }
    }

    @Test
    fun socialRegistrationWritesTheWireNamesAndNeedsEveryField() {
        val data = UserRegisterOAuthReqBase.Data("tok", "google", "uid7", "a@b.c", "hw", "USD")
        val text = json.encodeToString(UserRegisterOAuthSerializer, data)
        // The Data fields come out under the wire names token, sn, sn_uid, email, hardware_id and
        // currency, in that order.
        assertEquals("""{"token":"tok","sn":"google","sn_uid":"uid7","email":"a@b.c","hardware_id":"hw","currency":"USD"}""", text)
        assertEquals(data, json.decodeFromString(UserRegisterOAuthSerializer, text))
        assertThrows(MissingFieldException::class.java) {
            // sn_uid is required.
            json.decodeFromString(UserRegisterOAuthSerializer, text.replace(""","sn_uid":"uid7"""", ""))
        }
    }

    @Test
    fun experimentAnswerLeavesOutWhatIsAbsent() {
        // An absent second field decodes as null and is left out again on encode, so the text
        // round-trips unchanged.
        val answer = json.decodeFromString(ABTestResponseSerializer, """{"group":"B"}""")
        assertEquals(ABTestResponse("B", null), answer)
        assertEquals("""{"group":"B"}""", json.encodeToString(ABTestResponseSerializer, answer))
        val full = ABTestResponse("A", "control")
        assertEquals(full, json.decodeFromString(ABTestResponseSerializer, json.encodeToString(ABTestResponseSerializer, full)))
    }

    @Test
    fun platformUserDataReadsItsSixFieldsAndNeedsThemAll() {
        // registration_country and registration_timestamp are snake-case wire names, and all six
        // keys are required.
        val text = """{"id":7,"email":"a@b.c","currency":"USD","name":"Ann","registration_country":"DE","registration_timestamp":1700}"""
        val user = json.decodeFromString(PlatformUserDataSerializer, text) as UserRegistration
        assertEquals(UserRegistration(7, "a@b.c", "USD", "Ann", "DE", 1700), user)
        // Re-encoding gives back the exact input, so names and key order both match.
        assertEquals(text, json.encodeToString(PlatformUserDataSerializer, user))
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(PlatformUserDataSerializer, text.replace(""","name":"Ann"""", ""))
        }
    }

    @Test
    fun registrationAnswerReadsItsTokenAndNeedsItsData() {
        // The access_token key holds the token, whose inner keys are in camel case.
        val text = """{"data":{"access_token":{"accessToken":"a","refreshToken":"r","expiresIn":3600,"tokenType":"Bearer"}}}"""
        val answer = json.decodeFromString(UserRegisterResSerializer, text)
        val token = answer.data.accessToken!!
        assertEquals(listOf("a", "r", "Bearer"), listOf(token.accessToken, token.refreshToken, token.tokenType))
        assertEquals(3600L, token.expiresIn)
        assertEquals(text, json.encodeToString(UserRegisterResSerializer, answer))
        // access_token is optional: an empty data decodes with a null token, and a null token is
        // left out on encode.
        assertNull(json.decodeFromString(UserRegisterResSerializer, """{"data":{}}""").data.accessToken)
        assertEquals("""{"data":{}}""", json.encodeToString(UserRegisterResSerializer, UserRegisterResponse(AccessTokenMessage())))
        // data is required at the top level, and tokenType is required inside the token.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(UserRegisterResSerializer, "{}") }
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(UserRegisterResSerializer, text.replace(""","tokenType":"Bearer"""", ""))
        }
    }

    @Test
    fun currencyEntryAndUrlDeeplinkRoundTripAndNeedTheirFields() {
        val text = """{"code":"BTC","symbol":"B","crypto":true}"""
        assertEquals(CurrencyPlatformBase("BTC", "B", true), json.decodeFromString(CurrencyPlatformBaseSerializer, text))
        assertEquals(text, json.encodeToString(CurrencyPlatformBaseSerializer, CurrencyPlatformBase("BTC", "B", true)))
        // crypto is required.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(CurrencyPlatformBaseSerializer, """{"code":"BTC","symbol":"B"}""") }
        assertEquals(OpenUrlDeeplinkParams("https://a.example/x"), json.decodeFromString(OpenUrlDeeplinkParamsSerializer, """{"url":"https://a.example/x"}"""))
        assertEquals("""{"url":"u"}""", json.encodeToString(OpenUrlDeeplinkParamsSerializer, OpenUrlDeeplinkParams("u")))
        // url is required.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(OpenUrlDeeplinkParamsSerializer, "{}") }
    }

    @Test
    fun chatConfigReadsItsHostsAndNeedsThem() {
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(com.fensanix.sdk.model.pojo.config.Config::class.java)
        val config = adapter.fromJson(
            """{"site_id":"1","chatserver_host":"c.example","api_host":"a.example","files_host":"f.example","license":true,""" +
                """"rate_settings":{"type":"stars"}}""",
        )!!
        assertEquals(listOf("1", "c.example", "a.example", "f.example"), listOf(config.siteId, config.chatserverHost, config.apiHost, config.filesHost))
        assertEquals(true, config.license)
        // showRateForm is not among the sample's keys and reads as null.
        assertNull(config.showRateForm)
        // A config with only site_id and three hosts is rejected with JsonDataException.
        assertThrows(com.squareup.moshi.JsonDataException::class.java) {
            adapter.fromJson("""{"site_id":"1","chatserver_host":"c","api_host":"a"}""")
        }
    }

    @Test
    fun chatContactFormRatingAndAnswerFillWhatIsAbsent() {
        val moshi = com.squareup.moshi.Moshi.Builder().build()
        val forms = moshi.adapter(com.fensanix.sdk.model.repository.contacts.ContactForm::class.java)
        // The bound is taken in seconds because the default timestamp is filled in seconds at
        // decode time; the clock is read before and after to bracket it.
        val before = System.currentTimeMillis() / 1000
        val form = forms.fromJson("""{"name":"Ann","email":"a@b.c"}""")!!
        // An absent phone becomes an empty string.
        assertEquals(listOf("Ann", "", "a@b.c"), listOf(form.name, form.phone, form.email))
        assertEquals(true, form.timestamp in before..System.currentTimeMillis() / 1000)
        // Encoding writes every field, including the filled phone and timestamp.
        assertEquals("""{"name":"Ann","phone":"","email":"a@b.c","timestamp":${form.timestamp}}""", forms.toJson(form))
        // A null name is rejected rather than replaced with a default.
        assertThrows(com.squareup.moshi.JsonDataException::class.java) { forms.fromJson("""{"name":null}""") }
        val rating = moshi.adapter(com.fensanix.sdk.model.repository.rating.Rating::class.java).fromJson("""{"rate":"good"}""")!!
        // The absent second Rating field becomes an empty string.
        assertEquals(com.fensanix.sdk.model.repository.rating.Rating("good", ""), rating)
        val answer = moshi.adapter(com.fensanix.sdk.model.pojo.response.Response::class.java).fromJson("""{"error_list":["busy"]}""")!!
        // With only error_list given, isOk reads false.
        assertEquals(false, answer.isOk)
        assertEquals(listOf("busy"), answer.errorList)
    }

    @Test
    fun chatPushPayloadsReadTheirFieldsAndDefaults() {
        val moshi = com.squareup.moshi.Moshi.Builder().build()
        val devices = moshi.adapter(com.fensanix.sdk.model.pojo.push.Device::class.java)
        // An absent platform becomes android, and the extra key is ignored.
        val device = devices.fromJson("""{"device_id":"d1","token":"t1","extra":1}""")!!
        assertEquals(com.fensanix.sdk.model.pojo.push.Device("d1", "android", "t1"), device)
        assertEquals("""{"device_id":"d1","platform":"android","token":"t1"}""", devices.toJson(device))
        assertEquals("ios", devices.fromJson("""{"device_id":"d1","platform":"ios","token":"t1"}""")!!.platform)
        // token is required.
        assertThrows(com.squareup.moshi.JsonDataException::class.java) { devices.fromJson("""{"device_id":"d1"}""") }
        val notification = moshi.adapter(com.fensanix.sdk.model.pojo.push.Notification::class.java)
            .fromJson("""{"body_loc_key":"k","body_loc_args":["a","b"]}""")!!
        // body_loc_args is read into args.
        assertEquals(listOf("a", "b"), notification.args)
        val users = moshi.adapter(com.fensanix.sdk.model.pojo.push.U::class.java)
        assertEquals("u1", users.fromJson("""{"push_id":"p","user":"u1"}""")!!.user)
        // A null push_id is rejected.
        assertThrows(com.squareup.moshi.JsonDataException::class.java) { users.fromJson("""{"push_id":null,"user":"u1"}""") }
    }
}
