/*
 * Maps one row of LY_PREMATR_INSTRUCOES to a JPA entity. The column mapping and Bean Validation
 * rules sit on the getters. Each getter and setter delegates to the typed get and put methods
 * inherited from Entidade, using a lowercase key equal to the property name. The database assigns
 * the key on insert, and getPK hands that same key to Entidade.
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
@Table(name="LY_PREMATR_INSTRUCOES")
public class Ly_prematr_instrucoes extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves this value null until the row is inserted, so getPK also returns
	 * null for a new, unsaved instance.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_PREMATR_INSTR", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_prematr_instr() {
		return super.getLong("id_prematr_instr");
	}
	public void setId_prematr_instr(Long id_prematr_instr){
		super.put("id_prematr_instr", id_prematr_instr);
	}

	@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	public void setOferta_de_curso(Long oferta_de_curso){
		super.put("oferta_de_curso", oferta_de_curso);
	}

	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem){
		super.put("ordem", ordem);
	}

	@Column(name="ROTULO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getRotulo() {
		return super.getString("rotulo");
	}
	public void setRotulo(String rotulo){
		super.put("rotulo", rotulo);
	}

	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao){
		super.put("descricao", descricao);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return this.getId_prematr_instr();
	}

}
