// Stand-in for the headset OS's controllers service (horizonos.os.controllers.ControllersManager): the app only obtains it; none of its members are called.
package horizonos.os.controllers;

public class ControllersManager {
}
