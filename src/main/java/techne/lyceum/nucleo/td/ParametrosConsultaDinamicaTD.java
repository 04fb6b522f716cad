/*
 * Keeps a dynamic query's identifier and its two string arrays in the key-value storage inherited
 * from DTOBase, under the keys idConsulta, parametros and valoresParametros.
 */
package techne.lyceum.nucleo.td;

public class ParametrosConsultaDinamicaTD extends DTOBase{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both arrays are stored as passed, with no copy and no check that their lengths match.
	 */
	public ParametrosConsultaDinamicaTD(final Long idConsulta, final String[] parametros, final String[] valoresParametros) {
		put("idConsulta", idConsulta);
		put("parametros", parametros);
		put("valoresParametros", valoresParametros);
	}

	public Long getIdConsulta() {
		// The cast assumes the key holds a Long; anything else stored under idConsulta fails here
		// with ClassCastException.
		return (Long) get("idConsulta");
	}

	public void setIdConsulta(Long idConsulta) {
		put("idConsulta", idConsulta);
	}

	public String[] getParametros() {
		return (String[]) get("parametros");
	}

	public void setParametros(String[] parametros) {
		put("parametros", parametros);
	}

	public String[] getValoresParametros() {
		return (String[]) get("valoresParametros");
	}
	
	public void setValoresParametros(String[] valoresParametros) {
		put("valoresParametros", valoresParametros);
	}
}
