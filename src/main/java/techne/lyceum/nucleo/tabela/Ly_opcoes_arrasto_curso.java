/*
 * Maps LY_OPCOES_ARRASTO_CURSO rows, keyed by three values: curso, opcao_arrasto and faculdade.
 * Each is required and each is read from and written to the inherited Entidade store. @IdClass
 * points to Ly_opcoes_arrasto_cursoId, whose property names and types must match the three @Id
 * getters. getPK copies all three into a new key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Objeto tabela mapeada como Java Bean : LY_OPCOES_ARRASTO_CURSO
*/

@Entity
@IdClass(Ly_opcoes_arrasto_cursoId.class)
@Table(name = "LY_OPCOES_ARRASTO_CURSO")
public class Ly_opcoes_arrasto_curso extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "CURSO", nullable = false,  length = 20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() { return super.getString("curso"); }
    public void setCurso(String curso) { super.put("curso", curso); }

    @Id
    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getOpcao_arrasto() { return super.getLong("opcao_arrasto"); }
    public void setOpcao_arrasto(Long opcao_arrasto) { super.put("opcao_arrasto", opcao_arrasto); }

    @Id
    @Column(name = "FACULDADE", nullable = false,  length = 20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getFaculdade() { return super.getString("faculdade"); }
    public void setFaculdade(String faculdade) { super.put("faculdade", faculdade); }

	@Transient
	public Serializable getPK() {
		// Fills the key through setters, so the result does not depend on the order of the
		// three-argument constructor.
		Ly_opcoes_arrasto_cursoId pk = new Ly_opcoes_arrasto_cursoId();
		pk.setCurso(getCurso());
		pk.setOpcao_arrasto(getOpcao_arrasto());
		pk.setFaculdade(getFaculdade());
		return pk;
	}
}
