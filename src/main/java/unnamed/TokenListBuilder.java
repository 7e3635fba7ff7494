/*
 * A three-argument suspend lambda that turns an access token and a token pair into a built list of
 * three cookies. Two carry the access and refresh tokens, both expiring at the pair's expiry, and
 * the third is a language cookie taken from the owner's region.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TokenListBuilder extends SuspendLambda2 implements ComposeFunction3 {
    public String accessToken;
    public TokenPair tokens;
    public final SessionCookieSource owner;

    public TokenListBuilder(SessionCookieSource source, Continuation continuation) {
        super(3, continuation);
        this.owner = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each invoke makes a fresh instance holding the arguments, so concurrent calls share no
        // fields.
        TokenListBuilder tokenListBuilder = new TokenListBuilder(this.owner, (Continuation) obj3);
        tokenListBuilder.accessToken = (String) obj;
        tokenListBuilder.tokens = (TokenPair) obj2;
        return tokenListBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        String str = this.accessToken;
        TokenPair tokenPair = this.tokens;
        Timeout newList = Clock2.newList();
        newList.add(new CookieSpec("access_token", str, new Long(tokenPair.expiry)));
        newList.add(new CookieSpec("refresh_token", tokenPair.refreshToken, new Long(tokenPair.expiry)));
        RegionInfo region = (RegionInfo) this.owner.region;
        long now = WallClock.now();
        kotlin.time.a.a_2 aVar = kotlin.time.a.b_2;
        // The language cookie expires at now plus a 365-day duration converted to a long, while
        // the token cookies reuse tokenPair.expiry.
        newList.add(new CookieSpec("lang", region.code, new Long(kotlin.time.a.i(kotlin.time.b.f(365, DurationUnit.DAYS)) + now)));
        return Clock2.build(newList);
    }
}
