/*
 * Bundles several separate jobs that share four untyped fields and a released flag: closing a
 * service resource, building a sign-in response, routing pointer input through hit testing, and
 * setting an index with an offset. Each method casts target, token, secret and hint to its own
 * types, so an instance works only with the methods matching how its fields were filled. The zzbx
 * constructor suits close, and the ProviderUser constructor suits buildRequest. released guards
 * close against repeat calls; in processNodesInView it blocks reentry and makes releaseNodes a
 * no-op while events are being processed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.gms.internal.gtm.zzbx;

import java.io.IOException;
import java.util.ArrayList;

public class SignInHandler {

    public boolean released;
    public Object secret;
    public Object target;
    public Object token;
    public Object hint;

    /**
     * Fills target with the clock from zzd and token with an empty list. hint gets an already
     * active PeriodicTask built from this and the zzr context, and secret gets zzbx itself.
     */
    public SignInHandler(zzbx zzbx) {
        ServiceClock clock = zzbx.zzd();
        ServiceContext context = zzbx.zzr();
        CoroutineBuilders.checkNotNull(clock);
        this.target = clock;
        this.token = new ArrayList();
        PeriodicTask task = new PeriodicTask(this, context);
        task.active = true;
        this.hint = task;
        this.secret = zzbx;
    }

    /**
     * released is checked and set under the lock held in secret, so only the first call goes on to
     * cancel hint and close target. An IOException from close is swallowed.
     */
    public void close() {
        synchronized ((SessionLock) this.secret) {
            if (this.released) {
                return;
            }
            this.released = true;
        }
        TimeConverter.cancel((CancellableTask) this.hint);
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            ((CloseableResource) this.target).close();
        } catch (IOException e) {
        }
    }

    /**
     * With a credential in hint but no user in target, returns a response holding only
     * AuthError(5) and that credential. Otherwise target must be non-null, because its providerId
     * is read.
     */
    public SignInResponse buildRequest() {
        CredentialData credential = (CredentialData) this.hint;
        ProviderUser user = (ProviderUser) this.target;
        if (credential != null && user == null) {
            return new SignInResponse(null, null, null, false, new AuthError(5), credential);
        } else {
            String str = user.providerId;
            // TextUtils.isEmpty treats both null and an empty string as missing, so the listed
            // token providers need a token and twitter.com also needs a secret.
            if (AuthProviders.tokenProviders.contains(str) && TextUtils.isEmpty((String) this.token)) {
                throw new IllegalStateException("Token cannot be null when using a non-email provider.");
            }
            if (str.equals("twitter.com") && TextUtils.isEmpty((String) this.secret)) {
                throw new IllegalStateException("Secret cannot be null when using the Twitter provider.");
            }
            return new SignInResponse((ProviderUser) this.target, (String) this.token, (String) this.secret, this.released, null, (CredentialData) this.hint);
        }
    }


    /**
     * Returns a bit set: 1 when the tracker dispatched the batch, and 2 when any change moved and
     * was consumed. When both hold, the result is 3.
     */
    public int processNodesInView(PointerInputData input, AndroidComposeView view, boolean z) {
        HitResultList hitResults = (HitResultList) this.secret;
        // released marks processing in progress, so a nested call returns 0 at once; the finally
        // block clears it even if dispatch throws.
        if(this.released) {
            return 0;
        }
        try {
            this.released = true;
            PointerEventBatch batch = ((PointerEventProducer)this.token).produce(input, view);
            PointerChangeMap changes = (PointerChangeMap)batch.changes;
            // allReleased stays true only if no change is pressed now or was pressed before. In
            // that case every change is hit-tested; otherwise only newly pressed ones are.
            boolean allReleased = true;
            int count = changes.size();
            for(int i = 0; i < count; ++i) {
                PointerChange change = (PointerChange)changes.valueAt(i);
                if(change.pressed || change.previousPressed) {
                    allReleased = false;
                    break;
                }
            }

            int hitCount = changes.size();
            for(int i = 0; i < hitCount; ++i) {
                PointerChange change = (PointerChange)changes.valueAt(i);
                if(allReleased || BufferUtils.isNewlyPressed(change)) {
                    ((androidx.compose.ui.node.a)this.target).v(change.position, ((HitResultList)this.secret), HyphensUtils.isType(change.type, 1), true);
                    // hitResults is the same list as secret and is filled by the hit test. A
                    // non-empty result is recorded under the change id and then cleared, so the
                    // next change starts with an empty list.
                    if(!hitResults.isEmpty()) {
                        PointerInputData tracker = (PointerInputData)this.hint;
                        tracker.addHitPath(change.id, hitResults);
                        hitResults.clear();
                    }
                }
            }

            // Detached nodes are removed from the root before the batch is dispatched.
            PointerInputData tracker = (PointerInputData)this.hint;
            ((NodeRoot)tracker.root).removeDetachedNodes();
            boolean dispatched = tracker.dispatchChanges(batch, z);
            int moved = 0;
            // When suppressMovementConsumption is set, moved stays 0. Otherwise the loop exits
            // with 2 at the first change whose position change is nonzero and that is consumed, or
            // with 0 after checking all changes.
            if(!batch.suppressMovementConsumption) {
                int moveCount = changes.size();
                int i = 0;
                while(true) {
                    if(i < moveCount) {
                        PointerChange change = (PointerChange)changes.valueAt(i);
                        if(!ValueWrapper.isEqual(BufferUtils.positionChange(change, true), ValueWrapper.ZERO) && change.isConsumed()) {
                            moved = 2;
                            break;
                        }
                        ++i;
                        continue;
                    }

                    moved = 0;
                    break;
                }
            }

            return (dispatched ? 1 : 0) | moved;
        } finally {
            this.released = false;
        }
    }

    /**
     * Does nothing while processNodesInView is running. Otherwise it clears the previous pointers,
     * sends dispatchCancel to each root child in order, then empties the child list.
     */
    public void releaseNodes() {
        if(!this.released) {
            ((PointerChangeMap)((PointerEventProducer)this.token).previousPointers).clear();
            NodeRoot root = (NodeRoot)((PointerInputData)this.hint).root;
            NodeVector children = root.children;
            int size = children.size;
            if(size > 0) {
                Object[] content = children.content;
                int i = 0;
                do {
                    ((PointerNode)content[i]).dispatchCancel();
                    ++i;
                }
                while(i < size);
            }

            root.children.clear();
        }
    }

    public void updatePosition(int index, int offset) {
        // The int is widened to float for the comparison, so only negative values fail; index -1
        // throws with the message Index should be non-negative (-1). After the check, target gets
        // index, secret is updated with it, and hint gets offset.
        if (!(index >= 0.0F)) {
            String s = "Index should be non-negative (" + index + ")";
            throw new IllegalArgumentException(s.toString());
        }
        ((MutableIntValue) this.target).set(index);
        ((NearestRange) this.secret).update(index);
        ((MutableIntValue) this.hint).set(offset);
    }

    /**
     * Only target is set; token, secret and hint stay null, so buildRequest succeeds only for
     * providers that need neither a token nor a secret.
     */
    public SignInHandler(ProviderUser target) {
        this.target = target;
    }

    public SignInHandler() {}
}
