/*
 * Holds the two-part key of LY_USUARIO_CURSOS in plain fields. JPA uses the class as the @IdClass
 * of Ly_usuario_cursos, and that entity's getPK fills it. equals and hashCode both use only
 * usuario and curso, so keys built separately from the same pair are interchangeable in hashed
 * collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Representa o mapeamento da tabela LY_USUARIO_CURSOS no banco de dados
 */
@Embeddable
public class Ly_usuario_cursosId implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Cria a chave Ly_usuario_cursosId.
   * @param usuario PK
   * @param curso PK
   */
  public Ly_usuario_cursosId(String usuario,String curso) {
    // The codes are stored as given, with no trimming or length check; the limits apply only when
    // the getters' constraints are validated.
    this.usuario = usuario;
    this.curso = curso;
  }

  /**
   * Cria a chave Ly_usuario_cursosId.
   */
  public Ly_usuario_cursosId() {
  }

	private String usuario;

	private String curso;

	@Column(name="USUARIO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null and for other types, so both cases return false here.
    if (!(other instanceof Ly_usuario_cursosId)) {
      return false;
    }
    Ly_usuario_cursosId castOther = (Ly_usuario_cursosId) other;
    // Both parts must match. Objects.equals treats two nulls as equal, so a user code with a null
    // course matches another key with that same user and a null course.
    return Objects.equals(usuario, castOther.usuario)
        && Objects.equals(curso, castOther.curso);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal keys always share a hash. Null
    // fields are accepted.
    return Objects.hash(usuario, curso);
  }
}
