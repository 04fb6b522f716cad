/*
 * Maps LY_LAYOUT_CAMPOS as a JPA entity whose rows are identified by LAYOUT, REGISTRO and CAMPO
 * together, declared through @IdClass(Ly_layout_camposId). Column values are stored in the
 * inherited Entidade store under lowercase keys; typed getters read them and setters write them
 * with put. All of the remaining columns (POSICAO_INICIAL, TAMANHO, EDICAO, VALOR_CONSTANTE and
 * SEQ) are required. getPK builds the key object from the three @Id values.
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

/** Tabela LY_LAYOUT_CAMPOS */

@SuppressWarnings("serial")
// Necessário para identificar todos os campos que são chave do entity
@IdClass(Ly_layout_camposId.class)
@Entity
@Table(name = "LY_LAYOUT_CAMPOS")
public class Ly_layout_campos extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "LAYOUT", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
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
	@Column(name = "CAMPO", nullable = false, length = 50)		
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getCampo() {
		return super.getString("campo");
	}
	public void setCampo(String campo) {
		super.put("campo", campo);
	}
	
	
	@Column(name = "POSICAO_INICIAL", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getPosicao_inicial() {
		return super.getShort("posicao_inicial");
	}
	public void setPosicao_inicial(Short posicao_inicial) {
		super.put("posicao_inicial", posicao_inicial);
	}
	
	
	@Column(name = "TAMANHO", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getTamanho() {
		return super.getShort("tamanho");
	}
	public void setTamanho(Short tamanho) {
		super.put("tamanho", tamanho);
	}
	
	
	@Column(name = "EDICAO", nullable = false, length = 20)		
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getEdicao() {
		return super.getString("edicao");
	}
	public void setEdicao(String edicao) {
		super.put("edicao", edicao);
	}
	
	
	/**
	 * VALOR_CONSTANTE is required and capped at 255 characters; an empty string passes both
	 * checks, while null does not.
	 */
	@Column(name = "VALOR_CONSTANTE", nullable = false, length = 255)		
	@NotNull
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
 	public String getValor_constante() {
		return super.getString("valor_constante");
	}
	public void setValor_constante(String valor_constante) {
		super.put("valor_constante", valor_constante);
	}
	
	
	@Column(name = "SEQ", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getSeq() {
		return super.getShort("seq");
	}
	public void setSeq(Short seq) {
		super.put("seq", seq);
	}
	
	
	@Transient
	public Serializable getPK() {
		// Only the three key values are copied in; comparing two such keys follows
		// Ly_layout_camposId.equals.
		Ly_layout_camposId pk = new Ly_layout_camposId();
		pk.setLayout(getLayout());
		pk.setRegistro(getRegistro());
		pk.setCampo(getCampo());
		return pk;
	}

}
