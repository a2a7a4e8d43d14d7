package stubs;

/** The app backend's routes for alarms and missions (duties are served by AppBackend); AppBackend hands it each request it does not answer itself. */
final class BackendAlarms implements StubServer.Host {
    private final AppBackend backend;

    BackendAlarms(AppBackend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(Exchange ex) throws Exception {
    }
}
