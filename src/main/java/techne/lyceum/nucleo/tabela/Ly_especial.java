/*
 * Maps rows of Ly_Especial to an entity keyed by the pair concurso and candidato, declared through
 * the Ly_especialId id class. Values are held in Entidade's keyed store through put and the typed
 * getters, and getPK copies the two key values into a new Ly_especialId.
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

@Entity
@IdClass(Ly_especialId.class)
@Table(name = "Ly_Especial")
public class Ly_especial extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
	}

	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	@Column(name = "TIPO_FUNC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTipo_func() {
		return super.getString("tipo_func");
	}

	public void setTipo_func(String tipo_func) {
		super.put("tipo_func", tipo_func);
	}

	@Column(name = "UNIDADE_TRAB", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_trab() {
		return super.getString("unidade_trab");
	}

	public void setUnidade_trab(String unidade_trab) {
		super.put("unidade_trab", unidade_trab);
	}

	@Transient
	public Serializable getPK() {
		// A new id object is built on each call, so changing it does not alter this entity, and
		// two calls give objects equal under Ly_especialId.equals but not the same instance.
		Ly_especialId pk = new Ly_especialId();
		pk.setConcurso(getConcurso());
		pk.setCandidato(getCandidato());
		return pk;
	}
}
