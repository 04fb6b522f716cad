/*
 * Maps rows of AY_COMPLESBOCO, keyed by an eight-digit ESBOCO_ID together with a 15-character
 * ITEMCC, each with an optional CONTEUDO text of at most 20 characters. Values sit in the
 * inherited Entidade store under lowercase keys. Ay_complesbocoId mirrors the two @Id getters so
 * that JPA can form the composite key.
 */
package techne.lyceum.argyros.nucleo.tabela;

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
@IdClass(Ay_complesbocoId.class)
@Table(name = "AY_COMPLESBOCO")
public class Ay_complesboco extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * ESBOCO_ID has the same column name and type as the generated key of Ay_esboco, but this
	 * class maps no association between the two.
	 */
	@Id
	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id(){
		return super.getInteger("esboco_id");
	}
	public void setEsboco_id(Integer esboco_id){
		super.put("esboco_id", esboco_id);
	}
	
	@Id
	@Column(name = "ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc(){
		return super.getString("itemcc");
	}
	public void setItemcc(String itemcc){
		super.put("itemcc", itemcc);
	}
	
	@Column(name = "CONTEUDO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConteudo(){
		return super.getString("conteudo");
	}
	public void setConteudo(String conteudo){
		super.put("conteudo", conteudo);
	}
	
	@Transient
	public Serializable getPK(){
		// Builds a fresh key on each call from the two stored values, which keeps it equal to any
		// other key holding the same pair.
		Ay_complesbocoId pk = new Ay_complesbocoId();
		pk.setEsboco_id(getEsboco_id());
		pk.setItemcc(getItemcc());
		return pk;
	}

	
}
