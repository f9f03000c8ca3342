package app.assistant;

public class DeviceConfigClient {
}
