/*
 * Composite primary key of HistestagioDocs, built from aluno, ordem, ano, semestre, estagioTrab,
 * chave and disciplina. equals and hashCode read the same seven values through the getters. As a
 * result, two keys holding equal values match in persistence-context lookups and in hash
 * collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * HistestagioDocsId embeddable key.
 */
@Embeddable
public class HistestagioDocsId implements Serializable {

	// Fields    
	private static final long serialVersionUID = 1L;
	/**
	 * String parts are compared by value in equals, and a null string only equals another null.
	 */
	private String aluno;
	/**
	 * ordem, ano and semestre are primitives, so a key built with the no-argument constructor
	 * reads 0 for them rather than null.
	 */
	private short ordem;
	private short ano;
	private byte semestre;
	private String estagioTrab;
	private long chave;
	private String disciplina;

	// Constructors
	/** default constructor */
	public HistestagioDocsId() {
	}

	/** full constructor */
	public HistestagioDocsId(String aluno, short ordem, short ano, byte semestre, String estagioTrab, long chave, String disciplina) {
		// The parameters run aluno, ordem, ano, semestre, estagioTrab, chave, disciplina, which is
		// a different order from HistestagioEmpresaId's constructor; keep call sites aligned.
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.estagioTrab = estagioTrab;
		this.chave = chave;
		this.disciplina = disciplina;
	}

	// Property accessors
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}
	public void setOrdem(short ordem) {
		this.ordem = ordem;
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

	@Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
	public String getEstagioTrab() {
		return this.estagioTrab;
	}

	public void setEstagioTrab(String estagioTrab) {
		this.estagioTrab = estagioTrab;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}
	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	public boolean equals(Object other) {
		// Identity short-circuits. Null and any other type, including a HistestagioEmpresaId
		// holding identical values, are never equal.
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof HistestagioDocsId)) {
			return false;
		}
		HistestagioDocsId castOther = (HistestagioDocsId) other;

		// A String part matches when both sides are null, or when both are non-null and equal;
		// numeric parts compare with ==. Example: two keys that differ only in disciplina, null
		// versus "A", are unequal.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this
				.getAluno().equals(castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this.getEstagioTrab() != null
				&& castOther.getEstagioTrab() != null && this.getEstagioTrab().equals(
						castOther.getEstagioTrab())))
				&& (this.getChave() == castOther.getChave())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(
						castOther.getDisciplina())));
	}
	public int hashCode() {
		// Each part is added after the running total is multiplied by 37, so field order matters.
		// With aluno null, the first step gives 37*17+0 = 629.
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode());
		// The cast keeps only the low 32 bits of chave, so chave 1 and 4294967297 add the same
		// amount; equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		return result;
	}
}
