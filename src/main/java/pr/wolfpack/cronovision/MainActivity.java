package pr.wolfpack.cronovision;

import com.getcapacitor.BridgeActivity;

// Se adopta BridgeActivity para usar el WebView de Capacitor.
public class MainActivity extends BridgeActivity {}
