/*
 * Composite key value for an agenda record, mapped through the column annotations on its getters,
 * so the persistence provider reads and writes the fields through those accessors. All twelve
 * properties are part of the key, the nullable columns included. equals compares every one of them
 * null-safely, and hashCode folds every one of them in the same order. So two ids that differ only
 * in usuario or dtFinal are different keys. Callers fill it through one of the constructors or the
 * setters before it is used as an identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AgendaDataId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	/**
	 * ano and semestre are primitives, matching their not-null columns, while the nullable numeric
	 * columns below use the wrapper types Byte and Short so they can hold null.
	 */
	private short ano;
	private byte semestre;
	private String docentes;
	private Byte diaSemana;
	private Short aula;
	/**
	 * dtInicial is the only date column declared not null; data and dtFinal may be null.
	 */
	private Date dtInicial;
	private Date data;
	private String usuario;
	private String operacao;
	private Date dtFinal;

	/**
	 * JPA needs this no-argument constructor to build the key when loading rows; all fields start
	 * as null or zero.
	 */
	public AgendaDataId() {
	}

	/**
	 * Sets just the five not-null columns, leaving docentes, diaSemana, aula, data, usuario,
	 * operacao and dtFinal null. Because equals treats null as a value to compare, an id built
	 * this way matches only another whose same seven properties are also null.
	 */
	public AgendaDataId(String disciplina, String turma, short ano,
			byte semestre, Date dtInicial) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.dtInicial = dtInicial;
	}

	/**
	 * Sets every column, the same full set of properties that equals and hashCode compare.
	 */
	public AgendaDataId(String disciplina, String turma, short ano,
			byte semestre, String docentes, Byte diaSemana, Short aula,
			Date dtInicial, Date data, String usuario, String operacao,
			Date dtFinal) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.docentes = docentes;
		this.diaSemana = diaSemana;
		this.aula = aula;
		this.dtInicial = dtInicial;
		this.data = data;
		this.usuario = usuario;
		this.operacao = operacao;
		this.dtFinal = dtFinal;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	/**
	 * ANO is a four-digit number, which fits in a short (up to 32767).
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	/**
	 * SEMESTRE has precision 2, which fits in a byte (up to 127).
	 */
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "DOCENTES", length = 50)
	public String getDocentes() {
		return this.docentes;
	}

	public void setDocentes(String docentes) {
		this.docentes = docentes;
	}

	/**
	 * The weekday number, held in a one-digit numeric column (precision 1, scale 0).
	 */
	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	public Byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(Byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", precision = 3, scale = 0)
	public Short getAula() {
		return this.aula;
	}

	public void setAula(Short aula) {
		this.aula = aula;
	}

	@Column(name = "DT_INICIAL", nullable = false, length = 23)
	public Date getDtInicial() {
		return this.dtInicial;
	}

	public void setDtInicial(Date dtInicial) {
		this.dtInicial = dtInicial;
	}

	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "OPERACAO", length = 30)
	public String getOperacao() {
		return this.operacao;
	}

	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}

	@Column(name = "DT_FINAL", length = 23)
	public Date getDtFinal() {
		return this.dtFinal;
	}

	public void setDtFinal(Date dtFinal) {
		this.dtFinal = dtFinal;
	}

	/**
	 * Two ids are equal when each property is either the same reference (both null included) or
	 * non-null on both sides and equal by equals. A null on one side against a value on the other
	 * makes them unequal. Values are read through the getters rather than the fields, and
	 * instanceof also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AgendaDataId))
			return false;
		AgendaDataId castOther = (AgendaDataId) other;

		// The primitives ano and semestre are compared with ==; the Date properties use
		// Date.equals, which compares their millisecond instants.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina()
				.equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDocentes() == castOther.getDocentes()) || (this
						.getDocentes() != null
						&& castOther.getDocentes() != null && this
						.getDocentes().equals(castOther.getDocentes())))
				&& ((this.getDiaSemana() == castOther.getDiaSemana()) || (this
						.getDiaSemana() != null
						&& castOther.getDiaSemana() != null && this
						.getDiaSemana().equals(castOther.getDiaSemana())))
				&& ((this.getAula() == castOther.getAula()) || (this.getAula() != null
						&& castOther.getAula() != null && this.getAula()
						.equals(castOther.getAula())))
				&& ((this.getDtInicial() == castOther.getDtInicial()) || (this
						.getDtInicial() != null
						&& castOther.getDtInicial() != null && this
						.getDtInicial().equals(castOther.getDtInicial())))
				&& ((this.getData() == castOther.getData()) || (this.getData() != null
						&& castOther.getData() != null && this.getData()
						.equals(castOther.getData())))
				&& ((this.getUsuario() == castOther.getUsuario()) || (this
						.getUsuario() != null
						&& castOther.getUsuario() != null && this.getUsuario()
						.equals(castOther.getUsuario())))
				&& ((this.getOperacao() == castOther.getOperacao()) || (this
						.getOperacao() != null
						&& castOther.getOperacao() != null && this
						.getOperacao().equals(castOther.getOperacao())))
				&& ((this.getDtFinal() == castOther.getDtFinal()) || (this
						.getDtFinal() != null
						&& castOther.getDtFinal() != null && this.getDtFinal()
						.equals(castOther.getDtFinal())));
	}

	/**
	 * Folds the properties in the same order equals compares them, starting at 17 and multiplying
	 * by 37 before each addition. A null property contributes 0, and int overflow simply wraps.
	 * Equal ids always give equal hashes because both methods cover the same twelve properties.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		// The short and the byte are widened to int and added directly, so ano 20 adds 20 at this
		// step, and a negative value would subtract.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result
				+ (getDocentes() == null ? 0 : this.getDocentes().hashCode());
		result = 37
				* result
				+ (getDiaSemana() == null ? 0 : this.getDiaSemana().hashCode());
		result = 37 * result
				+ (getAula() == null ? 0 : this.getAula().hashCode());
		result = 37
				* result
				+ (getDtInicial() == null ? 0 : this.getDtInicial().hashCode());
		result = 37 * result
				+ (getData() == null ? 0 : this.getData().hashCode());
		result = 37 * result
				+ (getUsuario() == null ? 0 : this.getUsuario().hashCode());
		result = 37 * result
				+ (getOperacao() == null ? 0 : this.getOperacao().hashCode());
		result = 37 * result
				+ (getDtFinal() == null ? 0 : this.getDtFinal().hashCode());
		return result;
	}

}
