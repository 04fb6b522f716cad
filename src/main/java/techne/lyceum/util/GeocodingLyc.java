package techne.lyceum.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import techne.data.DataMap;

/**
 * 
 * WebService Google API.
 * 
 */
public class GeocodingLyc {
	/**
	 * Método para geocoding através da API do Google. Retorna em um DataMap a
	 * latitude e longitude de um endereço passado por parâmetro. Se o endereço
	 * for válido os dados são retornados, se não o DataMap volta vazio.
	 * 
	 * @param endereco
	 *            Endereço
	 * @return DataMap
	 */
	public static DataMap buscaLatLng(final String endereco) {

		final DataMap retorno = new DataMap();

		// A null or empty address returns an empty map without making a request.
		if (Validacoes.ehNullOuVazio(endereco)) {
			return retorno;
		}

		// The address is URL-encoded before being appended to the query string.
		final HttpResponse r = HttpsHD
				.efetuarRequisicaoHttps(System.getProperty("google.maps.api.url", "http://maps.googleapis.com/maps/api/") + "geocode/xml?sensor=false&address="
						+ Formatador.string2URL(endereco), null, null);
		final HttpEntity resEntity = r.getEntity();
		// Any failure while reading or parsing the response leaves the map as filled so far and is
		// not reported.
		try {
			final String response = EntityUtils.toString(resEntity);

			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Resposta remota: bloqueia DOCTYPE para evitar entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final InputSource is = new InputSource(new StringReader(response));

			final Document doc = builder.parse(is);

			final NodeList list = doc.getElementsByTagName("lat");
			// Only the first lat/lng pair is used when the response holds several results.
			if (list.getLength() > 0) {
				retorno.put("latitude", list.item(0).getTextContent());
				// If lat exists but lng does not, the exception is swallowed and the map keeps
				// latitude only.
				retorno.put("longitude", doc.getElementsByTagName("lng").item(0).getTextContent());
			}

		} catch (Exception e) {
		}

		return retorno;
	}

}
