/*
 * Holds an eight-part composite key that an entity embeds: five strings of up to 20 characters and
 * three small numbers, all mapped as not-null columns. The persistence provider builds it through
 * the no-argument constructor and the setters, while application code can use the full constructor
 * instead. equals and hashCode both use all eight parts, so two instances with the same column
 * values count as the same key, both as an entity identifier and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GraEletAnoPerId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	
	private String curso;
	private String turno;
	private String curriculo;
	private String grupoDisc;
	private String disciplina;
	/**
	 * The numeric parts are primitives, so an instance made by the default constructor holds 0 in
	 * them, never null.
	 */
	private short serieIdeal;
	private short ano;
	private byte periodo;

	// Constructors

	/** default constructor */
	public GraEletAnoPerId() {
	}

	/** full constructor */
	public GraEletAnoPerId(String curso, String turno, String curriculo,
			String grupoDisc, String disciplina, short serieIdeal, short ano,
			byte periodo) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.grupoDisc = grupoDisc;
		this.disciplina = disciplina;
		this.serieIdeal = serieIdeal;
		this.ano = ano;
		this.periodo = periodo;
	}

	// Property accessors

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	/**
	 * Changing any key part after the instance is used as an identifier or stored in a hash-based
	 * collection changes its hashCode and equality, so all parts should be set before the key is
	 * used.
	 */
	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "GRUPO_DISC", nullable = false, length = 20)
	public String getGrupoDisc() {
		return this.grupoDisc;
	}

	public void setGrupoDisc(String grupoDisc) {
		this.grupoDisc = grupoDisc;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "SERIE_IDEAL", nullable = false, precision = 3, scale = 0)
	public short getSerieIdeal() {
		return this.serieIdeal;
	}

	public void setSerieIdeal(short serieIdeal) {
		this.serieIdeal = serieIdeal;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GraEletAnoPerId))
			return false;
		GraEletAnoPerId castOther = (GraEletAnoPerId) other;

		// A string part matches when both sides are null (caught by ==) or both are non-null and
		// equal; a null on one side only gives false. The numeric parts are compared directly, so
		// ano 5 against ano 6 makes the keys unequal whatever the strings hold.
		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getGrupoDisc() == castOther.getGrupoDisc()) || (this
						.getGrupoDisc() != null
						&& castOther.getGrupoDisc() != null && this
						.getGrupoDisc().equals(castOther.getGrupoDisc())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& (this.getSerieIdeal() == castOther.getSerieIdeal())
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo());
	}

	@Override
	public int hashCode() {
		// Folds the parts in declaration order as result = 37 * result + part, with a null string
		// counting as 0, so order matters. For example, after the strings, serieIdeal 1, ano 2,
		// periodo 0 add 1369*1 + 37*2 = 1443, while serieIdeal 2, ano 1 add 2775. Int overflow
		// wraps silently. The parts are the same ones equals compares, so equal keys get equal
		// hashes.
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode());
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + this.getSerieIdeal();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
