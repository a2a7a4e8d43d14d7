package stubs;

/** Stand-in for the hermes push-token server, mounted by {@link StubServer}. Routes are added as the app's calls come into the build. */
final class HermesServer implements StubServer.Host {
    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
