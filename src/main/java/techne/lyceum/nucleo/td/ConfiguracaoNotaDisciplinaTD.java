/*
 * Holds a subject's grading settings: decimal places for grades and averages, whether the average
 * is truncated, grade and average groups, maximum values, the no-show key and automatic
 * calculation. Each pair stores or reads one value in the inherited key-value store, under a key
 * that matches the property name, casting on read.
 */
package techne.lyceum.nucleo.td;

public class ConfiguracaoNotaDisciplinaTD extends DTOBase{
	/**
	 * Decimal counts are Short; a getter cast fails with ClassCastException if another numeric
	 * type, such as Integer, was put under this key.
	 */
	public Short getCasasDecimaisNota() {
		return (Short)get("casasDecimaisNota");
	}

	public void setCasasDecimaisNota(Short casasDecimaisNota) {
		put("casasDecimaisNota",casasDecimaisNota);
	}

	public Short getCasasDecimaisMedia() {
		return (Short)get("casasDecimaisMedia");
	}

	public void setCasasDecimaisMedia(Short casasDecimaisMedia) {
		put("casasDecimaisMedia", casasDecimaisMedia);
	}

	public Boolean getTruncaMedia() {
		return (Boolean)get("truncaMedia");
	}

	public void setTruncaMedia(Boolean truncaMedia) {
		put("truncaMedia",truncaMedia);
	}

	public String getGrupoNota() {
		return (String)get("grupoNota");
	}

	public void setGrupoNota(String grupoNota) {
		put("grupoNota",grupoNota);
	}

	public String getGrupoMedia() {
		return (String)get("grupoMedia");
	}

	public void setGrupoMedia(String grupoMedia) {
		put("grupoMedia",grupoMedia);
	}

	/**
	 * The maximum values are kept as Strings, not numbers, so callers must parse them before
	 * comparing with grades.
	 */
	public String getNotaMax() {
		return (String)get("notaMax");
	}

	public void setNotaMax(String notaMax) {
		put("notaMax",notaMax);
	}

	public String getNotaMaxMedia() {
		return (String)get("notaMaxMedia");
	}

	public void setNotaMaxMedia(String notaMaxMedia) {
		put("notaMaxMedia",notaMaxMedia);
	}

	public String getChaveNaoComparecimento() {
		return (String)get("chaveNaoComparecimento");
	}

	public void setChaveNaoComparecimento(String chaveNaoComparecimento) {
		put("chaveNaoComparecimento",chaveNaoComparecimento);
	}

	public Boolean getCalculoAutomatico() {
		return (Boolean)get("calculoAutomatico");
	}

	public void setCalculoAutomatico(Boolean calculoAutomatico) {
		put("calculoAutomatico",calculoAutomatico);
	}
}
