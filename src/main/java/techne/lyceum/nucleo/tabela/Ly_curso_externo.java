/*
 * Maps a row of LY_CURSO_EXTERNO keyed by the single CURSO column, with optional title, name and
 * HABILITACAO text columns. Each property is kept in the inherited Entidade under a lowercase key
 * and reached only through its getter and setter pair. Since the class declares no fields, the
 * mapping annotations sit on the getters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CURSO_EXTERNO")
public class Ly_curso_externo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String value) {
		super.put("curso", value);
	}

	@Column(name = "TITULO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}

	public void setTitulo(String value) {
		super.put("titulo", value);
	}

	@Column(name = "NOME", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String value) {
		super.put("nome", value);
	}

	@Column(name = "HABILITACAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getHabilitacao() {
		return super.getString("habilitacao");
	}

	public void setHabilitacao(String value) {
		super.put("habilitacao", value);
	}

	@Transient
	public Serializable getPK() {
		return getCurso();
	}

}
