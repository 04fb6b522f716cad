/*
 * Describes one class offering from a course's side. It holds the course code and name,
 * curriculum, shift code and description, entry year and semester, a type string and the physical
 * unit. There is a single ten-argument constructor and no no-argument one, so every instance is
 * built with all values at once (nulls allowed) and later adjusted through setters. toString
 * prints every field.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

/**
 * Java serialization still works without a no-argument constructor here, because the first
 * non-serializable superclass is Object, which has one.
 */
public class TurmaOrientadaCorrenteTD implements Serializable{
	
	
	
	/**
	 * Parameter turmaOrientada is stored in field turmaAssociada, the name its accessors use;
	 * arguments are positional, so adjacent String parameters such as turno and curriculo swap
	 * silently if passed in the wrong order.
	 */
	public TurmaOrientadaCorrenteTD(String turmaOrientada, String codCurso,
			String turno, String curriculo, Short anoIngresso,
			Byte semestreIngresso, String tipo, String nomeCurso,
			String unidadeFisica, String turnoDescricao) {
		super();
		this.turmaAssociada = turmaOrientada;
		this.codCurso = codCurso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.anoIngresso = anoIngresso;
		this.semestreIngresso = semestreIngresso;
		this.tipo = tipo;
		this.nomeCurso = nomeCurso;
		this.unidadeFisica = unidadeFisica;
		this.turnoDescricao = turnoDescricao;
	}

	private String turmaAssociada;
	private String codCurso;	
	private String turno;
	private String curriculo;
	/**
	 * anoIngresso and semestreIngresso are boxed Short and Byte, so null can stand for an unknown
	 * entry period.
	 */
	private Short anoIngresso;
	private Byte semestreIngresso;
	private String tipo;
	private String nomeCurso;
	private String unidadeFisica;
	private String turnoDescricao;

	/**
	 * Unlike TurmaCorrenteTD, every field is printed here, and null values appear as the word
	 * null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\n |TurmaOrientadaCorrenteTD|");		
		sb.append("\n (String) turmaAssociada = ").append(turmaAssociada);
		sb.append("\n (String) codCurso = ").append(codCurso);
		sb.append("\n (String) turno = ").append(turno);
		sb.append("\n (String) curriculo = ").append(curriculo);
		sb.append("\n (Short) anoIngresso = ").append(anoIngresso);
		sb.append("\n (Byte) semestreIngresso = ").append(semestreIngresso);
		sb.append("\n (String) tipo = ").append(tipo);
		sb.append("\n (String) nomeCurso = ").append(nomeCurso);
		sb.append("\n (String) unidadeFisica = ").append(unidadeFisica);
		sb.append("\n (String) turnoDescricao = ").append(turnoDescricao);
		sb.append("\n==============================");		
		return sb.toString();
	}
	
	
	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	public String getCurriculo() {
		return curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	public Short getAnoIngresso() {
		return anoIngresso;
	}

	public void setAnoIngresso(Short anoIngresso) {
		this.anoIngresso = anoIngresso;
	}

	public Byte getSemestreIngresso() {
		return semestreIngresso;
	}

	public void setSemestreIngresso(Byte semestreIngresso) {
		this.semestreIngresso = semestreIngresso;
	}

	public String getTurmaAssociada() {
		return turmaAssociada;
	}

	public void setTurmaAssociada(String turmaAssociada) {
		this.turmaAssociada = turmaAssociada;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNomeCurso() {
		return nomeCurso;
	}

	public void setNomeCurso(String nomeCurso) {
		this.nomeCurso = nomeCurso;
	}

	public String getUnidadeFisica() {
		return unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	public String getTurnoDescricao() {
		return turnoDescricao;
	}

	public void setTurnoDescricao(String turnoDescricao) {
		this.turnoDescricao = turnoDescricao;
	}


}
