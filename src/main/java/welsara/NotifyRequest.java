package welsara;

import java.util.Map;

/** A notice about a subject, sent to the console with one of the context's templates. */
final class NotifyRequest {
    final Context context;
    final String subject;

    NotifyRequest(Context context, String subject) {
        this.context = context;
        this.subject = subject;
    }

    interface Context {
        Map<String, Template> templates();

        Object console();
    }

    interface Template {
        void send(Object target, String[] placeholders);
    }
}
