/*
 * Maps LY_USUARIO_CURSOS rows, each linking a USUARIO code to a CURSO code, with both values held
 * in the inherited Entidade store. The two @Id getters form a composite key that @IdClass ties to
 * Ly_usuario_cursosId. getPK copies the current values into a fresh instance of that class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Representa o mapeamento da tabela LY_USUARIO_CURSOS no banco de dados
 */
@Entity
@IdClass(Ly_usuario_cursosId.class)
@Table(name="LY_USUARIO_CURSOS")
public class Ly_usuario_cursos extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Cria a entidade Ly_usuario_cursos.
   */
  public Ly_usuario_cursos() {
    super();
  }

	@Id
	@Column(name="USUARIO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) {
		super.put("usuario",usuario);
	}

	@Id
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso",curso);
	}

  @Override
  @Transient
	public Serializable getPK() {
	  // A new key object is built on each call, so it is a snapshot of the two codes at that
	  // moment. Either part is null if it has not been set.
	  Ly_usuario_cursosId pk = new Ly_usuario_cursosId();
	  pk.setUsuario(this.getUsuario());
	  pk.setCurso(this.getCurso());
    return pk;
	}

}
