/*
 * Composite primary key for ListaImpressa, made of two parallel groups of five values: discipline,
 * class, year, semester and list number. The LIS_-prefixed group and the unprefixed group each
 * identify one list. equals and hashCode compare all ten values, which lets the provider match
 * instances by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ListaImpressaId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The first five fields map the LIS_ columns, the group ListaImpressa joins through for
	 * getListaFreqByFkLyListaSecListaLyLista.
	 */
	private String lisDisciplina;
	private String lisTurma;
	private short lisAno;
	/**
	 * A byte holds -128 to 127, which covers the two-digit LIS_SEMESTRE column. The same holds for
	 * semestre below.
	 */
	private byte lisSemestre;
	private long lisLista;
	/**
	 * The last five fields map the unprefixed columns, the group used by
	 * getListaFreqByFkLyListaPrincLisLyLista.
	 */
	private String disciplina;
	private String turma;
	private short ano;
	private byte semestre;
	private long lista;

	public ListaImpressaId() {
	}

	/**
	 * Arguments take the LIS_ group first, then the unprefixed group, each in the order
	 * discipline, class, year, semester, list. Swapping the groups compiles but points the two
	 * links at each other's lists.
	 */
	public ListaImpressaId(String lisDisciplina, String lisTurma, short lisAno, byte lisSemestre, long lisLista,
			String disciplina, String turma, short ano, byte semestre, long lista) {
		this.lisDisciplina = lisDisciplina;
		this.lisTurma = lisTurma;
		this.lisAno = lisAno;
		this.lisSemestre = lisSemestre;
		this.lisLista = lisLista;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.lista = lista;
	}

	@Column(name = "LIS_DISCIPLINA", nullable = false, length = 20)
	public String getLisDisciplina() {
		return this.lisDisciplina;
	}

	public void setLisDisciplina(String lisDisciplina) {
		this.lisDisciplina = lisDisciplina;
	}

	@Column(name = "LIS_TURMA", nullable = false, length = 20)
	public String getLisTurma() {
		return this.lisTurma;
	}

	public void setLisTurma(String lisTurma) {
		this.lisTurma = lisTurma;
	}

	@Column(name = "LIS_ANO", nullable = false, precision = 4, scale = 0)
	public short getLisAno() {
		return this.lisAno;
	}

	public void setLisAno(short lisAno) {
		this.lisAno = lisAno;
	}

	@Column(name = "LIS_SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getLisSemestre() {
		return this.lisSemestre;
	}

	public void setLisSemestre(byte lisSemestre) {
		this.lisSemestre = lisSemestre;
	}

	@Column(name = "LIS_LISTA", nullable = false, precision = 10, scale = 0)
	public long getLisLista() {
		return this.lisLista;
	}

	public void setLisLista(long lisLista) {
		this.lisLista = lisLista;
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

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "LISTA", nullable = false, precision = 10, scale = 0)
	public long getLista() {
		return this.lista;
	}

	public void setLista(long lista) {
		this.lista = lista;
	}

	/**
	 * Compares all ten values. Each string matches when both are null or both are non-null and
	 * equal, so null equals null but not a non-null value. Primitives are compared with ==.
	 * Because the type test uses instanceof, an instance of a subclass can also match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ListaImpressaId))
			return false;
		ListaImpressaId castOther = (ListaImpressaId) other;

		return ((this.getLisDisciplina() == castOther.getLisDisciplina())
				|| (this.getLisDisciplina() != null && castOther.getLisDisciplina() != null && this.getLisDisciplina()
						.equals(castOther.getLisDisciplina())))
				&& ((this.getLisTurma() == castOther.getLisTurma())
						|| (this.getLisTurma() != null && castOther.getLisTurma() != null && this.getLisTurma()
								.equals(castOther.getLisTurma())))
				&& (this.getLisAno() == castOther.getLisAno())
				&& (this.getLisSemestre() == castOther.getLisSemestre()) && (this.getLisLista() == castOther
				.getLisLista())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
						&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre())
				&& (this.getLista() == castOther.getLista());
	}

	/**
	 * Folds the same ten values as equals, starting at 17 and multiplying by 37 before each add,
	 * so equal keys always get equal hashes. A null string adds 0, and int overflow wraps
	 * silently.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getLisDisciplina() == null ? 0 : this.getLisDisciplina().hashCode());
		result = 37 * result + (getLisTurma() == null ? 0 : this.getLisTurma().hashCode());
		result = 37 * result + this.getLisAno();
		result = 37 * result + this.getLisSemestre();
		// The cast keeps only the low 32 bits. For example, 4294967297L (2^32 + 1) contributes 1,
		// the same as 1L, so the hashes collide even though equals still tells the keys apart.
		result = 37 * result + (int) this.getLisLista();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (int) this.getLista();
		return result;
	}

}
