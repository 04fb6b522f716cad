/*
 * Maps LY_OPCOES_FINAN_CURSO rows. Each row is identified by the combination of CURSO, OPCAO and
 * FACULDADE, declared through the Ly_opcoes_finan_cursoId id class. Values live in the inherited
 * Entidade store under lowercase keys. getPK copies the three current values into a new id object,
 * whose equals and hashCode compare all three.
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

@Entity
@IdClass(Ly_opcoes_finan_cursoId.class)
@Table(name = "LY_OPCOES_FINAN_CURSO")
public class Ly_opcoes_finan_curso extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Id
	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		return super.getLong("opcao");
	}

	public void setOpcao(Long opcao) {
		super.put("opcao", opcao);
	}

	@Id
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// A new id object is built on each call. Changing the entity afterwards does not change a
		// key object that was already returned.
		Ly_opcoes_finan_cursoId pk = new Ly_opcoes_finan_cursoId();
		pk.setCurso(getCurso());
		pk.setOpcao(getOpcao());
		pk.setFaculdade(getFaculdade());
		return pk;
	}
	
}
