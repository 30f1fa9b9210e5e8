package welsara;

/** The service that knows this server's identity on the network (its name among the servers that share the database). */
interface SenderComponent {
    CommandInfo getInfo();
}
