// Stand-in for the support chat SDK's rate settings (com.fensanix.sdk, which no registry serves):
// the chat config's "rate_settings" object. Nothing that compiles reads its fields, so it holds none;
// Moshi reads it as an empty object and skips what the server sends in it.
package com.fensanix.sdk.model.pojo.rate;

public final class RateSettings {
}
