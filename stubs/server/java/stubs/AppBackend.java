package stubs;

/** Stand-in for the app's own REST backend (connection/HttpService, SslService, PrivacyService), mounted by {@link StubServer}. Routes are added as the app's calls come into the build. */
final class AppBackend implements StubServer.Host {
    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
