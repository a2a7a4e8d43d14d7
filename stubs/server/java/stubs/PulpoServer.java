package stubs;

/** Stand-in for the pulpo ad-mediation configuration server, mounted by {@link StubServer}. Routes are added as the app's calls come into the build. */
final class PulpoServer implements StubServer.Host {
    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
