package stubs;

/** Stand-in for the desk360 support-ticket server, mounted by {@link StubServer}. Routes are added as the app's calls come into the build. */
final class Desk360Server implements StubServer.Host {
    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
