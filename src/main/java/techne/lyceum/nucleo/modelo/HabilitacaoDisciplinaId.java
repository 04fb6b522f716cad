package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Representa as HabilitacaoDisciplinaId. Classe Usada Na Chave composta.
 */
@Embeddable
public class HabilitacaoDisciplinaId implements Serializable {
	/**
	 * Atributo com informaçao referente a numero serial.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Atributo com informaçao referente a numfunc.
	 */

	private Long numFunc;
	/**
	 * Atributo com informaçao referente a disciplina.
	 */
	private String disciplina;

	/**
	 * Método para habilitacao disciplina id.
	 */
	public HabilitacaoDisciplinaId() {
	}

	/**
	 * Método para habilitacao disciplina id.
	 * 
	 * @param numFunc1
	 *            referente a atributo que tem informação sobre numfunc.
	 * @param disciplina1
	 *            referente a atributo que tem informação sobre disciplina.
	 */

	public HabilitacaoDisciplinaId(long numFunc1, String disciplina1) {
		// numFunc is a primitive long here and in setNumFunc, so it is null only after the
		// no-argument constructor and before a value is set.
		this.numFunc = numFunc1;
		this.disciplina = disciplina1;
	}

	/**
	 * Método para get numfunc.
	 * 
	 * @return numfunc referente a atributo que tem informação sobre numfunc.
	 */
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public Long getNumFunc() {
		return this.numFunc;
	}

	/**
	 * Método para set numfunc.
	 * 
	 * @param numFunc1
	 *            referente a atributo que tem informação sobre numfunc.
	 */
	public void setNumFunc(long numFunc1) {
		this.numFunc = numFunc1;
	}

	/**
	 * Método para get disciplina.
	 * 
	 * @return disciplina referente a atributo com informação sobre disciplina.
	 */
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	/**
	 * Método para set disciplina.
	 * 
	 * @param disciplina1
	 *            referente a atributo com informação sobre disciplina.
	 */
	public void setDisciplina(String disciplina1) {
		this.disciplina = disciplina1;
	}

	/**
	 * Compara numfunc e disciplina com os de outro objeto.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof accepts subclasses, so a subclass instance with equal fields compares equal.
		if (!(other instanceof HabilitacaoDisciplinaId))
			return false;
		HabilitacaoDisciplinaId castOther = (HabilitacaoDisciplinaId) other;

		// Both fields must match, and two nulls count as equal. The == test on Long catches only
		// the same boxed instance; larger values fall through to equals, which gives the same
		// result.
		return ((this.getNumFunc() == castOther.getNumFunc()) || (this.getNumFunc() != null && this.getNumFunc().equals(castOther.getNumFunc())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())));
	}

	/**
	 * referente a atributo que testar o codigo hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// numFunc must be non-null here, because it is unboxed without a check. intValue keeps
		// only the low 32 bits, so 4294967296 hashes like 0. Example: numFunc 5 and disciplina
		// "MAT" give (17*37 + 5) * 37 + 76096 = 99554.
		result = 37 * result + this.getNumFunc().intValue();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		return result;
	}

}
