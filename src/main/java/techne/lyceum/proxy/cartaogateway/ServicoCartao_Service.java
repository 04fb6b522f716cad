/*
 * Builds the JAX-WS client for the card-payment service. A static block resolves the WSDL location
 * once, from the servicoCartao.wsdl system property or else a localhost default. The no-argument
 * constructor uses that location with the service QName, and getServicoCartaoPort then returns a
 * ServicoCartao proxy bound to the ServicoCartaoPort port.
 */
package techne.lyceum.proxy.cartaogateway;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServicoCartao",
                  wsdlLocation = "http://localhost:8077/ServicoCartao?wsdl",
                  targetNamespace = "http://servicos.cartao.techne/")
public class ServicoCartao_Service extends Service {

    private final static URL SERVICOCARTAO_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(ServicoCartao_Service.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = ServicoCartao_Service.class.getResource(".");
            // The property value is resolved against this class's package directory, so a relative
            // value such as a bare file name is looked up next to the class, while an absolute URL
            // replaces the base entirely.
            url = new URL(baseUrl, System.getProperty("servicoCartao.wsdl", "http://localhost:8077/ServicoCartao?wsdl"));
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8077/ServicoCartao?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If the URL could not be built, this stays null, and the no-argument constructor passes
        // null as the WSDL location.
        SERVICOCARTAO_WSDL_LOCATION = url;
    }

    public ServicoCartao_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServicoCartao_Service() {
        super(SERVICOCARTAO_WSDL_LOCATION, new QName("http://servicos.cartao.techne/", "ServicoCartao"));
    }

    /**
     *
     * @return
     *     returns ServicoCartao
     */
    @WebEndpoint(name = "ServicoCartaoPort")
    public ServicoCartao getServicoCartaoPort() {
        return super.getPort(new QName("http://servicos.cartao.techne/", "ServicoCartaoPort"), ServicoCartao.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ServicoCartao
     */
    @WebEndpoint(name = "ServicoCartaoPort")
    public ServicoCartao getServicoCartaoPort(WebServiceFeature... features) {
        // Features given here override their defaults for this proxy only.
        return super.getPort(new QName("http://servicos.cartao.techne/", "ServicoCartaoPort"), ServicoCartao.class, features);
    }

}
