/*
 * Asks the Google Directions XML web service for the distance between two place names and returns
 * it as a Long in metres. getDistancia returns null for null or empty input, strips accents,
 * builds the request URL, reads the whole response through converterStreamToString, parses it with
 * DOCTYPE declarations refused, and reads the distance node by XPath. Network and configuration
 * failures become RuntimeException, while an unparseable response or one without a distance
 * becomes LyceumException. formatarParametroGoogleDirections is a separate helper that
 * getDistancia does not call.
 */
package techne.lyceum.servlets;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class GoogleDirectionsServlet {
	
	/**
	 * Used to URL-encode the parameters, decode the response stream and turn the response text
	 * back into bytes for the parser, so all three agree.
	 */
	final static String TEXT_ENCODING = "UTF-8";	
	// Caminhos XPath dos nos de distancia e de status na resposta XML do Google Directions
	final static String VALUE_DISTANCE_NODE_PATH = 
		"/DirectionsResponse/route/leg/distance/value";
	final static String VALUE_STATUS_NODE_PATH = 
		"/DirectionsResponse/status";

    /**
     * Obtem a distancia em metros entre 2 localizacoes passadas em parametro, usando os recursos da Google
     * Direction
     */
    public static Long getDistancia(String origem, String destino){
        
    	Long distanciaMetros = null;
    	
    	String distancia = null;
    	String outputXml = null;
    	
    	//se os parametros estao vazios retorna nulo
        if(Validacoes.ehNullOuVazio(origem) || Validacoes.ehNullOuVazio(destino)) {
        	return null;
        }
        
        origem = Formatador.removeAcentos(origem);
        destino = Formatador.removeAcentos(destino);
        
		try {
			// The base comes from the system property google.maps.api.url, defaulting to the
			// public endpoint, and must end in a slash because "directions/xml" is appended
			// directly; URLEncoder turns spaces into "+", so "Sao Paulo" becomes "Sao+Paulo".
			URL url = new URL(
					new StringBuilder(System.getProperty("google.maps.api.url", "http://maps.googleapis.com/maps/api/"))
						.append("directions/xml?origin=")
						.append(URLEncoder.encode(origem, TEXT_ENCODING))
						.append("&destination=")
						.append(URLEncoder.encode(destino, TEXT_ENCODING))
						.append("&sensor=false")
						.toString());
			// The whole body is read into a string first, so it can still serve as the exception
			// message when neither a distance nor a status is found.
			outputXml = converterStreamToString(url.openStream());
				
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
				
		//Encodes the retuned XML from String to Doc.		        				
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			// nao aceita DOCTYPE, evitando entidades externas na resposta
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}
		
		Element root = null;
		try {
			// A malformed response is reported as a LyceumException with the message key, not as
			// the parser's own exception.
			root = builder.parse(new ByteArrayInputStream(outputXml
					.getBytes(TEXT_ENCODING))).getDocumentElement();
		} catch (SAXException e1) {
			throw new LyceumException(MensagemLyceum
					.get("GoogleDirectionsServlet.arquivo.saida.invalido"));
		} catch (IOException e1) {
			throw new LyceumException(MensagemLyceum
					.get("GoogleDirectionsServlet.arquivo.saida.invalido"));
		}        
		       
        XPathFactory xpFactory = XPathFactory.newInstance();
        XPath xpath = xpFactory.newXPath();
        
		try {
			// With XPathConstants.NODE only the first match in document order comes back, so with
			// several routes or legs this is the first leg of the first route.
			Node valueDistanceNode = (Node) xpath.evaluate(VALUE_DISTANCE_NODE_PATH, root, XPathConstants.NODE);
			if (valueDistanceNode == null) {
				// With no distance, the status element's text becomes the error message, and if
				// even that is absent the raw XML is used.
				Node valueStatusNode = (Node) xpath.evaluate(
						VALUE_STATUS_NODE_PATH, root, XPathConstants.NODE);
				if (valueStatusNode != null) {
					throw new LyceumException(valueStatusNode.getTextContent());
				} else {
					throw new LyceumException(outputXml);
				}
			}			
			distancia = valueDistanceNode.getTextContent();
		} catch (XPathExpressionException e) {
			throw new RuntimeException(e);
		}
		
		if(distancia != null){			
			// Past the checks above, distancia holds the node's text and is not null; non-numeric
			// text makes parseLong throw NumberFormatException.
			distanciaMetros = Long.parseLong(distancia);
			
		}
		
		return distanciaMetros;
    }
    
    /**
     * Trims the text, turns each space into "+" and drops every dot; null gives "". Example: " Av.
     * Paulista 100 " becomes "Av+Paulista+100".
     */
    public static String formatarParametroGoogleDirections(String parametro){
		if(parametro == null){
			return "";
		}		
		
		parametro = parametro.trim().replaceAll(" ", "+").replaceAll("\\.", "");
		
		return parametro;
	}
    
    /**
     * Decodes the stream as UTF-8 in 1024-char chunks into a StringWriter and closes the stream
     * after the last read; a null stream gives an empty string.
     */
    private static String converterStreamToString(InputStream is) {
        if (is != null) {

			Writer writer = new StringWriter();
			
			char[] buffer = new char[1024];
            Reader reader;
			try {
				reader = new BufferedReader(
						new InputStreamReader(is, TEXT_ENCODING));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			
			try {
				int n;
				while ((n = reader.read(buffer)) != -1) {					
					writer.write(buffer, 0, n);					
				}
				is.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}			
			
            return writer.toString();
        } else {        
            return "";
        }
    }        
}
