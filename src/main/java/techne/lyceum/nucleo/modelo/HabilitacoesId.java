package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Representa as HabilitacoesId. (Classe usa com chave composta).
 */
@Embeddable
public class HabilitacoesId implements Serializable {
	/**
	 * Atributo com informação referente a numero serial.
	 */
    private static final long serialVersionUID = 1L;
	/**
	 * Atributo com informação referente a curso.
	 */

	private String curso;
	/**
	 * Atributo com informação referente a habilinep.
	 */

	private String habilinep;

	/**
	 * Método para HABILITACOES ID.
	 */
	public HabilitacoesId() {
	}

	/**
	 * Método para HABILITACOES ID.
	 * <p>
	 * referente a atributo que inicializar informações iniciais sobre.
	 * 
	 * @param curso1
	 *            referente a atributo que guarda informação referente a curso.
	 * @param habilinep1
	 *            referente a atributo que guarda informação referente a habilinep.
	 */
	public HabilitacoesId(String curso1, String habilinep1) {
		// Both parts map to non-nullable columns, so a key meant for saving needs both values.
		this.curso = curso1;
		this.habilinep = habilinep1;
	}

	/**
	 * Método para get CURSO.
	 * <p>
	 * retorna informação sobre curso.
	 * 
	 * @return curso
	 */
	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	/**
	 * Método para com informação referente a CURSO.
	 * <p>
	 * referente a atributo que com informação referente a CURSO.
	 * 
	 * @param curso1
	 *            referente a atributo que armazena informações sobre curso.
	 */
	public void setCurso(String curso1) {
		this.curso = curso1;
	}

	/**
	 * Método para get HABILINEP.
	 * <p>
	 * retorna informação sobre habilinep.
	 * 
	 * @return habilinep
	 */
	@Column(name = "HABILINEP", nullable = false, length = 15)
	public String getHabilinep() {
		return this.habilinep;
	}

	/**
	 * Método para com informação referente a HABILINEP.
	 * <p>
	 * referente a atributo que com informação referente a HABILINEP.
	 * 
	 * @param habilinep1
	 *            referente a atributo que armazena informações sobre habilinep.
	 */
	public void setHabilinep(String habilinep1) {
		this.habilinep = habilinep1;
	}

	/**
	 * Método para Igual.
	 * <p>
	 * referente a atributo que testar Objeto para comparar com que este objecto.
	 * 
	 * @param other
	 *            referente a atributo que verifica objecto.
	 * @return campo boolean equal
	 */
	@Override
	public boolean equals(Object other) {

		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof accepts subclasses, so a subclass instance with the same fields compares
		// equal.
		if (!(other instanceof HabilitacoesId))
			return false;
		HabilitacoesId castOther = (HabilitacoesId) other;

		// Both parts must match. Two nulls count as equal, and a null never equals a value. The
		// comparison uses String.equals, so case matters.
		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
				&& ((this.getHabilinep() == castOther.getHabilinep()) || (this.getHabilinep() != null && castOther.getHabilinep() != null && this.getHabilinep().equals(
						castOther.getHabilinep())));
	}

	/**
	 * Método para Hash Code.
	 * <p>
	 * referente a atributo que testar o codigo hash.
	 * 
	 * @return campo int result
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// A null part adds 0. Example: curso "A" and habilinep "B" give (17*37 + 65) * 37 + 66 =
		// 25744, and both null give 17*37*37 = 23273.
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getHabilinep() == null ? 0 : this.getHabilinep().hashCode());
		return result;
	}

}
