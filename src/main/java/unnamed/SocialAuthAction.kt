package unnamed

/** An action of the social sign-in flow. */
interface SocialAuthAction
