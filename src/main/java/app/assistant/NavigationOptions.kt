package app.assistant

/** Extra options a navigator may take along with a navigate call (navigation's Navigator.Extras). */
interface NavigationOptions
