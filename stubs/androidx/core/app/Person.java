// Stand-in for androidx.core's Person: a notification person with a name and a uri.
package androidx.core.app;

public final class Person {
    public final CharSequence name;
    public final String uri;

    public Person(CharSequence name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public android.app.Person toAndroidPerson() {
        return new android.app.Person.Builder().setName(name).setUri(uri).build();
    }
}
