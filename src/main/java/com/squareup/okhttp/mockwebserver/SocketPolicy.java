package com.squareup.okhttp.mockwebserver;

/** What should the mock web server do when handling a request? */
public enum SocketPolicy {

  /** Keep the socket open after the response. This is the default HTTP/1.1 behavior. */
  KEEP_OPEN,

  /** Close the connection after the response. This is the default HTTP/1.0 behavior. */
  DISCONNECT_AT_END,

  /**
   * Upgrade the connection to SSL or TLS. This is used for CONNECT requests through HTTP
   * proxies.
   */
  UPGRADE_TO_SSL_AT_END,

  /** Disconnect immediately before writing the response. */
  DISCONNECT_AT_START,

  /**
   * Disconnect after reading the request, but before writing a response, as if the server
   * crashed or restarted while processing the request.
   */
  DISCONNECT_AFTER_REQUEST,

  /**
   * Disconnect during the response body. If there is at least one body byte,
   * this will disconnect after the first byte.
   */
  DISCONNECT_DURING_RESPONSE_BODY,

  /**
   * Disconnect in the middle of an SSL handshake. This will manifest as a {@link SSLException}
   * or {@link SocketException} on client side, depending on the TLS protocol.
   */
  FAIL_HANDSHAKE,

  /**
   * Shutdown the input stream of the HTTP socket after sending the response. Because this stream
   * is used for reading HTTP requests, this prevents reuse of the HTTP connection for further
   * requests.
   */
  SHUTDOWN_INPUT_AT_END,

  /**
   * Shutdown the output stream of the HTTP socket after sending the response. Because this stream
   * is used for sending HTTP responses, this prevents reuse of the HTTP connection for further
   * requests.
   */
  SHUTDOWN_OUTPUT_AT_END,

  /**
   * Shutdown the socket after reading request, but do not write any response. Clients
   * awaiting an HTTP response will get a {@code SocketException}.
   */
  NO_RESPONSE,
}
