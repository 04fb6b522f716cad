/*
 * Maps rows of AY_CONTASUBST_ITEMCC, each linking an ID_CONTASUBST and an ID_SUBST to an ITEMCC
 * code with a required VALOR text and an optional OBS note. The key is a database-generated ID.
 * Values sit in the inherited Entidade store under lowercase keys.
 */
package techne.lyceum.argyros.nucleo.tabela;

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
@Table(name = "AY_CONTASUBST_ITEMCC")
public class Ay_contasubst_itemcc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId(){
		return super.getLong("id");
	}
	public void setId(Long id){
		super.put("id", id);
	}
	
	/**
	 * ID_CONTASUBST has the same ten-digit Long shape as the ID of Ay_contasubst, but it is held
	 * as a plain number and no association is mapped.
	 */
	@Column(name = "ID_CONTASUBST", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_contasubst(){
		return super.getLong("id_contasubst");
	}
	public void setId_contasubst(Long id_contasubst){
		super.put("id_contasubst", id_contasubst);
	}
	
	@Column(name = "ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc(){
		return super.getString("itemcc");
	}
	public void setItemcc(String itemcc){
		super.put("itemcc", itemcc);
	}

	@Column(name = "VALOR", nullable = false, length = 400)
	@NotNull
	@Size(max = 400, message = "deve ter no máximo {max} caracteres")
	public String getValor(){
		return super.getString("valor");
	}
	public void setValor(String valor){
		super.put("valor", valor);
	}

	@Column(name = "OBS", length = 400)
	@Size(max = 400, message = "deve ter no máximo {max} caracteres")
	public String getObs(){
		return super.getString("obs");
	}
	public void setObs(String obs){
		super.put("obs", obs);
	}
	
	@Column(name = "ID_SUBST", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_subst(){
		return super.getLong("id_subst");
	}
	public void setId_subst(Long id_subst){
		super.put("id_subst", id_subst);
	}
	
	@Transient
	public Serializable getPK(){
		// Returns the generated ID as the key, so it is null until one has been set or assigned.
		return getId();
	}

	
}
