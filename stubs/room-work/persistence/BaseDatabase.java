/* Stand-in for Room's RoomDatabase transaction calls as WorkManager's generated code names them:
 * b checks it is not on the main thread, c begins, h marks success, f ends. */
package persistence;

public interface BaseDatabase {
    void b();

    void c();

    void h();

    void f();
}
