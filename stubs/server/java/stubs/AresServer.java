package stubs;

/** Stand-in for the ares SDK server (init, static keys, referrals, landing configuration), mounted by {@link StubServer}. Routes are added as the app's calls come into the build. */
final class AresServer implements StubServer.Host {
    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
