/* Stand-in for outside code (com.facebook.analytics2.logger.interfaces.DefaultFalcoAcsProvider, the analytics logger's anonymous-credential provider): the maker's analytics framework is not served. */
package com.facebook.analytics2.logger.interfaces;

/** The provider of anonymous credentials that analytics payload claims are made for. */
public class DefaultFalcoAcsProvider {
}
