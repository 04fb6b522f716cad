/*
 * Maps rows of LY_AVALIADOR, whose identity is the pair TIPO_OBJETO and CODIGO, with optional
 * DOCENTE, CONCURSO, CANDIDATO, ALUNO and DESCRICAO columns beside it. Because @Id sits on
 * getters, JPA reads and writes through these accessors. Each setter hands its value to the
 * inherited put under the same lower-case key its getter reads back, so the two key strings of a
 * property must match. @IdClass ties the two key properties to Ly_avaliadorId, so their names and
 * types must stay in step with that class, and getPK packs the current key values into it.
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
@IdClass(Ly_avaliadorId.class)
@Table(name = "LY_AVALIADOR")
public class Ly_avaliador extends Entidade implements Serializable {
	private static final long serialVersionUID = 1;

	@Id
	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_objeto() {
		return getString("tipo_objeto");
	}

	public void setTipo_objeto(String tipo_objeto) {
		put("tipo_objeto", tipo_objeto);
	}

	@Id
	@Column(name = "CODIGO", nullable = false, length = 80)
	@NotNull
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getCodigo() {
		return getString("codigo");
	}

	public void setCodigo(String codigo) {
		put("codigo", codigo);
	}

	@Column(name = "DOCENTE", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getDocente() {
		return getLong("docente");
	}

	public void setDocente(Long docente) {
		put("docente", docente);
	}

	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return getString("concurso");
	}

	public void setConcurso(String concurso) {
		put("concurso", concurso);
	}

	@Column(name = "CANDIDATO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return getString("candidato");
	}

	public void setCandidato(String candidato) {
		put("candidato", candidato);
	}

	@Column(name = "ALUNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return getString("aluno");
	}

	public void setAluno(String aluno) {
		put("aluno", aluno);
	}

	@Column(name = "DESCRICAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return getString("descricao");
	}

	public void setDescricao(String descricao) {
		put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		Ly_avaliadorId pk = new Ly_avaliadorId();
		pk.setTipo_objeto(getTipo_objeto());
		pk.setCodigo(getCodigo());
		return pk;
	}

}
