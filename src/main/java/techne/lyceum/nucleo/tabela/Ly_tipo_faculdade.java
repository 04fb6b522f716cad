/*
 * Maps LY_TIPO_FACULDADE, whose key has two columns, CHAVE and FACULDADE, in the shape of the
 * Ly_tipo_faculdadeId class named in @IdClass. Column values are held in the inherited Entidade
 * store and reached through property access. getPK copies the two key values into a new
 * Ly_tipo_faculdadeId, which compares by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_tipo_faculdadeId.class)
@Table(name = "LY_TIPO_FACULDADE")
public class Ly_tipo_faculdade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * FACULDADE is the second part of the key and, unlike CHAVE, must be set by the caller before
	 * validation.
	 */
	@Id
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TIPO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// Each call builds a fresh id from the current key values, so setter calls made afterwards
		// don't alter an id already returned.
		Ly_tipo_faculdadeId pk = new Ly_tipo_faculdadeId();
		pk.setChave(this.getChave());
		pk.setFaculdade(this.getFaculdade());
		return pk;
	}
}
