/*
 * Maps LY_OFERTA_CURSO_DESCR rows using the same keyed Entidade storage as Ly_oferta_curso, with
 * each getter and setter sharing one lowercase key. A row pairs a required label, rotulo, and
 * optional descricao text with the number in oferta_de_curso, which has the same form as
 * Ly_oferta_curso's identity key. No JPA relationship is declared, so the link is a plain Long
 * that nothing in this class checks.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_OFERTA_CURSO_DESCR")
public class Ly_oferta_curso_descr extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database identity column on insert and written back through the setter
	 * under property access.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_OFERTA_CURSO_DESCR", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_oferta_curso_descr() {
		return super.getLong("id_oferta_curso_descr");
	}

	public void setId_oferta_curso_descr(Long id_oferta_curso_descr) {
		super.put("id_oferta_curso_descr", id_oferta_curso_descr);
	}

	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	/**
	 * Required number of at most three digits: 999 passes, 1000 fails.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "ROTULO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getRotulo() {
		return super.getString("rotulo");
	}

	public void setRotulo(String rotulo) {
		super.put("rotulo", rotulo);
	}

	/**
	 * Optional text of up to 8000 characters, far longer than the 100-character rotulo.
	 */
	@Column(name = "DESCRICAO", length = 8000)
	@Size(max = 8000, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		return getId_oferta_curso_descr();
	}

}
