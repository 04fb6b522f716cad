/*
 * Maps LY_LAYOUT_ATRIBUTOS_RPS as a JPA entity whose rows are identified by eight columns
 * together, from LAYOUT through ORDEM_ATRIBUTO. ATRIBUTO and VALOR_ATRIBUTO are the only non-key
 * columns, and both are nullable. As in the other table classes, values live in the inherited
 * Entidade store under lowercase keys, and the annotations sit on the getters. @IdClass ties the
 * eight @Id getters to Ly_layout_atributos_rpsId, and getPK copies those same eight values into a
 * new instance of that class, so both must list the same properties.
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

/** Tabela LY_LAYOUT_ATRIBUTOS_RPS */

@SuppressWarnings("serial")
// Necessário para identificar todos os campos que são chave do entity
@IdClass(Ly_layout_atributos_rpsId.class)
@Entity
@Table(name = "LY_LAYOUT_ATRIBUTOS_RPS")
public class Ly_layout_atributos_rps extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "LAYOUT", nullable = false, length = 20)		
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getLayout() {
		return super.getString("layout");
	}
	public void setLayout(String layout) {
		super.put("layout", layout);
	}
	
	
	@Id
	@Column(name = "REGISTRO", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getRegistro() {
		return super.getString("registro");
	}
	public void setRegistro(String registro) {
		super.put("registro", registro);
	}
	
	
	@Id
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	
	
	@Id
	@Column(name = "TIPO", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}
	
	
	@Id
	@Column(name = "CAMPO", nullable = false, length = 50)		
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getCampo() {
		return super.getString("campo");
	}
	public void setCampo(String campo) {
		super.put("campo", campo);
	}
	
	
	@Id
	@Column(name = "NIVEL", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getNivel() {
		return super.getShort("nivel");
	}
	public void setNivel(Short nivel) {
		super.put("nivel", nivel);
	}
	
	
	@Id
	@Column(name = "SEQ", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getSeq() {
		return super.getShort("seq");
	}
	public void setSeq(Short seq) {
		super.put("seq", seq);
	}
	
	
	@Id
	@Column(name = "ORDEM_ATRIBUTO", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getOrdem_atributo() {
		return super.getShort("ordem_atributo");
	}
	public void setOrdem_atributo(Short ordem_atributo) {
		super.put("ordem_atributo", ordem_atributo);
	}
	
	
	@Column(name = "ATRIBUTO", length = 50)		
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getAtributo() {
		return super.getString("atributo");
	}
	public void setAtributo(String atributo) {
		super.put("atributo", atributo);
	}
	
	
	/**
	 * VALOR_ATRIBUTO accepts up to 1000 characters, the widest column in this table, and may also
	 * be null.
	 */
	@Column(name = "VALOR_ATRIBUTO", length = 1000)		
	@Size(max = 1000, message = "deve ter no máximo {max} caracteres")
 	public String getValor_atributo() {
		return super.getString("valor_atributo");
	}
	public void setValor_atributo(String valor_atributo) {
		super.put("valor_atributo", valor_atributo);
	}
	
	
	@Transient
	public Serializable getPK() {
		// A fresh key object is built on each call, so later setter calls on the entity do not
		// alter a key already returned.
		Ly_layout_atributos_rpsId pk = new Ly_layout_atributos_rpsId();
		pk.setLayout(getLayout());
		pk.setRegistro(getRegistro());
		pk.setOrdem(getOrdem());
		pk.setTipo(getTipo());
		pk.setCampo(getCampo());
		pk.setNivel(getNivel());
		pk.setSeq(getSeq());
		pk.setOrdem_atributo(getOrdem_atributo());
		return pk;
	}

}
